/*
 * Each void method takes the Activity, a request object and a callback nested in
 * SalesRepCartPresentor, and results arrive only through that callback. The methods mirror
 * MyCartInteractor's cart calls but use the rep's own callback types.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCartPresentor;

/**
 * Cart and order calls of the sales rep's cart screen.
 */
public interface SalesRepCartInteractor {
    void getTempCartItems(Activity activity, GetTempCartItemsParam getTempCartItemsParam, SalesRepCartPresentor.OnGetCartListItems onGetCartListItems);

    void deleteCartItem(Activity activity, DeleteCartItemParam deleteCartItemParam, SalesRepCartPresentor.OnCartItemDeleteCompleted onCartItemDeleteCompleted);

    /**
     * GetCartCountParam is the body of both /GetCartCount and /GetCartCountRep, so the type alone
     * does not show which count is meant.
     */
    void getCartCount(Activity activity, GetCartCountParam cartCountParam, SalesRepCartPresentor.OnCartCountCompleted onCartCountCompleted);

    void updateProductToCart(Activity activity, UpdateCartItemParam itemParam, SalesRepCartPresentor.OnUpdateCartItem onUpdateCartItem);

    void placeOrder(Activity activity, PlaceOrderParam placeOrderParam, SalesRepCartPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully);

    /**
     * Unlike MyCartInteractor.getAddress, which takes no request, this method takes a
     * GetCustomerAddressRepParam, the /GetRepCustomerAddresses body type.
     */
    void getAddress(Activity activity, GetCustomerAddressRepParam param, SalesRepCartPresentor.OnAddressCompleted onAddressCompleted);
}
