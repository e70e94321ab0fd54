/*
 * Shows the signed-in user's profile rows in the shared list layout, fetched once when the screen
 * opens. The user ID is read from preferences under "USER_ID" rather than from customerID() as the
 * other screens do.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.ProfileInteractorImpl;
import com.welrilia.suncoast_wholesale.model.ProfileParam;
import com.welrilia.suncoast_wholesale.model.ProfileResponse;
import com.welrilia.suncoast_wholesale.presentor.ProfilePresentor;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import java.util.ArrayList;

/**
 * The signed-in user's profile.
 */
public class ProfileActivity extends BaseActivity implements ProfilePresentor.OnComplete {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_list);
        ProfileParam param = new ProfileParam();
        // If the preference is missing the ID is 0, and that value is still sent.
        param.setUserID(PreferenceHandler.readInteger(this, "USER_ID", 0));
        new ProfileInteractorImpl().getProfile(this, param, this);
    }

    @Override
    public void onSuccess(ArrayList<ProfileResponse.Profile> profiles) {
        showList(profiles);
    }

    @Override
    public void onFail(String message) {
        show(message);
    }
}
