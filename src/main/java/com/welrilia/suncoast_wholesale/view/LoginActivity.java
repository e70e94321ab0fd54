/*
 * Sends the typed email and password with a password grant and stores the returned customer ID. A
 * sales rep goes straight to the customer screen. A customer's features are fetched first, and the
 * home screen opens when they arrive.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.LoginInteractorImpl;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeatureResponse;
import com.welrilia.suncoast_wholesale.model.LoginParam;
import com.welrilia.suncoast_wholesale.presentor.LoginPresentor;
import com.welrilia.suncoast_wholesale.utils.Constants;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

/**
 * The launcher: signs a customer or a sales rep in and opens their first screen.
 */
public class LoginActivity extends BaseActivity implements LoginPresentor.OnLoginResponse {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_login);
    }

    public void login(View view) {
        LoginParam param = new LoginParam();
        param.setUserName(text(R.id.etEmail));
        param.setPassword(text(R.id.etPassword));
        param.setGrentType("password");
        param.setDeviceType("android");
        new LoginInteractorImpl().login(this, param, this);
    }

    public void register(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onSuccessfullyLogin(String userID, String customerID, String userType, String role, boolean isParent) {
        // Integer.parseInt throws NumberFormatException if the customer ID is null or not a
        // number; the ID is stored for sales reps too.
        PreferenceHandler.writeInteger(this, PreferenceHandler.CUSTOMER_ID, Integer.parseInt(customerID));
        // A null user type would throw NullPointerException here; any value other than sales_rep
        // is treated as a customer.
        if (userType.equals(Constants.KEY_USER_TYPE_SALES_REP)) {
            startActivity(new Intent(this, SalesRepCustomerActivity.class));
            // Finishing removes the login screen from the back stack, so back from the next screen
            // does not return here.
            finish();
        } else {
            // IS_PARENT is written under a literal key, and only for customers.
            PreferenceHandler.writeBoolean(this, "IS_PARENT", isParent);
            GetCustomerFeature feature = new GetCustomerFeature();
            feature.setCustomerID(Integer.parseInt(customerID));
            new LoginInteractorImpl().getCustomerFeature(this, feature, this);
        }
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    @Override
    public void onSuceess(GetCustomerFeatureResponse getCustomerFeatureResponse) {
        startActivity(new Intent(this, LatestSpecialActivity.class));
        finish();
    }
}
