/*
 * Sends each cart and order action to the remote order API as one asynchronous request and turns
 * the reply into a call on a listener from the cart presenter. Each method builds its own service
 * from the calling activity, hands Retrofit a callback, and returns before any reply arrives. A
 * reply counts as success by a per-call test: usually a response code containing "200", sometimes
 * a non-empty result or a positive cart id. Most failure handlers treat an HTTP 401 as an expired
 * session and open the logout popup. The only shared state is in preferences: getTempCartItems
 * writes "ISPICKUP", and getAddress reads the order mode, parent flag and customer id to choose
 * its request.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.util.Log;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.MyCartInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateRecCartResponse;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemResponse;
import com.welrilia.suncoast_wholesale.model.GetAllNotesParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressesResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsResponse;
import com.welrilia.suncoast_wholesale.model.GetPickupAddressResponse;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsParam;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsReponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.PlaceOrderResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartResponse;
import com.welrilia.suncoast_wholesale.presentor.MyCartPresentor;
import com.welrilia.suncoast_wholesale.utils.CommonUtils;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds no fields and keeps nothing between calls, so its methods can be called in any order and
 * may run at the same time; every result reaches the caller only through the listener passed in.
 */
public class MyCartInteractorImpl implements MyCartInteractor {
    @Override
    public void getTempCartItems(final Activity activity, GetTempCartItemsParam param, final MyCartPresentor.OnGetCartListItems onGetCartListItems) {
        // A new service proxy is built on every call from the activity and the same API base, so
        // nothing from an earlier request is reused.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        // The request is queued asynchronously; this method returns at once, and the listener
        // fires later from the callback below.
        apiService.getTempCartItems(param, new Callback<GetTempCartItemsResponse>() {
            @Override
            public void success(GetTempCartItemsResponse response, Response rawResponse) {
                // Success needs a result with at least one cart item. An empty cart, or a reply
                // with no result, goes to onFail with the server's message, so a cart with zero
                // items is reported through the fail path rather than as an empty success.
                if (response.getResult() != null && response.getResult().getCartItems() != null && response.getResult().getCartItems().size() > 0) {

                    // The pickup flag is stored under "ISPICKUP" each time a non-empty cart loads,
                    // replacing any earlier value, so later reads see the mode of the most recent
                    // cart.
                    if (response.getResult().getPickUp()) {
                        PreferenceHandler.writeBoolean(activity, "ISPICKUP", true);
                    } else {
                        PreferenceHandler.writeBoolean(activity, "ISPICKUP", false);
                    }

                    // Seven values go to the listener in this order: items, total, auth payment,
                    // minimum cart value, coupon flag, coupon amount and recurring cart id. A
                    // missing recurring id is sent as 0, so a reply with no id gives 0 and one
                    // with id 12 gives 12.
                    onGetCartListItems.onSuccesfully(response.getResult().getCartItems(), response.getResult().getCartTotal()
                            , response.getResult().getAuthPayment(), response.getResult().getMinCartValue(), response.getResult().getCouponApplied(), response.getResult().getCouponAmount(),response.getResult().getRecurrCartID() != null ?response.getResult().getRecurrCartID():0);
                } else {
                    onGetCartListItems.onFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 reply means the session has expired: its body is read as
                // SessionTimeOutError and the logout popup shows. Every other failure, and a 401
                // body that fails to convert, reaches onFail with server_error.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        // On this path no listener method is called, so the presenter gets neither
                        // success nor fail for an expired session; only the popup responds.
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetCartListItems.onFail(activity.getString(R.string.server_error));
                    }


                } else {
                    // A failure with no 401 reply, such as no connection or a server error, is
                    // logged and reported.
                    Log.e("error", error.toString());
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void getRecurringTempCartItems(final Activity activity, GetTempCartItemsParam param, final MyCartPresentor.OnGetRecurringCartListItems onGetRecurringCartListItems) {
        // Uses the same host adapter as the one-time cart fetch, but the reply is read for its
        // recurring dictionary instead of the top-level cart items.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.getRecurringTempCartItems(param, new Callback<GetTempCartItemsResponse>() {
            @Override
            public void success(GetTempCartItemsResponse response, Response rawResponse) {
                // This is a substring test, so any response code containing "200" counts as
                // success when the result holds a recurring dictionary. Without one the server
                // message goes to onRecFail.
                if (response.getResponseCode().contains("200") && response.getResult() != null && response.getResult().getRecurringDict() != null) {

                    // Items and recurring id come from the recurring dictionary, while the cart
                    // total is read from the outer result; the whole result is also passed so the
                    // listener can read any other field it needs.
                    onGetRecurringCartListItems.onRecSuccesfully(response.getResult().getRecurringDict().getCartItems(),
                            response.getResult().getCartTotal(), response.getResult().getRecurringDict().getRecurrID(), response.getResult());
                } else {
                    // The server message is passed as it stands, so the listener shows whatever
                    // text the server sent for a non-200 reply or a missing dictionary.
                    onGetRecurringCartListItems.onRecFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Same session handling as the one-time cart fetch: a 401 whose body converts
                // shows the popup only, and a 401 that fails to convert reaches onRecFail.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onGetRecurringCartListItems.onRecFail(activity.getString(R.string.server_error));
                    }


                } else {
                    // Any failure without a 401 reply, including one with no response at all, is
                    // logged with the error's text before the generic message is sent.
                    Log.e("error", error.toString());
                    onGetRecurringCartListItems.onRecFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void addupdateItemRecurringOrder(final Activity activity, AddUpdateItemRecurringOrderParam param, final MyCartPresentor.OnAddUpdateRecurringCartListItems onAddUpdateRecurringCartListItems) {
        // Adds or updates one line in the recurring order; the same param type serves the delete
        // call further down.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.addUpdateRecCartItems(param, new Callback<AddUpdateRecCartResponse>() {
            @Override
            public void success(AddUpdateRecCartResponse response, Response rawResponse) {
                // Success passes the fixed text "Cart Updated" rather than the server's message,
                // so the user sees the same words whatever the server replies.
                if (response.getResponseCode().contains("200")) {
                    onAddUpdateRecurringCartListItems.onAddUpdateSuccesfully("Cart Updated");
                } else {
                    onAddUpdateRecurringCartListItems.onAddUpdateFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Any failure but an expired session reaches onAddUpdateFail with server_error.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onAddUpdateRecurringCartListItems.onAddUpdateFail(activity.getString(R.string.server_error));
                    }


                } else {
                    // Unlike the two cart fetches, this branch logs nothing before reporting
                    // server_error.
                    onAddUpdateRecurringCartListItems.onAddUpdateFail(activity.getString(R.string.server_error));
                }
            }
        });

    }

    @Override
    public void deleteItemRecurringOrder(final Activity activity, AddUpdateItemRecurringOrderParam param, final MyCartPresentor.OnDeleteRecurringCartListItems onDeleteRecurringCartListItems) {
        // Removes a line from the recurring order with the same param and response types as the
        // add/update call, so both share one reply shape.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.deleteRecCartItems(param, new Callback<AddUpdateRecCartResponse>() {
            @Override
            public void success(AddUpdateRecCartResponse response, Response rawResponse) {
                // A code containing "200" passes the same fixed "Cart Updated" text as the
                // add/update call, so the listener cannot tell a delete from an update by the
                // message.
                if (response.getResponseCode().contains("200")) {
                    onDeleteRecurringCartListItems.onDeleteSuccesfully("Cart Updated");
                } else {
                    onDeleteRecurringCartListItems.onDeleteFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onDeleteRecurringCartListItems.onDeleteFail(activity.getString(R.string.server_error));
                    }


                } else {
                    onDeleteRecurringCartListItems.onDeleteFail(activity.getString(R.string.server_error));
                }
            }
        });

    }

    @Override
    public void placeOrder(final Activity activity, PlaceOrderParam param, final MyCartPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully) {
        // Submits the cart as a one-time order; saveOrder and createRecCartOrder take the same
        // PlaceOrderParam.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.placeOrder(param, new Callback<PlaceOrderResponse>() {
            @Override
            public void success(PlaceOrderResponse response, Response rawResponse) {
                // A code containing "200" is taken as placed; the result is then read for its
                // order id with no null check on the result.
                if (response.getResponseCode().contains("200")) {

                    // The message is the localized order-placed text, a space, then the order id;
                    // for order id 5012 it reads as that text followed by " 5012".
                    onOrderPlaceSuccessfully.onPlaceOrderSuccessfully(activity.getString(R.string.msg_order_place) + " " + response.getResult().getOrderID());
                } else {
                    onOrderPlaceSuccessfully.onPlaceOrderFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A 401 whose body cannot be read as a session error is reported like any
                        // other failure, so the user sees server_error instead of the logout
                        // popup.
                        onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                    }


                } else {
                    onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                }
            }
        });


    }

    @Override
    public void deleteCartItem(final Activity activity, DeleteCartItemParam param, final MyCartPresentor.OnCartItemDeleteCompleted onCartItemDeleteCompleted) {
        // Deletes one item from the one-time cart; the result is passed on as a message, not as a
        // refreshed cart.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.deleteCartItems(param, new Callback<DeleteCartItemResponse>() {
            @Override
            public void success(DeleteCartItemResponse response, Response rawResponse) {
                // The server's message is passed to both the success and the fail method, so the
                // listener's choice of method alone tells the outcome.
                if (response.getResponseCode().contains("200")) {
                    onCartItemDeleteCompleted.onDeleteItemSuccessfully(response.getMessage());

                } else {
                    onCartItemDeleteCompleted.onDeleteFailItem(response.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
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

    @Override
    public void saveOrder(final Activity activity, PlaceOrderParam param, final MyCartPresentor.OnSaveOrderCompleted onSaveOrderCompleted) {
        // Sends the order through the same placeOrder endpoint as placeOrder; only the success
        // test and the message differ.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.placeOrder(param, new Callback<PlaceOrderResponse>() {
            @Override
            public void success(PlaceOrderResponse response, Response rawResponse) {
                // This test uses equals, not contains: only a code of exactly "200" succeeds, so a
                // code such as "2000" or " 200" reaches onSaveOrderFail here while the other
                // methods would count it as success.
                if (response.getResponseCode().equals("200")) {
                    // The server's own message is passed on success; no order id is added, unlike
                    // placeOrder.
                    onSaveOrderCompleted.onSaveOrderSucessfully(response.getMessage());
                } else {
                    onSaveOrderCompleted.onSaveOrderFail(response.getMessage());
                }


            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSaveOrderCompleted.onSaveOrderFail(activity.getString(R.string.server_error));
                    }


                } else {
                    onSaveOrderCompleted.onSaveOrderFail(activity.getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * A response code containing "200" is reported as updated; any other code passes the server
     * message to onUpdateFailCartItem.
     */
    @Override
    public void updateProductToCart(final Activity activity, UpdateCartItemParam param, final MyCartPresentor.OnUpdateCartItem onUpdateCartItem) {
        // Sends the changed cart line; on success the listener gets no data back, only the
        // onUpdateItem signal.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.updateCartItem(param, new Callback<UpdateCartResponse>() {
            @Override
            public void success(UpdateCartResponse response, Response rawResponse) {
                if (response.getResponseCode().contains("200")) {
                    onUpdateCartItem.onUpdateItem();
                } else {
                    onUpdateCartItem.onUpdateFailCartItem(response.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 whose body converts opens the popup and leaves the listener uncalled; a
                // body that fails to convert sends server_error.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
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

    @Override
    public void getAddress(final Activity activity, final MyCartPresentor.OnAddressCompleted onAddressCompleted) {

        // The request is chosen from stored preferences. ORDER_MODE 1, which is also the value
        // when none is stored, fetches delivery addresses; any other mode, such as 2, fetches
        // pickup addresses.
        if (PreferenceHandler.readInteger(activity, "ORDER_MODE", 1) == 1) {
            // Within delivery mode, a parent account (IS_PARENT true) asks for addresses by
            // customer id, while any other account uses the request that takes no parameter.
            if (PreferenceHandler.readBoolean(activity, "IS_PARENT", false)) {
                // A notes param is used here only to carry the customer id; a missing stored id is
                // sent as 0.
                GetAllNotesParam param = new GetAllNotesParam();
                param.setCustomerID(PreferenceHandler.readInteger(activity, PreferenceHandler.CUSTOMER_ID, 0));
                ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);

                apiService.getCustomerAddressesByCustomerID(param, new Callback<GetCustomerAddressesResponse>() {
                    @Override
                    public void success(GetCustomerAddressesResponse response, Response rawResponse) {
                        // An empty list or a missing result goes to onGetNoAddress with that same
                        // value, so the listener may receive an empty list or null.
                        if (response.getResult() != null && response.getResult().size() > 0) {
                            onAddressCompleted.onGetAddressSuccessfully(response.getResult());
                        } else {
                            onAddressCompleted.onGetNoAddress(response.getResult());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only a 401 gets a response here: any other failure, and a 401 whose body
                        // fails to convert, leaves the listener uncalled, so the caller must not
                        // wait for a callback to end a loading state.
                        if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            SessionTimeOutError sessionTimeOutError = null;
                            try {
                                sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                });
            } else {
                ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);

                apiService.getCustomerAddresses(new Callback<GetCustomerAddressesResponse>() {
                    @Override
                    public void success(GetCustomerAddressesResponse response, Response rawResponse) {
                        // Same test as the parent branch: at least one address reaches
                        // onGetAddressSuccessfully, otherwise the list or null goes to
                        // onGetNoAddress.
                        if (response.getResult() != null && response.getResult().size() > 0) {
                            onAddressCompleted.onGetAddressSuccessfully(response.getResult());
                        } else {
                            onAddressCompleted.onGetNoAddress(response.getResult());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            SessionTimeOutError sessionTimeOutError = null;
                            try {
                                sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        } else {
            ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
            // Pickup points come in their own response type and are converted to the delivery
            // address model, so the listener takes one list type in both modes.
            apiService.getPickupAddresses(new Callback<GetPickupAddressResponse>() {
                @Override
                public void success(GetPickupAddressResponse response, Response rawResponse) {
                    // Needs a result whose pickup list has at least one entry; the pickup list
                    // itself is read with no null check.
                    if (response.getResult() != null && response.getResult().getPickups().size() > 0) {
                        onAddressCompleted.onGetAddressSuccessfully(CommonUtils.convertToDeliveryAddressModel(response.getResult().getPickups()));
                    } else {
                        // With a result present, the converted, empty pickup list is passed; with
                        // no result, null is passed, so the listener must handle both.
                        onAddressCompleted.onGetNoAddress(response.getResult() != null ? CommonUtils.convertToDeliveryAddressModel(response.getResult().getPickups()) : null);
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    // As with the delivery branches, failures other than a convertible 401 produce
                    // no listener call.
                    if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                        SessionTimeOutError sessionTimeOutError = null;
                        try {
                            sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                            DialogUtils.showLogoutPopup(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    @Override
    public void getSavedOrder(final Activity activity, GetOrderDetailsParam param, final MyCartPresentor.OnGetSavedOrderCompleted onGetSavedOrderCompleted) {
        // Loads a saved order's details into the cart; this listener has only a success method.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.getSavedOrder(param, new Callback<GetOrderDetailsResponse>() {
            @Override
            public void success(GetOrderDetailsResponse response, Response rawResponse) {
                // Only a non-empty result calls the listener. An empty or missing result, and any
                // failure, produce no call, so the caller sees no change.
                if (response.getResult() != null && response.getResult().size() > 0) {
                    onGetSavedOrderCompleted.onGetSavedOrderSuccessfully(response.getResult());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 whose body converts opens the popup; every other failure is dropped
                // without a listener call.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });

    }

    @Override
    public void getCartCount(final Activity activity, GetCartCountParam param, final MyCartPresentor.OnCartCountCompleted onCartCountCompleted) {
        // Fetches the cart's item count, total and volume for display outside the cart list.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.getCartCount(param, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse response, Response rawResponse) {
                // The call needs a result with a non-null cart total; count and volume are then
                // passed as they come, with no checks of their own.
                if (response != null && response.getResult() != null && response.getResult() != null && response.getResult().getCartTotal() != null) {
                    onCartCountCompleted.onCartCountSuccessfully(response.getResult().getCount(), response.getResult().getCartTotal(), response.getResult().getVolume());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only an expired session gets a response; any other failure leaves the count the
                // listener last showed unchanged.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });

    }

    @Override
    public void getSuggestions(final Activity activity, GetSuggestionsParam param, final MyCartPresentor.OnSuggestionsCompleted onSuggestionsCompleted) {
        // Fetches specials and suggested items to offer alongside the cart.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.getSuggestions(param, new Callback<GetSuggestionsReponse>() {
            @Override
            public void success(GetSuggestionsReponse response, Response rawResponse) {
                // The listener fires when either list has at least one entry; for example, zero
                // specials and two suggested items still counts. Both lists are read with no null
                // check, and the whole response is passed, not only the result.
                if (response.getResult() != null && (response.getResult().getSpecials().size() > 0 || response.getResult().getSuggestiveItems().size() > 0)) {
                    onSuggestionsCompleted.onSuggestionSuccess(response);
                }
            }

            // Failures of any kind, including a 401, are ignored here: no popup opens and no
            // listener method runs.
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Reports through the same OnUpdateCartItem listener as updateProductToCart. A failed call
     * reaches onUpdateFailCartItem with server_error.
     */
    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam param, final MyCartPresentor.OnUpdateCartItem onUpdateCartItem) {
        // Adds a product to the one-time cart through the add-to-cart endpoint and reports through
        // the update listener.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.addToCart(param, new Callback<AddProducttoCartResponse>() {
            @Override
            public void success(AddProducttoCartResponse response, Response rawResponse) {
                // Success is judged by the returned cart id, not by the response code: an id of 1
                // or more counts as added, while a null or 0 id, or no result, passes the server's
                // message to onUpdateFailCartItem.
                if (response.getResult() != null && response.getResult().getCartID() != null && response.getResult().getCartID() > 0) {
                    onUpdateCartItem.onUpdateItem();
                } else {
                    onUpdateCartItem.onUpdateFailCartItem(response.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // No 401 test runs here, so an expired session during an add shows server_error
                // and no logout popup.
                onUpdateCartItem.onUpdateFailCartItem(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void createRecCartOrder(final Activity activity, PlaceOrderParam param, final MyCartPresentor.OnCreateRecOrderSuccessfully onCreateRecOrderSuccessfully) {
        // Creates the recurring order through the manage-recurring endpoint, taking the same param
        // type as a one-time order.
        ApiEndpointInterface apiService = RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class);
        apiService.manageRecurringOrders(param, new Callback<PlaceOrderResponse>() {
            @Override
            public void success(PlaceOrderResponse response, Response rawResponse) {
                if (response.getResponseCode().contains("200")) {

                    // Builds the same message as placeOrder, the order-placed text plus a space
                    // and the order id, and reads the id from the result with no null check.
                    onCreateRecOrderSuccessfully.onCreateRecOrderSuccessfully(activity.getString(R.string.msg_order_place) + " " + response.getResult().getOrderID());
                } else {
                    onCreateRecOrderSuccessfully.onCreateRecOrderFail(response.getMessage());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    SessionTimeOutError sessionTimeOutError = null;
                    try {
                        sessionTimeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // As in the other write calls, a 401 body that cannot be read as a session
                        // error falls back to the generic message rather than the popup.
                        onCreateRecOrderSuccessfully.onCreateRecOrderFail(activity.getString(R.string.server_error));
                    }


                } else {
                    onCreateRecOrderSuccessfully.onCreateRecOrderFail(activity.getString(R.string.server_error));
                }
            }
        });
    }
}
