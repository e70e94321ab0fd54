/*
 * A single callback interface for sign-in. Success delivers the user's IDs, type, role and parent
 * flag, a second method takes the customer feature reply, and another takes a failure message.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetCustomerFeatureResponse;

/**
 * Callbacks of the sign-in screen.
 */
public interface LoginPresentor {

    interface OnLoginResponse {
        void onSuccessfullyLogin(String userID, String customerID, String userType, String role, boolean isParent);

        void onFail(String message);

        void onSuceess(GetCustomerFeatureResponse getCustomerFeatureResponse);
    }
}
