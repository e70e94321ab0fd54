/*
 * Sends the latest-specials, add-to-cart, favourite-list, add-to-favourite and cart-count requests
 * through a Retrofit adapter built for each call from the activity. Each reply is turned into a
 * call on the matching presenter callback. Every method follows one path: build the adapter,
 * create the endpoint proxy, send the request, then in success inspect the body to pick a success
 * or failure callback. Failures share one pattern: an HTTP 401 shows the logout popup instead of
 * reporting failure, unless reading the error body throws, in which case the generic server error
 * string is reported. No state is kept between calls; the captured activity is used only to show
 * dialogs and read strings.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.LatestSpecialInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.LatestSpecialParam;
import com.welrilia.suncoast_wholesale.model.LatestSpecialResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.LatestSpecialPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Stateless: each method returns at once, and results arrive only through the callback that
 * Retrofit invokes once the request completes.
 */
public class LatestSpecialInteractorImpl implements LatestSpecialInteractor {

    @Override
    public void latestSpecial(final Activity activity, LatestSpecialParam latestSpecialParam,
                              LatestSpecialPresentor.OnGetLatestSpecialResponse onGetLatestSpecialResponse) {

        // A new adapter and endpoint proxy are created on every call, so nothing is cached between
        // requests.
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).getLatestSpecial(latestSpecialParam, new Callback<LatestSpecialResponse>() {
            @Override
            public void success(LatestSpecialResponse latestSpecialResponse, Response response) {
                // Any reply Retrofit manages to decode counts as success, and only its result is
                // forwarded to the presenter.
                onGetLatestSpecialResponse.getLatestSpecialSuccessfully(latestSpecialResponse.getResult());
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 is handled as an expired session: the logout popup is shown and the
                // presenter gets no callback on that path.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        // Decoding the body as SessionTimeOutError gates the popup. If the body
                        // cannot be decoded, the popup is skipped and the catch reports the server
                        // error string instead.
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetLatestSpecialResponse.getLatestSpecialFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Unlike the other methods, a non-401 failure here forwards Retrofit's own
                    // error message rather than the localized server error string.
                    onGetLatestSpecialResponse.getLatestSpecialFail(error.getMessage());
                }
            }
        });
    }

    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam addProductToCartParam,
                                 LatestSpecialPresentor.OnCompleteProductSuccessfully onCompleteProductSuccessfully) {
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).addToCart(addProductToCartParam, new Callback<AddProducttoCartResponse>() {
            @Override
            public void success(AddProducttoCartResponse addProducttoCartResponse, Response response) {
                // Success is judged by the message text, not the HTTP status. A message containing
                // "Success" (case-sensitive), such as "Product added Successfully", calls
                // onSuccessfullyAdded. A null or any other message goes to onFail with that
                // message as is.
                if (addProducttoCartResponse.getMessage() != null && addProducttoCartResponse.getMessage().contains("Success"))
                    onCompleteProductSuccessfully.onSuccessfullyAdded();
                else
                    onCompleteProductSuccessfully.onFail(addProducttoCartResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        onCompleteProductSuccessfully.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    // Every non-401 failure, including one with no HTTP response at all, collapses
                    // to the same localized server error.
                    onCompleteProductSuccessfully.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getAllLists(final Activity activity, GetFavouriteListParam getFavouriteListParam,
                            final LatestSpecialPresentor.OnCompleteProductSuccessfully onComplete, final Integer productID) {
        // productID plays no part in the request; it is handed back unchanged with the lists so
        // the presenter knows which product they were fetched for.
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).getFavouriteList(getFavouriteListParam, new Callback<GetFavouriteListResponse>() {
            @Override
            public void success(GetFavouriteListResponse getFavouriteListResponse, Response response) {
                // A null or empty result goes to onSuccessfullyGetListFail with the server message
                // rather than onFail, keeping "no lists" apart from a request failure.
                if (getFavouriteListResponse.getResult() != null && getFavouriteListResponse.getResult().size() > 0) {
                    onComplete.onSuccessfullyGetList(getFavouriteListResponse.getResult(), productID);
                } else {
                    onComplete.onSuccessfullyGetListFail(getFavouriteListResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void addProductToFavList(final Activity activity, AddProductToFavParam addProductToFavParam,
                                    final LatestSpecialPresentor.OnCompleteProductSuccessfully onComplete) {
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).addProductToFavList(addProductToFavParam, new Callback<AllProductToFavResponse>() {
            @Override
            public void success(AllProductToFavResponse allProductToFavResponse, Response response) {
                // The body's response code, not the HTTP status, decides the outcome. Any code
                // containing "200" counts as added; otherwise the server message goes to
                // onAddProductFail.
                if (allProductToFavResponse.getResponseCode().contains("200")) {
                    onComplete.productAddedFavSuccesfully();
                } else {
                    onComplete.onAddProductFail(allProductToFavResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final LatestSpecialPresentor.OnCartCountCompleted onComplete) {
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // The count is forwarded only when the response, its result and its cart total are
                // all non-null. Otherwise no callback runs at all.
                if (getCartCountResponse != null && getCartCountResponse.getResult() != null
                        && getCartCountResponse.getResult().getCartTotal() != null) {
                    onComplete.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The presenter is never told that the count request failed. Only a 401 has a
                // visible effect, the logout popup, and an undecodable 401 body is just logged.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
