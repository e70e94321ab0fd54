/*
 * The single void method takes a GetOrderHistoryParam, the /GetOrderHistory body type, and answers
 * only through OrderHistoryPresentor.OnGetOrderHistoryCompleted.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;

/**
 * Loads a customer's orders.
 */
public interface OrderHistoryInteractor {
    void getOrderHistory(Activity activity, GetOrderHistoryParam orderHistoryParam, OrderHistoryPresentor.OnGetOrderHistoryCompleted onGetOrderHistoryCompleted);
}
