/*
 * The single void method takes a ProfileParam, the /GetProfile body type, and answers only through
 * ProfilePresentor.OnComplete.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.ProfileParam;
import com.welrilia.suncoast_wholesale.presentor.ProfilePresentor;

/**
 * Loads the signed-in user's profile.
 */
public interface ProfileScreenInteractor {
    void getProfile(Activity activity, ProfileParam profileParam, ProfilePresentor.OnComplete onComplete);
}
