/*
 * All six void methods report through the single SalesRepCustomerPresentor.OnComplete type, so one
 * listener receives customer lists, feature results and child customers alike.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCustomerPresentor;

/**
 * Finds the sales rep's customers and opens one.
 */
public interface SalesRepCustomerInteractor {
    void getRepCustomerById(Activity activity, GetRepCustomerParam param, SalesRepCustomerPresentor.OnComplete onComplete);

    void getRepCustomer(Activity activity, GetRepCustomerParam param, SalesRepCustomerPresentor.OnComplete onComplete);

    /**
     * getCustomerFeature, getCustomerFeatureForRep and getRunNumberFeature all take a
     * GetCustomerFeature, the body type of /GetCustomerFeature, which is the only feature path
     * ApiEndpointInterface declares.
     */
    void getCustomerFeature(Activity activity, GetCustomerFeature getCustomerFeatureParam, SalesRepCustomerPresentor.OnComplete onComplete);

    void getCustomerFeatureForRep(Activity activity, GetCustomerFeature getCustomerFeatureParam, SalesRepCustomerPresentor.OnComplete onComplete);

    void getRunNumberFeature(Activity activity, GetCustomerFeature feature, SalesRepCustomerPresentor.OnComplete onComplete);

    void getChildCustomer(Activity activity, GetRepCustomerParam param, SalesRepCustomerPresentor.OnComplete onComplete);
}
