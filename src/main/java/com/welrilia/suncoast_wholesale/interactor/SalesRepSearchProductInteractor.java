/*
 * The single void method takes a GetProductListParam, the body type of /GetProducts and
 * /GetFilters, and answers only through SalesRepSearchProductPresentor.OnComplete.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepSearchProductPresentor;

/**
 * Searches the catalogue for a sales rep.
 */
public interface SalesRepSearchProductInteractor {
    void getProducts(Activity activity, GetProductListParam model, SalesRepSearchProductPresentor.OnComplete onComplete);
}
