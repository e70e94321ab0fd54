/*
 * Requests a customer's order history from the remote API and reports the outcome to the
 * order-history presenter. The param object is sent as it is, through a service created from the
 * host adapter at a fixed base address. The reply is handled asynchronously in an anonymous
 * callback.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.OrderHistoryInteractor;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderHistoryInteractorImpl implements OrderHistoryInteractor {
    @Override
    public void getOrderHistory(final Activity activity, GetOrderHistoryParam orderHistoryParam, final OrderHistoryPresentor.OnGetOrderHistoryCompleted onGetOrderHistoryCompleted) {

        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getOrderHistory(orderHistoryParam, new Callback<GetOrderHistoryResponse>() {
            @Override
            public void success(GetOrderHistoryResponse getOrderHistoryResponse, Response response) {
                // A null result and an empty list both count as failures, so
                // onGetOrderHistorySucessfully only ever receives one or more orders. A reply with
                // 0 orders reaches onGetOrderHistoryFail with the server's message.
                if(getOrderHistoryResponse.getResult() != null && getOrderHistoryResponse.getResult().size() > 0)
                    onGetOrderHistoryCompleted.onGetOrderHistorySucessfully(getOrderHistoryResponse.getResult());
                else
                    onGetOrderHistoryCompleted.onGetOrderHistoryFail(getOrderHistoryResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // A 401 reply shows the logout popup when the body converts. Every other failure
                // reaches the fail callback with server_error.
                if(error.getResponse() != null && error.getResponse().getStatus() == 401){
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        // A 401 body that cannot be read as SessionTimeOutError is logged and then
                        // reported like any other failure, so the presenter still gets one
                        // callback.
                        e.printStackTrace();
                        onGetOrderHistoryCompleted.onGetOrderHistoryFail(activity.getString(R.string.server_error));
                    }
                }
                else
                    onGetOrderHistoryCompleted.onGetOrderHistoryFail(activity.getString(R.string.server_error));
            }
        });
    }
}
