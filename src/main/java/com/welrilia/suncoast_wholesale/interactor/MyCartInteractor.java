/*
 * Each method pairs a request object with one of MyCartPresentor's nested callback types and
 * returns nothing, so results arrive only through that callback. Most request types match an
 * ApiEndpointInterface body type. Several methods share a type, though, so the method chosen, not
 * the request object, is what tells those requests apart.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsParam;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.presentor.MyCartPresentor;

/**
 * Cart, order and recurring-order calls of the customer's cart screen.
 */
public interface MyCartInteractor {
    void getTempCartItems(Activity activity, GetTempCartItemsParam param, MyCartPresentor.OnGetCartListItems onGetCartListItems);

    /**
     * Takes the same GetTempCartItemsParam as getTempCartItems but reports through
     * OnGetRecurringCartListItems.
     */
    void getRecurringTempCartItems(Activity activity, GetTempCartItemsParam param, MyCartPresentor.OnGetRecurringCartListItems onGetRecurringCartListItems);

    /**
     * Adding or updating a recurring item and deleting one take the same
     * AddUpdateItemRecurringOrderParam, each with its own callback type.
     */
    void addupdateItemRecurringOrder(Activity activity, AddUpdateItemRecurringOrderParam param, MyCartPresentor.OnAddUpdateRecurringCartListItems onAddUpdateRecurringCartListItems);

    void deleteItemRecurringOrder(Activity activity, AddUpdateItemRecurringOrderParam param, MyCartPresentor.OnDeleteRecurringCartListItems onDeleteRecurringCartListItems);

    /**
     * placeOrder, saveOrder and createRecCartOrder all take a PlaceOrderParam, the body type of
     * both the /PlaceOrder and /ManageRecurringOrders endpoints.
     */
    void placeOrder(Activity activity, PlaceOrderParam param, MyCartPresentor.OnOrderPlaceSuccessfully onOrderPlaceSuccessfully);

    void deleteCartItem(Activity activity, DeleteCartItemParam param, MyCartPresentor.OnCartItemDeleteCompleted onCartItemDeleteCompleted);

    void saveOrder(Activity activity, PlaceOrderParam param, MyCartPresentor.OnSaveOrderCompleted onSaveOrderCompleted);

    void updateProductToCart(Activity activity, UpdateCartItemParam param, MyCartPresentor.OnUpdateCartItem onUpdateCartItem);

    /**
     * Takes no request object, like getCustomerAddresses and getPickupAddresses in
     * ApiEndpointInterface, which send neither body nor query.
     */
    void getAddress(Activity activity, MyCartPresentor.OnAddressCompleted onAddressCompleted);

    void getSavedOrder(Activity activity, GetOrderDetailsParam param, MyCartPresentor.OnGetSavedOrderCompleted onGetSavedOrderCompleted);

    void getCartCount(Activity activity, GetCartCountParam param, MyCartPresentor.OnCartCountCompleted onCartCountCompleted);

    void getSuggestions(Activity activity, GetSuggestionsParam param, MyCartPresentor.OnSuggestionsCompleted onSuggestionsCompleted);

    /**
     * Reports through OnUpdateCartItem, the same callback type as updateProductToCart, so that
     * listener sees both adds and updates.
     */
    void addProductToCart(Activity activity, AddProductToCartParam param, MyCartPresentor.OnUpdateCartItem onUpdateCartItem);

    void createRecCartOrder(Activity activity, PlaceOrderParam param, MyCartPresentor.OnCreateRecOrderSuccessfully onCreateRecOrderSuccessfully);
}
