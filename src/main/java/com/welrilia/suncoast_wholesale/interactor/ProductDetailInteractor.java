/*
 * Each void method takes the Activity, a request object and a callback that, in all but one case,
 * is nested in ProductDetailPresenter. Results arrive only through those callbacks.
 * addProductToCart, getAllLists and addProductToFavList share the OnComplete type, so one listener
 * may receive all three.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;

/**
 * Calls of the product detail screen.
 */
public interface ProductDetailInteractor {
    void getProductDetail(Activity activity, GetProductDetailParam getProductDetailParam, ProductDetailPresenter.GetProductDetailOnComplete onComplete);

    void addProductToCart(Activity activity, AddProductToCartParam addProductToCartParam, ProductDetailPresenter.OnComplete onComplete);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, ProductDetailPresenter.OnCartCountCompleted onCartCountCompleted);

    /**
     * productID is passed beside the list request rather than inside GetFavouriteListParam.
     */
    void getAllLists(Activity activity, GetFavouriteListParam param, ProductDetailPresenter.OnComplete onComplete, Integer productID);

    void addProductToFavList(Activity activity, AddProductToFavParam param, ProductDetailPresenter.OnComplete onComplete);

    void addSpecialPrice(Activity activity, AddSpecialPriceParam param, ProductDetailPresenter.OnAddSpecialPriceCompleted onAddSpecialPriceCompleted);

    /**
     * The method is named sendItemEnquiy, and its callback type belongs to ProductListPresenter,
     * so this screen reports enquiry results through another presenter's nested type.
     */
    void sendItemEnquiy(Activity activity, SendItemEnquiryParam sendItemEnquiryParam, ProductListPresenter.OnSendEnquiryCompleted onSendEnquiryCompleted);

    /**
     * Takes DeleteItemFromPantryParam, the body type of /DeleteItemFromPantry, and reports through
     * the lower-case onUnFavorite type.
     */
    void unFavoriteItem(Activity activity, DeleteItemFromPantryParam param, ProductDetailPresenter.onUnFavorite onComplete);
}
