/*
 * Fetches the user's profile with an asynchronous Retrofit call and reports the outcome to a
 * ProfilePresentor.OnComplete. getProfile builds an endpoint proxy for the fixed base address,
 * sends the ProfileParam and returns before the reply arrives. The anonymous Callback then chooses
 * the outcome: a non-empty result list goes to onSuccess, and an empty or absent list sends the
 * server's message to onFail. HTTP and transport failures go through the 401 check in failure.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.ProfileScreenInteractor;
import com.welrilia.suncoast_wholesale.model.ProfileParam;
import com.welrilia.suncoast_wholesale.model.ProfileResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.presentor.ProfilePresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The class has no fields, so overlapping getProfile calls share no state.
 */
public class ProfileInteractorImpl implements ProfileScreenInteractor {


    /**
     * activity and onComplete are final because the callback captures them. activity is used again
     * after the reply arrives, to read the server_error string and to host the logout popup.
     */
    @Override
    public void getProfile(final Activity activity, ProfileParam profileParam, final ProfilePresentor.OnComplete onComplete) {


        ApiEndpointInterface apiEndpointInterface = RetroUtils.getHostAdapter(activity,
                "https://orders.wholesale.example/api").create(ApiEndpointInterface.class);

        apiEndpointInterface.getProfile(profileParam, new Callback<ProfileResponse>() {
            @Override
            public void success(ProfileResponse profileResponse, Response response) {
                // Both guards are needed. A null result or a result of size 0 sends getMessage()
                // to onFail instead of an empty list to onSuccess.
                if (profileResponse.getResult() != null && profileResponse.getResult().size() > 0) {
                    onComplete.onSuccess(profileResponse.getResult());
                } else {
                    onComplete.onFail(profileResponse.getMessage());

                }
            }

            @Override
            public void failure(RetrofitError error) {

                // A 401 reply means the session has expired. Any other failure, with or without a
                // reply, shows the generic server_error text.
                if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        // The logout popup appears only if the error body converts to
                        // SessionTimeOutError. If conversion throws, the trace is printed and the
                        // presenter gets server_error.
                        SessionTimeOutError timeOutError =
                                (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);

                        // After the popup, no OnComplete method is called for this request.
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
