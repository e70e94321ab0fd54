/*
 * Loads an order's line items, places a reorder and reads the cart count through the remote API,
 * passing each reply to the matching order-detail presenter callback. Each method creates a
 * service from the host adapter at one fixed base address and sends its param object as the
 * presenter built it. The three calls judge success differently: a non-empty result list, a
 * message equal to "Success", and a cart total that is present. A 401 reply whose body converts to
 * SessionTimeOutError shows the logout popup instead of making any callback. The cart count also
 * stays silent on every other failure.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.OrderDetailInteractor;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderDetailInteractorImpl implements OrderDetailInteractor {
    @Override
    public void getOrderDetail(final Activity activity, GetOrderDetailParam getOrderDetailParam, final OrderDetailPresentor.OnGetCartListItems onGetCartListItems) {
        // The param object goes out unchanged, and nothing is checked or filled in here.
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getOrderDeatil(getOrderDetailParam, new Callback<GetOrderDetailResponse>() {
            @Override
            public void success(GetOrderDetailResponse getOrderDetailResponse, Response response) {
                // A null result and an empty list both go to onFail with the server's message, so
                // onSuccesfully never sees an empty list. A reply holding 2 items passes both of
                // them on.
                if(getOrderDetailResponse.getResult() != null && getOrderDetailResponse.getResult().size() > 0){

                    onGetCartListItems.onSuccesfully(getOrderDetailResponse.getResult());
                }
                else {

                    onGetCartListItems.onFail(getOrderDetailResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // A 401 reply follows the logout popup path. Any other failure, or a 401 body that
                // does not convert, gives onFail the server_error string.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onGetCartListItems.onFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void reOrder(final Activity activity, ReorderParam reorderParam, final OrderDetailPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).reOrder(reorderParam, new Callback<ReorderResponse>() {
            @Override
            public void success(ReorderResponse reorderResponse, Response response) {
                // Success is an exact, case-sensitive match on the message. "Success" calls
                // onPlaceOrderSuccessfully, which carries no data, while "success" or "Success."
                // goes to onPlaceOrderFail with that message.
                if(reorderResponse.getMessage().equals("Success")){
                    onOrderPlaceSuccessfully.onPlaceOrderSuccessfully();
                }
                else
                    onOrderPlaceSuccessfully.onPlaceOrderFail(reorderResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Only a 401 reply shows the logout popup. Other failures reach onPlaceOrderFail.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onOrderPlaceSuccessfully.onPlaceOrderFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final OrderDetailPresentor.OnCartCountCompleted onCartCountCompleted) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // The count is reported only when the reply, its result and its cart total are all
                // non-null, and the callback then receives the result's count. If any of them is
                // missing, no callback is made at all.
                if(getCartCountResponse != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult().getCartTotal() != null) {
                    onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures never reach onCartCountCompleted. A 401 reply can only end the
                // session.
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
}
