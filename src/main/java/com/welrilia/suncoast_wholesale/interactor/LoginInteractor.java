/*
 * Both calls report through the same LoginPresentor.OnLoginResponse type, so one listener receives
 * both the login result and the feature result.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.LoginParam;
import com.welrilia.suncoast_wholesale.presentor.LoginPresentor;

/**
 * Signs a user in and loads the customer's features.
 */
public interface LoginInteractor {
    /**
     * LoginParam arrives as a single object here, whereas ApiEndpointInterface.login takes
     * separate form fields.
     */
    void login(Activity activity, LoginParam loginParam, LoginPresentor.OnLoginResponse onLoginResponse);

    void getCustomerFeature(Activity activity, GetCustomerFeature getCustomerFeature, LoginPresentor.OnLoginResponse onLoginResponse);
}
