/*
 * Callback pair for the order history request: a list of Order objects on success, or a message on
 * failure.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;

import java.util.ArrayList;

/**
 * Callbacks of the order history screen.
 */
public interface OrderHistoryPresentor {

    interface OnGetOrderHistoryCompleted {
        void onGetOrderHistorySucessfully(ArrayList<GetOrderHistoryResponse.Order> orders);

        void onGetOrderHistoryFail(String message);
    }
}
