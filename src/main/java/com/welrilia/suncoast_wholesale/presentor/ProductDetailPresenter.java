/*
 * Callback sets for the product detail screen: loading the product, favourite lists, the cart
 * count, a special price request and unfavouriting. Every set except the cart count pairs its
 * success with a failure that takes a message.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;

import java.util.ArrayList;

/**
 * Callbacks of the product detail screen.
 */
public interface ProductDetailPresenter {

    interface GetProductDetailOnComplete {
        void onGetProductDetailSuccess(GetProductDetailResponse.Result result);

        void onGetProductDetailFail(String message);
    }

    interface OnComplete {
        void onSuccessfullyAdded();

        void onFail(String message);

        /**
         * The product ID comes back with the lists, so the implementer can add that product to the
         * list the user picks without keeping it in a field.
         */
        void onSuccessfullyGetList(ArrayList<GetFavouriteListResponse.FavouriteList> lists, Integer productID);

        void onSuccessfullyGetListFail(String message);

        void productAddedFavSuccesfully();

        void onAddProductFail(String message);
    }

    interface OnCartCountCompleted {
        void onCartCountSuccessfully(Integer count);
    }

    interface OnAddSpecialPriceCompleted {
        void onAddSpecialPriceSuccess(String message);

        void onAddSpecialPriceFail(String message);
    }

    interface onUnFavorite {
        void onUnFavoriteSuccess();

        void onUnFavoriteFailure(String message);
    }
}
