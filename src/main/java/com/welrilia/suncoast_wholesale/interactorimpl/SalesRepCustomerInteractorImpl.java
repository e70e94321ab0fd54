/*
 * Loads data for the sales rep's customer screens: the rep's customers, a list fetched by customer
 * ID, child customers and per-customer feature settings. Each call builds an endpoint proxy,
 * starts an asynchronous request and reports through one SalesRepCustomerPresentor.OnComplete,
 * where a different method signals each kind of result. The two feature calls store the whole
 * feature response and the requested customer ID in shared preferences. getRunNumberFeature stores
 * a default run number, so these three hand on their data through preferences rather than through
 * callback arguments.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.util.Log;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepCustomerInteractor;
import com.welrilia.suncoast_wholesale.model.ChildCustomerResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeatureResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCustomerPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.utils.Utilities;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads sales rep customers, child customers and customer features. HTTP 401 replies show the
 * logout popup once the body converts to SessionTimeOutError.
 */
public class SalesRepCustomerInteractorImpl implements SalesRepCustomerInteractor {

    /**
     * Works like getRepCustomer but reports success through onSuccessfullyByCustIdList, so the
     * presenter can tell the two lists apart.
     */
    @Override
    public void getRepCustomerById(final Activity activity, GetRepCustomerParam param, final SalesRepCustomerPresentor.OnComplete onComplete) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getRepCustomersByCustomerID(param, new Callback<GetRepCustomerResponse>() {
            @Override
            public void success(GetRepCustomerResponse getRepCustomerResponse, Response response) {

                // The null check on the whole response covers an empty body. getCustomers() must
                // be non-null once a result is present, or this line throws.
                if (getRepCustomerResponse != null && getRepCustomerResponse.getResult() != null && getRepCustomerResponse.getResult().getCustomers().size() > 0) {

                    onComplete.onSuccessfullyByCustIdList(getRepCustomerResponse);

                } else {

                    // A null response falls back to server_error. Otherwise the server's own
                    // message is passed on as it stands.
                    onComplete.onFail(getRepCustomerResponse != null ? getRepCustomerResponse.getMessage() : activity.getString(R.string.server_error));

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
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                } else {

                    // Any failure but a 401 reply reaches onFail with server_error.
                    onComplete.onFail(activity.getString(R.string.server_error));

                }

            }
        });

    }

    /**
     * Loads the rep's customer list. A non-empty list goes to onSuccessfullyList, and anything
     * else goes to onFail.
     */
    @Override
    public void getRepCustomer(final Activity activity, GetRepCustomerParam param, final SalesRepCustomerPresentor.OnComplete onComplete) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getRepCustomers(param, new Callback<GetRepCustomerResponse>() {
            @Override
            public void success(GetRepCustomerResponse getRepCustomerResponse, Response response) {

                if (getRepCustomerResponse != null && getRepCustomerResponse.getResult() != null && getRepCustomerResponse.getResult().getCustomers().size() > 0) {

                    onComplete.onSuccessfullyList(getRepCustomerResponse);

                } else {

                    onComplete.onFail(getRepCustomerResponse != null ? getRepCustomerResponse.getMessage() : activity.getString(R.string.server_error));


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
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                } else {

                    onComplete.onFail(activity.getString(R.string.server_error));

                }


            }


        });
    }

    /**
     * Any successful HTTP reply counts as success without its contents being checked. The response
     * and the requested customer ID are stored, then goCustomerApp runs.
     */
    @Override
    public void getCustomerFeature(final Activity activity, final GetCustomerFeature getCustomerFeatureParam, final SalesRepCustomerPresentor.OnComplete onComplete) {

        RetroUtils.getHostAdapter(activity, "https://orders.wholesale.example/api").create(ApiEndpointInterface.class).getCustomerFeature(getCustomerFeatureParam, new Callback<GetCustomerFeatureResponse>() {
            @Override
            public void success(GetCustomerFeatureResponse getCustomerFeatureResponse, Response response) {

                // The whole response object is written under KEY_CUSTOMER_FAETURE in the
                // PEOPLE_PREFERENCES file before goCustomerApp runs.
                Utilities.getInstance(activity).writeObjectOnSharedPreference("PEOPLE_PREFERENCES", getCustomerFeatureResponse, PreferenceHandler.KEY_CUSTOMER_FAETURE);

                // The stored customer ID comes from the request parameter, not from the reply.
                PreferenceHandler.writeInteger(activity, PreferenceHandler.CUSTOMER_ID, getCustomerFeatureParam.getCustomerID());

                onComplete.goCustomerApp();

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
                    }

                } else {

                    Log.d("testing", "error");

                }

                // onFail runs after either branch. An HTTP 401 therefore shows both the logout
                // popup and the server_error message, and any other failure logs and then reports
                // server_error.
                onComplete.onFail(activity.getString(R.string.server_error));

            }
        });
    }

    /**
     * Stores the same two preferences as getCustomerFeature. On success no OnComplete method is
     * called, so only failures reach the presenter.
     */
    @Override
    public void getCustomerFeatureForRep(final Activity activity, final GetCustomerFeature getCustomerFeatureParam, final SalesRepCustomerPresentor.OnComplete onComplete) {

        RetroUtils.getHostAdapter(activity, "https://orders.wholesale.example/api").create(ApiEndpointInterface.class).getCustomerFeature(getCustomerFeatureParam, new Callback<GetCustomerFeatureResponse>() {
            @Override
            public void success(GetCustomerFeatureResponse getCustomerFeatureResponse, Response response) {

                Utilities.getInstance(activity).writeObjectOnSharedPreference("PEOPLE_PREFERENCES", getCustomerFeatureResponse, PreferenceHandler.KEY_CUSTOMER_FAETURE);

                PreferenceHandler.writeInteger(activity, PreferenceHandler.CUSTOMER_ID, getCustomerFeatureParam.getCustomerID());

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
                    }

                } else {

                    Log.d("testing", "error");

                }

                // onFail runs after either branch here too, so an HTTP 401 reply brings both the
                // popup and server_error.
                onComplete.onFail(activity.getString(R.string.server_error));

            }
        });
    }

    /**
     * Calls the same feature endpoint but keeps only the run number of the first customer detail.
     */
    @Override
    public void getRunNumberFeature(final Activity activity, GetCustomerFeature feature, final SalesRepCustomerPresentor.OnComplete onComplete) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getCustomerFeature(feature, new Callback<GetCustomerFeatureResponse>() {
            @Override
            public void success(GetCustomerFeatureResponse getCustomerFeatureResponse, Response response) {

                // Each guard protects the next step. The size check makes get(0) safe, and the
                // null check keeps an existing KEY_DEFAULT_RUN_NUMBER from being replaced by null.
                if (getCustomerFeatureResponse != null && getCustomerFeatureResponse.getResult() != null &&
                        getCustomerFeatureResponse.getResult().getCustomerDetails().size() > 0 && getCustomerFeatureResponse.getResult().getCustomerDetails().get(0).getRunNo() != null) {

                    PreferenceHandler.writeString(activity, "KEY_DEFAULT_RUN_NUMBER", getCustomerFeatureResponse.getResult().getCustomerDetails().get(0).getRunNo());

                }

                // runNumberGetApp runs whether or not a run number was stored, so
                // KEY_DEFAULT_RUN_NUMBER may still hold an earlier value or be unset.
                onComplete.runNumberGetApp();
            }

            @Override
            public void failure(RetrofitError error) {

                // Unlike the feature methods, a 401 reply here shows only the logout popup, with
                // no onFail.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);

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

    /**
     * Follows the getRepCustomer pattern over the child customer list and reports success through
     * onChildCustomerSuccessfullyList.
     */
    @Override
    public void getChildCustomer(final Activity activity, GetRepCustomerParam param, final SalesRepCustomerPresentor.OnComplete onComplete) {

        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getChildCustomers(param, new Callback<ChildCustomerResponse>() {
            @Override
            public void success(ChildCustomerResponse childCustomerResponse, Response response) {

                // getChildCustomers() must be non-null once a result exists. An empty list sends
                // the server message to onFail.
                if (childCustomerResponse != null && childCustomerResponse.getResult() != null && childCustomerResponse.getResult().getChildCustomers().size() > 0) {

                    onComplete.onChildCustomerSuccessfullyList(childCustomerResponse);

                } else {

                    onComplete.onFail(childCustomerResponse != null ? childCustomerResponse.getMessage() : activity.getString(R.string.server_error));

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
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }

                } else {

                    onComplete.onFail(activity.getString(R.string.server_error));

                }


            }
        });

    }

}
