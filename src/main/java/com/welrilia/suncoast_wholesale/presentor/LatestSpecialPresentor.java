/*
 * Groups the callback interfaces of the specials screen: loading specials, adding products to the
 * cart or a favourite list, and reading the cart count. Where a call can fail, the interface has
 * both success and failure methods.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;

import java.util.ArrayList;

/**
 * Callbacks of the customer's home screen, the latest specials.
 */
public interface LatestSpecialPresentor {

    interface OnGetLatestSpecialResponse {
        void getLatestSpecialSuccessfully(ArrayList<GetProductListResponse.Product> specials);

        void getLatestSpecialFail(String message);
    }

    interface OnCompleteProductSuccessfully {
        void onSuccessfullyAdded();

        /**
         * Passes the favourite lists together with the product ID, so the chosen list can be
         * paired with that product for the add call.
         */
        void onSuccessfullyGetList(ArrayList<GetFavouriteListResponse.FavouriteList> lists, Integer productID);

        void onSuccessfullyGetListFail(String message);

        void productAddedFavSuccesfully();

        void onAddProductFail(String message);

        void onFail(String message);
    }

    interface OnCartCountCompleted {
        /**
         * Takes only a count, unlike the cart screen's callback of the same name.
         */
        void onCartCountSuccessfully(Integer count);
    }
}
