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

/**
 * Network failures are reported here only for the order detail and reorder calls. The cart count
 * call reports nothing on failure.
 */
public class OrderDetailInteractorImpl implements OrderDetailInteractor {
    @Override
    public void getOrderDetail(final Activity activity, GetOrderDetailParam getOrderDetailParam, final OrderDetailPresentor.OnGetCartListItems onGetCartListItems) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getOrderDeatil(getOrderDetailParam, new Callback<GetOrderDetailResponse>() {
            @Override
            public void success(GetOrderDetailResponse getCartListItemsResponse, Response response) {
                // A null or empty result list is a failure, and the server message goes to onFail.
                // Only a list with items reaches onSuccesfully.
                if(getCartListItemsResponse.getResult() != null && getCartListItemsResponse.getResult().size() > 0){

                    onGetCartListItems.onSuccesfully(getCartListItemsResponse.getResult());
                }
                else {

                    onGetCartListItems.onFail(getCartListItemsResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

                // With a response, the error follows the logout popup path and the presenter gets
                // no callback. Without one, onFail receives the server_error string.
                if(error.getResponse() != null){
                    try {
                        SessionTimeOutError error1 = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void reOrder(final Activity activity, ReorderParam reorderParam, final OrderDetailPresentor.OnOrderPlaceSuccessfully onGetCartListItems) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).reOrder(reorderParam, new Callback<ReorderResponse>() {
            @Override
            public void success(ReorderResponse getCartListItemsResponse, Response response) {
                // Only the exact, case-sensitive message "Success" counts. For example, "success"
                // or "Success." both go to onPlaceOrderFail.
                if(getCartListItemsResponse.getMessage().equals("Success")){
                    onGetCartListItems.onPlaceOrderSuccessfully();
                }
                else
                    onGetCartListItems.onPlaceOrderFail(getCartListItemsResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Error responses show the logout popup. Only failures without a response reach
                // onPlaceOrderFail.
                if(error.getResponse() != null){
                    try {
                        SessionTimeOutError error1 = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else
                    onGetCartListItems.onPlaceOrderFail(activity.getString(R.string.server_error));
            }
        });
    }

    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final OrderDetailPresentor.OnCartCountCompleted onCartCountCompleted) {
        RetroUtils.getHostAdapter(activity,"https://api.shop.example/api").create(ApiEndpointInterface.class).getCartCount(getCartCountParam, new Callback<GetCartCountResponse>() {
            @Override
            public void success(GetCartCountResponse getCartCountResponse, Response response) {
                // The count is passed on only when the result and its cart total are present.
                // Otherwise no callback is made.
                if(getCartCountResponse != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult() != null && getCartCountResponse.getResult().getCartTotal() != null) {
                    onCartCountCompleted.onCartCountSuccessfully(getCartCountResponse.getResult().getCount());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures never reach onCartCountCompleted. An error response can only end the
                // session.
                if(error.getResponse() != null){
                    try {
                        SessionTimeOutError error1 = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        DialogUtils.showLogoutPopup(activity);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
