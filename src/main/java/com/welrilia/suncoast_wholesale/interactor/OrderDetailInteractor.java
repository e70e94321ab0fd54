/*
 * Each method is void and answers through a callback nested in OrderDetailPresentor. The request
 * types are the bodies posted to /GetOrderDetail, /ReOrder and /GetCartCount.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;

/**
 * Loads an order's lines, reorders it and counts the cart.
 */
public interface OrderDetailInteractor {
    /**
     * The order's lines arrive through a callback named OnGetCartListItems. MyCartPresentor uses
     * the same name, but the two are distinct types because they are nested in different classes.
     */
    void getOrderDetail(Activity activity, GetOrderDetailParam getOrderDetailParam, OrderDetailPresentor.OnGetCartListItems onGetCartListItems);

    void reOrder(Activity activity, ReorderParam reorderParam, OrderDetailPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, OrderDetailPresentor.OnCartCountCompleted onCartCountCompleted);
}
