/*
 * Callback interfaces of the cart screen, one per request. They cover loading the cart and the
 * recurring cart; adding, updating and deleting recurring items; deleting lines and updating
 * quantities; placing and saving orders; and fetching addresses, saved orders, the cart count and
 * suggestions. Most pair a success method with a failure method carrying a message, while the
 * address, saved-order, count and suggestion callbacks have a success path only. The success
 * methods receive fields unpacked from the response models.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsReponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;

import java.util.ArrayList;

/**
 * Callbacks of the customer's cart screen.
 */
public interface MyCartPresentor {

    interface OnGetCartListItems {
        /**
         * Receives the fields of GetTempCartItemsResponse.Result one by one. recurrCartID is a
         * primitive int, so a null Integer from the reply throws when unboxed on the way in.
         */
        void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Boolean authPayment,
                           Double minCartValue, Boolean couponApplied, Double couponAmount, int recurrCartID);

        void onFail(String message);
    }

    interface OnGetRecurringCartListItems {
        /**
         * Gets the unpacked lines, total and recurring ID, and also the whole Result, so other
         * fields such as pickUp stay reachable.
         */
        void onRecSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Integer recurrID,
                              GetTempCartItemsResponse.Result result);

        void onRecFail(String message);
    }

    interface OnAddUpdateRecurringCartListItems {
        void onAddUpdateSuccesfully(String message);

        void onAddUpdateFail(String message);
    }

    interface OnDeleteRecurringCartListItems {
        void onDeleteSuccesfully(String message);

        void onDeleteFail(String message);
    }

    interface OnOrderPlaceSuccessfully {
        void onPlaceOrderSuccessfully(String message);

        void onPlaceOrderFail(String message);
    }

    interface OnCartItemDeleteCompleted {
        void onDeleteItemSuccessfully(String message);

        void onDeleteFailItem(String message);
    }

    interface OnSaveOrderCompleted {
        void onSaveOrderSucessfully(String message);

        void onSaveOrderFail(String message);
    }

    interface OnUpdateCartItem {
        void onUpdateItem();

        void onUpdateFailCartItem(String message);
    }

    interface OnAddressCompleted {
        void onGetAddressSuccessfully(ArrayList<GetCustomerAddressRepResponse.Address> addresses);

        /**
         * Takes the same list type as the success method, so the no-address path still receives
         * the list.
         */
        void onGetNoAddress(ArrayList<GetCustomerAddressRepResponse.Address> addresses);
    }

    interface OnGetSavedOrderCompleted {
        void onGetSavedOrderSuccessfully(ArrayList<GetOrderHistoryResponse.Order> orders);
    }

    interface OnCartCountCompleted {
        /**
         * Takes a count, total and volume, matching GetCartCountResponse.Result rather than the
         * rep reply's count and totalPrice.
         */
        void onCartCountSuccessfully(Integer count, Double cartTotal, Double volume);
    }

    interface OnSuggestionsCompleted {
        /**
         * Receives the whole reply, so the screen reads specials and suggestive items itself, each
         * of which may be null.
         */
        void onSuggestionSuccess(GetSuggestionsReponse response);
    }

    interface OnCreateRecOrderSuccessfully {
        void onCreateRecOrderSuccessfully(String message);

        void onCreateRecOrderFail(String message);
    }
}
