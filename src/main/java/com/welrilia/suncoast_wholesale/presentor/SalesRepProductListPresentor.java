/*
 * Callback sets for the sales rep's product list. One broad OnComplete covers products, pantry,
 * cart adds, filters and favourite lists, and separate sets cover cart lines, the cart count and
 * pantry sort order.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.FilterResponse;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;

import java.util.ArrayList;

/**
 * Callbacks of the sales rep's product list screen.
 */
public interface SalesRepProductListPresentor {

    /**
     * Has several failure methods, each for a different request, so an implementer can tell which
     * request failed by the method called.
     */
    interface OnComplete {
        void onSuccess(GetProductListResponse response);

        void onSuccess();

        void onFail(String message);

        void onSuccessfullyList(GetRepCustomerPantryResponse response);

        void onPantryFail(String message);

        void onFailMessage(String message);

        void onSearchProductFail(String message);

        /**
         * A successful add carries an Integer cart ID.
         */
        void onSuccessfullyAdded(Integer cartID);

        void onFilterSuccess(ArrayList<FilterResponse.Category> categories);

        void onFilterFail();

        void onSuccessfullyGetList(ArrayList<GetFavouriteListResponse.FavouriteList> lists, Integer productID);

        void onSuccessfullyGetListFail(String message);

        void productAddedFavSuccesfully();

        void onAddProductFail(String message);
    }

    interface OnGetCartListItems {
        void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal);

        void onFail(String message);
    }

    /**
     * The count arrives with the cart's total price, and there is no failure method.
     */
    interface OnCartCountCompleted {
        void onCartCountSuccessfully(Integer count, Double totalPrice);
    }

    interface OnSetPantryItemsSortOrder {
        void onPantrySortingSuccess(String message);

        void onPantrySortingFail(String message);
    }
}
