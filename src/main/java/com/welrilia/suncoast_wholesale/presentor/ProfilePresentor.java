/*
 * Callback pair for the profile request: a list of Profile objects on success, or a message on
 * failure.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.ProfileResponse;

import java.util.ArrayList;

/**
 * Callbacks of the profile screen.
 */
public interface ProfilePresentor {

    interface OnComplete {
        void onSuccess(ArrayList<ProfileResponse.Profile> profiles);

        void onFail(String message);
    }
}
