/*
 * Performs the password login and the customer-feature fetch, storing what later screens need in
 * shared preferences before notifying the presenter. login sends the credentials and device fields
 * as separate arguments. When the reply carries an access token, the token, user ids, email, name,
 * role and app version are written to preferences, and the role picks the sales-rep or customer
 * user type for the success callback. getCustomerFeature stores the whole response under a
 * preference key when its code is "200". Both report failures through onFail, with a
 * server-supplied message when the error body decodes and the localized server error otherwise.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.LoginInteractor;
import com.welrilia.suncoast_wholesale.model.ErrorResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeatureResponse;
import com.welrilia.suncoast_wholesale.model.LoginParam;
import com.welrilia.suncoast_wholesale.model.LoginResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.LoginPresentor;
import com.welrilia.suncoast_wholesale.utils.Constants;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.utils.Utilities;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void login(final Activity activity, final LoginParam loginParam, final LoginPresentor.OnLoginResponse onLoginResponse) {
        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).login(loginParam.getUserName(), loginParam.getPassword(), loginParam.getGrentType(),
                loginParam.getDeviceToken(), loginParam.getDeviceType(), loginParam.getLoginType(), new Callback<LoginResponse>() {
                    @Override
                    public void success(LoginResponse loginResponse, Response response) {
                        // The access token alone decides success. A reply without one is treated
                        // as a rejected login, and its error_description is passed to onFail.
                        if (loginResponse.getAccess_token() != null) {
                            // Preferences are written before the presenter callback, so code run
                            // from onSuccessfullyLogin can already read the token and user id.
                            PreferenceHandler.writeString(activity, "TOKEN", loginResponse.getAccess_token());
                            // The same user id is stored twice: as an int under USER_ID and as a
                            // string under UID. Integer.parseInt needs a decimal id, so "42"
                            // becomes 42, while a non-numeric or null id throws out of this
                            // callback before any later writes.
                            PreferenceHandler.writeInteger(activity, "USER_ID", Integer.parseInt(loginResponse.getUserID()));
                            PreferenceHandler.writeString(activity, PreferenceHandler.UID, loginResponse.getUserID());
                            // The email saved is the user name that was submitted, not a value
                            // from the response.
                            PreferenceHandler.writeString(activity, "USER_EMAIL", loginParam.getUserName());
                            PreferenceHandler.writeString(activity, "USER_NAME", loginResponse.getName());
                            PreferenceHandler.writeString(activity, PreferenceHandler.USER_TYPE, loginResponse.getRole());
                            PreferenceHandler.writeString(activity, PreferenceHandler.APP_VERSION, loginResponse.getAndroidVersion());
                            // Only an exact match with Constants.KES_SALES_REP gives the sales-rep
                            // type; every other role, including unknown ones, is treated as a
                            // customer. The raw role is passed on as well.
                            if (loginResponse.getRole().equals(Constants.KES_SALES_REP))
                                onLoginResponse.onSuccessfullyLogin(loginResponse.getUserID(), loginResponse.getCustomerID(), Constants.KEY_USER_TYPE_SALES_REP, loginResponse.getRole(), loginResponse.isParent());
                            else
                                onLoginResponse.onSuccessfullyLogin(loginResponse.getUserID(), loginResponse.getCustomerID(), Constants.KEY_USER_TYPE_CUSTOMER, loginResponse.getRole(), loginResponse.isParent());
                        } else
                            onLoginResponse.onFail(loginResponse.getError_description());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Any HTTP error response, not just a 401, is decoded as ErrorResponse and
                        // its error_description is shown. With no response, as on a network
                        // failure, or with an undecodable body, the generic server error is shown
                        // instead.
                        if (error.getResponse() != null) {
                            try {
                                ErrorResponse errorMessage = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                                onLoginResponse.onFail(errorMessage.getError_description());
                            } catch (Exception e) {
                                e.printStackTrace();
                                onLoginResponse.onFail(activity.getString(R.string.server_error));
                            }
                        } else {
                            onLoginResponse.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    @Override
    public void getCustomerFeature(final Activity activity, GetCustomerFeature getCustomerFeature, final LoginPresentor.OnLoginResponse onLoginResponse) {

        RetroUtils.getHostAdapter(activity, "https://orders.example/api").create(ApiEndpointInterface.class).getCustomerFeature(getCustomerFeature, new Callback<GetCustomerFeatureResponse>() {
            @Override
            public void success(GetCustomerFeatureResponse getCustomerFeatureResponse, Response response) {
                // Here the body's response code must equal "200" exactly, with no substring match;
                // any other code reports the generic server error.
                if (getCustomerFeatureResponse.getResponseCode().equals("200")) {
                    // The whole response is stored through Utilities in the PEOPLE_PREFERENCES
                    // store under KEY_CUSTOMER_FAETURE before onSuceess runs, so the features
                    // remain available after this call.
                    Utilities.getInstance(activity).writeObjectOnSharedPreference("PEOPLE_PREFERENCES",
                            getCustomerFeatureResponse, PreferenceHandler.KEY_CUSTOMER_FAETURE);
                    onLoginResponse.onSuceess(getCustomerFeatureResponse);

                } else {
                    onLoginResponse.onFail(activity.getString(R.string.server_error));
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Any error with a response is decoded as SessionTimeOutError and its message goes
                // to onFail; no logout popup is shown on this path. Network failures and
                // undecodable bodies give the generic server error.
                if (error.getResponse() != null) {
                    try {
                        SessionTimeOutError timeOutError = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        onLoginResponse.onFail(timeOutError.getMessage());

                    } catch (Exception e) {
                        e.printStackTrace();
                        onLoginResponse.onFail(activity.getString(R.string.server_error));
                    }
                } else {
                    onLoginResponse.onFail(activity.getString(R.string.server_error));
                }

            }
        });
    }


}
