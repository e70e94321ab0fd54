/*
 * Callback sets for the sales rep's cart screen: loading lines, deleting and updating a line, the
 * count, placing an order and the address list.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;

import java.util.ArrayList;

/**
 * Callbacks of the sales rep's cart screen.
 */
public interface SalesRepCartPresentor {

    interface OnGetCartListItems {
        void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Boolean authPayment);

        void onFail(String message);
    }

    interface OnCartItemDeleteCompleted {
        void onDeleteItemSuccessfully(String message);

        void onDeleteFailItem(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(Integer count, Double totalPrice);
    }

    /**
     * A successful update reports only the new price total, not the lines.
     */
    interface OnUpdateCartItem {
        void onUpdateItem(Double priceTotal);

        void onUpdateFailCartItem(String message);
    }

    interface OnOrderPlaceSuccessfully {
        void onPlaceOrderSuccessfully(String message);

        void onPlaceOrderFail(String message);
    }

    /**
     * When no address exists, the implementer gets a message instead of an empty list.
     */
    interface OnAddressCompleted {
        void onGetAddressSuccessfully(ArrayList<GetCustomerAddressRepResponse.Address> addresses);

        void onGetNoAddress(String message);
    }
}
