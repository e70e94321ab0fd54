/*
 * Submits a registration with an asynchronous Retrofit call and reports to a
 * RegisterPresentor.OnComplete. registerUser builds an endpoint proxy for the fixed base address,
 * posts the RegistrationParam and returns before the reply. The anonymous Callback then calls
 * either onSucess or onFail, and failures pass through the shared 401 handling.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.RegisterInteractor;
import com.welrilia.suncoast_wholesale.model.RegistrationParam;
import com.welrilia.suncoast_wholesale.model.RegistrationResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.RegisterPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterInteractorImpl implements RegisterInteractor {


    /**
     * onComplete gets exactly one call on every path except a 401 whose body converts. That path
     * shows only the logout popup.
     */
    @Override
    public void registerUser(final Activity activity, RegistrationParam registrationParam, final RegisterPresentor.OnComplete onComplete) {


        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);


        apiEndpointInterface.register(registrationParam, new Callback<RegistrationResponse>() {
            @Override
            public void success(RegistrationResponse registrationResponse, Response response) {

                // Both tests must pass. The code must equal "200" exactly, and the message must
                // contain "Success" with that capitalisation. A reply with code "200" and message
                // "Email already registered" therefore goes to onFail with that message. A null
                // code or message throws here.
                if (registrationResponse.getResponseCode().equals("200") && registrationResponse.getMessage().contains("Success")) {
                    onComplete.onSucess();
                } else {
                    onComplete.onFail(registrationResponse.getMessage());

                }

            }

            @Override
            public void failure(RetrofitError error) {

                // An HTTP 401 reply shows the logout popup once the body converts to
                // SessionTimeOutError. Any other failure, or a 401 body that does not convert,
                // gives server_error.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);

                        // No OnComplete method runs after the popup, so the presenter hears
                        // nothing more about this request.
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
