/*
 * Each void method takes the Activity, a request object and a callback nested in
 * SalesRepProductListPresentor. Most share OnComplete, so one listener receives product lists,
 * pantry lists, cart adds, filters and favourite-list results. Only the temp cart, cart count and
 * sort order calls have their own callback types.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductListPresentor;

/**
 * Product, cart and favourite-list calls of the sales rep's product list screen.
 */
public interface SalesRepProductListInteractor {
    /**
     * getProducts is overloaded. A GetProductListParam selects this version, which also takes a
     * show flag, and a GetDefaultPantryListModel selects the one below, matching the two
     * getProducts overloads in ApiEndpointInterface.
     */
    void getProducts(Activity activity, GetProductListParam model, SalesRepProductListPresentor.OnComplete onComplete, boolean show);

    void getTempCartItems(Activity activity, GetTempCartItemsParam model, SalesRepProductListPresentor.OnGetCartListItems onGetCartListItems);

    void getCustomerPantryList(Activity activity, GetRepCustomerPantryParam model, SalesRepProductListPresentor.OnComplete onComplete);

    void getProducts(Activity activity, GetDefaultPantryListModel model, SalesRepProductListPresentor.OnComplete onComplete);

    void addUpdateFavourite(Activity activity, AddUpdatePantryListParam model, SalesRepProductListPresentor.OnComplete onComplete);

    /**
     * Takes the same GetProductListParam as the first getProducts but has no show flag.
     */
    void searchProductsList(Activity activity, GetProductListParam getProductListParam, SalesRepProductListPresentor.OnComplete onComplete);

    void addProductToCart(Activity activity, AddProductToCartParam model, SalesRepProductListPresentor.OnComplete onComplete);

    void getCartCount(Activity activity, GetCartCountParam getCartCountParam, SalesRepProductListPresentor.OnCartCountCompleted onCartCountCompleted);

    /**
     * Takes no request object, although the /GetFilters endpoint posts a GetProductListParam body.
     */
    void getFilter(Activity activity, SalesRepProductListPresentor.OnComplete onComplete);

    void setPantryItemsSortOrder(Activity activity, SetPantryItemsSortOrderParams httpParams, SalesRepProductListPresentor.OnSetPantryItemsSortOrder onSetPantryItemsSortOrder);

    /**
     * productID is passed beside GetFavouriteListParam rather than inside it.
     */
    void getAllLists(Activity activity, GetFavouriteListParam getFavouriteListParam, SalesRepProductListPresentor.OnComplete onComplete, Integer productID);

    void addProductToFavList(Activity activity, AddProductToFavParam addProductToFavParam, SalesRepProductListPresentor.OnComplete onComplete);
}
