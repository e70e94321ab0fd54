/*
 * Performs the remote actions for a product: loading its detail, adding it to the cart, reading
 * the cart count, listing favourite lists, adding it to or removing it from a favourite list,
 * asking for a special price and sending an item enquiry. Every method builds a service from the
 * host adapter at one fixed base address, sends its param object and turns the asynchronous reply
 * into a call on the callback it was given. Each call judges success its own way: by a non-null
 * product, a message containing "Success", a response code equal to or containing "200", a
 * non-empty list or a cart total that is present. A 401 reply whose body converts to
 * SessionTimeOutError shows the logout popup and calls nothing else. The class holds no fields, so
 * the calls share no state.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.ProductDetailInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductDetailInteractorImpl implements ProductDetailInteractor {
    @Override
    public void getProductDetail(final Activity activity, GetProductDetailParam getProductDetailParam, final ProductDetailPresenter.GetProductDetailOnComplete onComplete) {

        RetroUtils.getHostAdapter(activity, "https://api.shop.example/api").create(ApiEndpointInterface.class).getProductDetail(getProductDetailParam, new Callback<GetProductDetailResponse>() {
            @Override
            public void success(GetProductDetailResponse getProductDetailResponse, Response response) {
                // A reply counts only when both the result and its product are present, and then
                // the whole result goes to onGetProductDetailSuccess, not just the product. For
                // example, a result with a null product sends the server's message to
                // onGetProductDetailFail rather than a partial result.
                if(getProductDetailResponse.getResult() != null && getProductDetailResponse.getResult().getProduct() != null)
                    onComplete.onGetProductDetailSuccess(getProductDetailResponse.getResult());
                else
                    onComplete.onGetProductDetailFail(getProductDetailResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 reply takes the logout path. Other failures go to onGetProductDetailFail
                // with the server_error string.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        // A throw from this conversion is what moves a 401 onto the fail path
                        // below, because the popup line runs only after the conversion succeeds.
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onGetProductDetailFail(activity.getString(R.string.server_error));
                    }
                }
                else {
                    onComplete.onGetProductDetailFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam addProductToCartParam, final ProductDetailPresenter.OnComplete onComplete) {
        // The param is sent as given, and the reply is read only for its message.
        RetroUtils.getHostAdapter(activity, "https://api.shop.example/api").create(ApiEndpointInterface.class).addToCart(addProductToCartParam, new Callback<AddProducttoCartResponse>() {
            @Override
            public void success(AddProducttoCartResponse addProducttoCartResponse, Response response) {
                // This is a substring test, so any message containing "Success" counts. A message
                // without it goes to onFail.
                if(addProducttoCartResponse.getMessage() != null && addProducttoCartResponse.getMessage().contains("Success")){
                    onComplete.onSuccessfullyAdded();
                }
                else
                    onComplete.onFail(addProducttoCartResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Only a 401 reply ends in the logout popup. Other failures reach onFail.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final ProductDetailPresenter.OnCartCountCompleted onCartCountCompleted) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // The count is reported only when the reply, its result and its cart total are all
                // non-null, and the callback then receives the result's count. A reply missing any
                // of them produces no call at all.
                if(getCartCountResponse != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult().getCartTotal() != null) {
                    onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The cart count has no failure callback. Only a 401 reply is acted on, with the
                // logout popup.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        // For a 401 body that does not convert, printing the trace is the only
                        // handling.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void getAllLists(final Activity activity, GetFavouriteListParam param, final ProductDetailPresenter.OnComplete onComplete, final Integer productID) {
        // productID is not sent to the server. It is handed back unchanged with the lists to
        // onSuccessfullyGetList.
        RetroUtils.getHostAdapter(activity, "https://api.shop.example/api").create(ApiEndpointInterface.class).getFavouriteList(param, new Callback<GetFavouriteListResponse>() {
            @Override
            public void success(GetFavouriteListResponse getFavouriteListResponse, Response response) {
                // An empty or missing list goes to onSuccessfullyGetListFail with the server's
                // message, while transport failures use onFail. So this one call has two different
                // failure callbacks.
                if(getFavouriteListResponse.getResult() != null && getFavouriteListResponse.getResult().size() > 0)
                    onComplete.onSuccessfullyGetList(getFavouriteListResponse.getResult(),productID);
                else
                    onComplete.onSuccessfullyGetListFail(getFavouriteListResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures other than an expired session reach onFail with server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        // This goes to onFail, not onSuccessfullyGetListFail, so an unconvertible
                        // 401 body is reported like a network failure.
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onFail(activity.getString(R.string.server_error));
            }
        });
    }


    @Override
    public void addProductToFavList(final Activity activity, AddProductToFavParam param, final ProductDetailPresenter.OnComplete onComplete) {
        RetroUtils.getHostAdapter(activity, "https://api.shop.example/api").create(ApiEndpointInterface.class).addProductToFavList(param, new Callback<AllProductToFavResponse>() {
            @Override
            public void success(AllProductToFavResponse allProductToFavResponse, Response response) {
                // The response code is matched as a substring, so any code containing "200" counts
                // as success. In contrast, addSpecialPrice and unFavoriteItem need the code to
                // equal "200" exactly.
                if(allProductToFavResponse.getResponseCode().contains("200"))
                    onComplete.productAddedFavSuccesfully();
                else
                    onComplete.onAddProductFail(allProductToFavResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 reply shows the logout popup. Other failures reach onFail with
                // server_error rather than onAddProductFail.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onFail(activity.getString(R.string.server_error));

            }
        });
    }

    @Override
    public void addSpecialPrice(final Activity activity, AddSpecialPriceParam param, final ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).addSpecialPrice(param, new Callback<AddSpecialPriceResponse>() {
            @Override
            public void success(AddSpecialPriceResponse addSpecialPriceResponse, Response response) {
                // Success needs the response code to equal "200" exactly. The server's message is
                // passed on both paths, to onAddSpecialPriceSuccess or onAddSpecialPriceFail.
                if(addSpecialPriceResponse.getResponseCode().equals("200")){
                    onAddSpecialPriceCompleted.onAddSpecialPriceSuccess(addSpecialPriceResponse.getMessage());
                }
                else
                    onAddSpecialPriceCompleted.onAddSpecialPriceFail(addSpecialPriceResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures other than an expired session reach onAddSpecialPriceFail with
                // server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onAddSpecialPriceCompleted.onAddSpecialPriceFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onAddSpecialPriceCompleted.onAddSpecialPriceFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void sendItemEnquiy(final Activity activity, SendItemEnquiryParam sendItemEnquiryParam, final ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted) {
        // The results go to a callback type declared in ProductListPresenter, not
        // ProductDetailPresenter, and the param is sent unchanged.
        RetroUtils.getHostAdapter(activity, "https://api.shop.example/api").create(ApiEndpointInterface.class).sendItemEnquiry(sendItemEnquiryParam, new Callback<SendItemEnquiryResponse>() {
            @Override
            public void success(SendItemEnquiryResponse sendItemEnquiryResponse, Response response) {
                // As in addProductToFavList, the response code is tested with contains("200"). The
                // server's message reaches the presenter on both the success and the fail path.
                if(sendItemEnquiryResponse.getResponseCode().contains("200")) {
                    onSendEnquiryCompleted.onSendEnquirySuccess(sendItemEnquiryResponse.getMessage());
                }
                else
                    onSendEnquiryCompleted.onSendEnquiryFail(sendItemEnquiryResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Only a 401 reply shows the logout popup. Other failures reach
                // onSendEnquiryFail with server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onSendEnquiryCompleted.onSendEnquiryFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void unFavoriteItem(final Activity activity, DeleteItemFromPantryParam param, final ProductDetailPresenter.onUnFavorite onComplete) {
        // Removing an item from the favourites sends the DeleteItemFromPantryParam to
        // deleteItemFromPantry, just as the presenter built it.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).deleteItemFromPantry(param, new Callback<DeleteItemFromPantryResponse>() {
            @Override
            public void success(DeleteItemFromPantryResponse deleteItemFromPantryResponse, Response response) {
                // An exact match on "200" calls onUnFavoriteSuccess, which carries no data. Any
                // other code sends the server's message to onUnFavoriteFailure.
                if(deleteItemFromPantryResponse.getResponseCode().equals("200"))
                    onComplete.onUnFavoriteSuccess();
                else
                    onComplete.onUnFavoriteFailure(deleteItemFromPantryResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures other than a 401 reply reach onUnFavoriteFailure with the server_error
                // string. A 401 reply ends in the logout popup.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onComplete.onUnFavoriteFailure(activity.getString(R.string.server_error));
                    }
                }
                else
                    onComplete.onUnFavoriteFailure(activity.getString(R.string.server_error));

            }
        });
    }
}
