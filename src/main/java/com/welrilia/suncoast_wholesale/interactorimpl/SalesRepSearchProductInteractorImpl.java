/*
 * Runs a product search for the sales-rep search screen through the shared getProducts endpoint
 * and reports the outcome to the presenter's OnComplete callback. A reply counts as a success only
 * when it holds at least one product. Otherwise the server's message goes to onFail, the same
 * callback that receives the server_error text on transport failures.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepSearchProductInteractor;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepSearchProductPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SalesRepSearchProductInteractorImpl implements SalesRepSearchProductInteractor {

    /**
     * No state is kept here. Each call builds a new adapter and callback, so overlapping searches
     * report separately, in whatever order their replies arrive.
     */
    @Override
    public void getProducts(final Activity activity, GetProductListParam model, final SalesRepSearchProductPresentor.OnComplete onComplete) {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getProducts(model, new Callback<GetProductListResponse>() {
                    @Override
                    public void success(GetProductListResponse getProductListResponse, Response response) {
                        // The checks short-circuit left to right, so a null result or a null
                        // product list never reaches size(). A result with zero products, as for a
                        // search with no matches, goes to onFail.
                        if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0)
                        {
                            onComplete.onSuccess(getProductListResponse);
                        }
                        else {
                            onComplete.onFail(getProductListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A 401 reply whose body parses as SessionTimeOutError shows the logout
                        // popup. If parsing throws, onFail gets the generic server_error string.
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                // After the popup, no OnComplete method is called for this search.
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            // Any other failure passes on the generic server_error string.
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

}
