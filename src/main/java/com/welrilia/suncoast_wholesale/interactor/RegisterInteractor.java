/*
 * The single void method takes a RegistrationParam, the /Register body type, and answers only
 * through RegisterPresentor.OnComplete.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.RegistrationParam;
import com.welrilia.suncoast_wholesale.presentor.RegisterPresentor;

/**
 * Registers a new customer login.
 */
public interface RegisterInteractor {
    void registerUser(Activity activity, RegistrationParam registrationParam, RegisterPresentor.OnComplete onComplete);
}
