/*
 * Each method takes the screen's Activity, a request object and a callback type nested in
 * LatestSpecialPresentor. Every method is void, so results come back only through that callback.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.LatestSpecialParam;
import com.welrilia.suncoast_wholesale.presentor.LatestSpecialPresentor;

/**
 * Calls of the customer's home screen: specials, cart and favourite lists.
 */
public interface LatestSpecialInteractor {
    void latestSpecial(Activity activity, LatestSpecialParam latestSpecialParam, LatestSpecialPresentor.OnGetLatestSpecialResponse onGetLatestSpecialResponse);

    /**
     * addProductToCart, getAllLists and addProductToFavList report through the same
     * OnCompleteProductSuccessfully type, so one listener can receive all three results.
     */
    void addProductToCart(Activity activity, AddProductToCartParam addProductToCartParam, LatestSpecialPresentor.OnCompleteProductSuccessfully onCompleteProductSuccessfully);

    /**
     * productID travels beside the GetFavouriteListParam rather than inside it; that param is the
     * body type of the /GetFavouriteList endpoint.
     */
    void getAllLists(Activity activity, GetFavouriteListParam getFavouriteListParam, LatestSpecialPresentor.OnCompleteProductSuccessfully onComplete, Integer productID);

    void addProductToFavList(Activity activity, AddProductToFavParam addProductToFavParam, LatestSpecialPresentor.OnCompleteProductSuccessfully onComplete);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, LatestSpecialPresentor.OnCartCountCompleted onComplete);
}
