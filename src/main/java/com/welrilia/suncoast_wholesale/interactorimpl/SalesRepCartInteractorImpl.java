/*
 * Drives the sales rep cart: loading cart lines, deleting and updating them, reading the cart
 * count, placing the order and fetching delivery or pickup addresses. Each method returns before
 * the server replies, and its result reaches the presenter through a separate listener interface
 * for each operation. Two preferences link these calls to the rest of the app. getTempCartItems
 * stores a cart ID under PreferenceHandler.Existing_Cart, and getAddress reads ORDER_MODE to pick
 * its address source. Each method sets its own test for success: either a non-empty result or a
 * response code containing "200".
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.util.Log;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepCartInteractor;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetPickupAddressResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.PlaceOrderResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartResponse;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCartPresentor;
import com.welrilia.suncoast_wholesale.utils.CommonUtils;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Cart operations for the sales rep screens. Each call builds its own endpoint proxy and reports
 * through the matching SalesRepCartPresentor callback. On an HTTP 401 reply, every method shows
 * the logout popup once the body converts to SessionTimeOutError.
 */
public class SalesRepCartInteractorImpl implements SalesRepCartInteractor {


    /**
     * Hands the cart lines, the cart total and the auth payment value to the presenter in one
     * call, then records which cart they belong to.
     */
    @Override
    public void getTempCartItems(final Activity activity, GetTempCartItemsParam getTempCartItemsParam, final SalesRepCartPresentor.OnGetCartListItems onGetCartListItems) {


        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getTempCartItems(getTempCartItemsParam, new Callback<GetTempCartItemsResponse>() {
            @Override
            public void success(GetTempCartItemsResponse getTempCartItemsResponse, Response response) {

                // Each of the three guards matters. A null result, a null item list or an empty
                // list sends the server message to onFail. The size check also makes the get(0)
                // below safe.
                if (getTempCartItemsResponse.getResult() != null && getTempCartItemsResponse.getResult().getCartItems() != null &&
                        getTempCartItemsResponse.getResult().getCartItems().size() > 0) {
                    onGetCartListItems.onSuccesfully(getTempCartItemsResponse.getResult().getCartItems(), getTempCartItemsResponse.getResult().getCartTotal(), getTempCartItemsResponse.getResult().getAuthPayment());
                    // The cart ID is read from item 0 only. It is written after onSuccesfully
                    // returns, so code inside onSuccesfully that reads Existing_Cart still sees
                    // the previous value. An empty cart leaves Existing_Cart unchanged.
                    PreferenceHandler.writeInteger(activity, PreferenceHandler.Existing_Cart, getTempCartItemsResponse.getResult().getCartItems().get(0).getCartID());
                } else {
                    onGetCartListItems.onFail(getTempCartItemsResponse.getMessage());

                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetCartListItems.onFail(activity.getString(R.string.server_error));
                    }
                } else {

                    // Without a 401 reply the error is logged and reported.
                    Log.e("error", error.toString());
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));

                }
            }
        });

    }

    /**
     * The result is decided by the response code alone. The server's message is forwarded on both
     * the success and the failure callback.
     */
    @Override
    public void deleteCartItem(final Activity activity, DeleteCartItemParam deleteCartItemParam, final SalesRepCartPresentor.OnCartItemDeleteCompleted onCartItemDeleteCompleted) {


        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.deleteCartItems(deleteCartItemParam, new Callback<DeleteCartItemResponse>() {
            @Override
            public void success(DeleteCartItemResponse deleteCartItemResponse, Response response) {

                // This is a substring test: a code of "200" passes and "500" does not.
                // getResponseCode() must be non-null here.
                if (deleteCartItemResponse.getResponseCode().contains("200")) {

                    onCartItemDeleteCompleted.onDeleteItemSuccessfully(deleteCartItemResponse.getMessage());

                } else {

                    onCartItemDeleteCompleted.onDeleteFailItem(deleteCartItemResponse.getMessage());

                }

            }

            // Failures other than an expired session reach onDeleteFailItem with server_error.
            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCartItemDeleteCompleted.onDeleteFailItem(activity.getString(R.string.server_error));
                    }
                } else {
                    onCartItemDeleteCompleted.onDeleteFailItem(activity.getString(R.string.server_error));
                }


            }
        });

    }

    /**
     * Passes the item count and total price to the presenter. There is no failure callback, so a
     * reply whose code lacks "200", a non-401 failure or an unconvertible 401 body leaves the
     * presenter without any call.
     */
    @Override
    public void getCartCount(final Activity activity, GetCartCountParam cartCountParam, final SalesRepCartPresentor.OnCartCountCompleted onCartCountCompleted) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getCartCountRep(cartCountParam, new Callback<SalesRepGetCartCountResponse>() {
            @Override
            public void success(SalesRepGetCartCountResponse salesRepGetCartCountResponse, Response response) {

                if (salesRepGetCartCountResponse.getResponseCode().contains("200")) {

                    // getResult() is used without a null check, so a "200" reply has to carry a
                    // result.
                    onCartCountCompleted.onCartCountSuccessfully(salesRepGetCartCountResponse.getResult().getCount(), salesRepGetCartCountResponse.getResult().getTotalPrice());

                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        // An unconvertible 401 body is only printed, with no report to the
                        // presenter.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the changed cart line and returns the new price total through onUpdateItem, or an
     * error message through onUpdateFailCartItem.
     */
    @Override
    public void updateProductToCart(final Activity activity, UpdateCartItemParam itemParam, final SalesRepCartPresentor.OnUpdateCartItem onUpdateCartItem) {

        ApiEndpointInterface endpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        endpointInterface.updateCartItem(itemParam, new Callback<UpdateCartResponse>() {
            @Override
            public void success(UpdateCartResponse updateCartResponse, Response response) {
                // Only a code containing "200" forwards the result's price total. Any other code
                // passes the server's message to onUpdateFailCartItem.
                if (updateCartResponse.getResponseCode().contains("200")) {
                    // A "200" reply must include a result, because getPriceTotal() is read from it
                    // directly.
                    onUpdateCartItem.onUpdateItem(updateCartResponse.getResult().getPriceTotal());
                } else {
                    onUpdateCartItem.onUpdateFailCartItem(updateCartResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The failure handling matches the other cart methods, with onUpdateFailCartItem
                // as the only failure callback.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onUpdateCartItem.onUpdateFailCartItem(activity.getString(R.string.server_error));
                    }
                } else {
                    onUpdateCartItem.onUpdateFailCartItem(activity.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Places the order for the current cart and reports either a ready-made success sentence or an
     * error message.
     */
    @Override
    public void placeOrder(final Activity activity, PlaceOrderParam placeOrderParam, final SalesRepCartPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.placeOrder(placeOrderParam, new Callback<PlaceOrderResponse>() {
            @Override
            public void success(PlaceOrderResponse placeOrderResponse, Response response) {

                // As with delete and update, any code containing "200" counts as success, whatever
                // the message says.
                if (placeOrderResponse.getResponseCode().contains("200")) {

                    // The success text is msg_order_place, a space and the order ID. For order ID
                    // 1542 the presenter receives that string followed by " 1542". A "200" reply
                    // without a result throws here.
                    onOrderPlaceSuccessfully.onPlaceOrderSuccessfully(activity.getString(R.string.msg_order_place) + " " + placeOrderResponse.getResult().getOrderID());

                } else {
                    onOrderPlaceSuccessfully.onPlaceOrderFail(placeOrderResponse.getMessage());

                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                }

            }
        });

    }

    /**
     * Chooses the address source from the ORDER_MODE preference, which defaults to 1 when it was
     * never written. Mode 1 requests the customer's delivery addresses using param. Any other
     * value fetches pickup points and ignores param. Both branches report through the same two
     * callbacks.
     */
    @Override
    public void getAddress(final Activity activity, GetCustomerAddressRepParam param, final SalesRepCartPresentor.OnAddressCompleted onAddressCompleted) {

        // The key is the literal "ORDER_MODE" rather than a PreferenceHandler constant, so
        // whatever writes the mode must use this exact string.
        int orderMode = PreferenceHandler.readInteger(activity, "ORDER_MODE", 1);

        if (orderMode == 1) {

            ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                    "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

            apiEndpointInterface.getRepCustomerAddresses(param, new Callback<GetCustomerAddressRepResponse>() {
                @Override
                public void success(GetCustomerAddressRepResponse getCustomerAddressResponse, Response response) {

                    // Mode 1 succeeds on a non-empty result list. An empty or absent list passes
                    // the server message to onGetNoAddress, the same callback that carries
                    // server_error on failures.
                    if (getCustomerAddressResponse.getResult() != null && getCustomerAddressResponse.getResult().size() > 0) {
                        onAddressCompleted.onGetAddressSuccessfully(getCustomerAddressResponse.getResult());

                    } else {

                        onAddressCompleted.onGetNoAddress(getCustomerAddressResponse.getMessage());

                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                        try {
                            SessionTimeOutError timeOutError =
                                    (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                            DialogUtils.showLogoutPopup(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onAddressCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                        }
                    } else {
                        onAddressCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                    }


                }
            });


        } else {

            ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                    "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

            apiEndpointInterface.getPickupAddresses(new Callback<GetPickupAddressResponse>() {
                @Override
                public void success(GetPickupAddressResponse getPickupAddressResponse, Response response) {

                    // Only getResult() is null-checked here, so getPickups() must be non-null
                    // whenever a result is present. An empty pickup list goes to onGetNoAddress.
                    if (getPickupAddressResponse.getResult() != null && getPickupAddressResponse.getResult().getPickups().size() > 0) {

                        //convert pickup address to addressList

                        ArrayList<GetCustomerAddressRepResponse.Address> addresses = CommonUtils.convertToDeliveryAddressModel(getPickupAddressResponse.getResult().getPickups());

                        // CommonUtils turns the pickup points into the same Address type as mode
                        // 1, so onGetAddressSuccessfully handles both sources alike.
                        onAddressCompleted.onGetAddressSuccessfully(addresses);

                    } else {

                        onAddressCompleted.onGetNoAddress(getPickupAddressResponse.getMessage());

                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                        try {
                            SessionTimeOutError timeOutError =
                                    (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                            DialogUtils.showLogoutPopup(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onAddressCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                        }
                    } else {
                        onAddressCompleted.onGetNoAddress(activity.getString(R.string.server_error));
                    }


                }
            });

        }


    }


}
