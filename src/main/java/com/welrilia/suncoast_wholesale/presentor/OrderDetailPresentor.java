/*
 * Callback sets for the order detail screen: cart lines as CartItem objects, placing the order,
 * and the cart count. The first two sets each pair a success with a failure that takes a message.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;

import java.util.ArrayList;

/**
 * Callbacks of the order detail screen.
 */
public interface OrderDetailPresentor {

    interface OnGetCartListItems {
        void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> lines);

        void onFail(String message);
    }

    interface OnOrderPlaceSuccessfully {
        void onPlaceOrderSuccessfully();

        void onPlaceOrderFail(String message);
    }

    /**
     * Has no failure method, so an implementer hears only of counts that arrive.
     */
    interface OnCartCountCompleted {
        void onCartCountSuccessfully(Integer count);
    }
}
