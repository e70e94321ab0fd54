/*
 * Product screen a sales rep uses for the open customer. It opens on the customer's default
 * favourite list together with the cart. A search, a chosen list or a chosen category then
 * replaces the products shown. onSuccess keeps the last product list and the list ID it came from.
 * Lists, categories and target lists are picked in dialogs whose click handlers send the next
 * request. Sorting sends the whole list's product IDs with one pair swapped and reloads that list
 * on success. Adding to cart reloads the count and the cart summary.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.SalesRepProductListInteractorImpl;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.FilterResponse;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductListPresentor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The open customer's products for the sales rep: the default favourite list first, then a
 * search, another list or a category; with the customer's cart and favourite lists.
 */
public class SalesRepProductListActivity extends BaseActivity implements SalesRepProductListPresentor.OnComplete,
        SalesRepProductListPresentor.OnGetCartListItems, SalesRepProductListPresentor.OnCartCountCompleted,
        SalesRepProductListPresentor.OnSetPantryItemsSortOrder {

    private final SalesRepProductListInteractorImpl interactor = new SalesRepProductListInteractorImpl();
    /**
     * This holds the last product list shown, in display order. moveUp() builds the ID order from
     * it and looks up the chosen row's index in it. It starts empty rather than null.
     */
    private ArrayList<GetProductListResponse.Product> products = new ArrayList<>();
    // The favourite list that the products come from, or null.
    private Integer pantryListID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_sales_rep_product_list);
        GetDefaultPantryListModel model = new GetDefaultPantryListModel();
        model.setCustomerID(customerID());
        // The default list is requested with its own model type rather than GetProductListParam.
        interactor.getProducts(this, model, this);
        loadCart();
    }

    private void loadCart() {
        GetCartCountParam countParam = new GetCartCountParam();
        countParam.setCustomerID(customerID());
        interactor.getCartCount(this, countParam, this);
        GetTempCartItemsParam param = new GetTempCartItemsParam();
        param.setCustomerID(customerID());
        interactor.getTempCartItems(this, param, this);
    }

    private GetProductListParam productListParam() {
        GetProductListParam param = new GetProductListParam();
        // Every product request built here is limited to the open customer through
        // setListCustomerId.
        param.setListCustomerId(customerID());
        return param;
    }

    private void loadList(Integer listID) {
        GetProductListParam param = productListParam();
        param.setPantryListID(listID);
        interactor.getProducts(this, param, this, true);
    }

    public void search(View view) {
        GetProductListParam param = productListParam();
        param.setSearchText(text(R.id.etSearch));
        interactor.searchProductsList(this, param, this);
    }

    public void lists(View view) {
        GetRepCustomerPantryParam param = new GetRepCustomerPantryParam();
        param.setCustomerID(customerID());
        interactor.getCustomerPantryList(this, param, this);
    }

    public void filter(View view) {
        interactor.getFilter(this, this);
    }

    public void addToCart(View view) {
        GetProductListResponse.Product product = chosen();
        if (product == null) {
            return;
        }
        AddProductToCartParam param = new AddProductToCartParam();
        param.setCustomerID(customerID());
        param.setProductID(product.getProductID());
        param.setQuantity(quantity());
        interactor.addProductToCart(this, param, this);
    }

    public void addToList(View view) {
        GetProductListResponse.Product product = chosen();
        if (product == null) {
            return;
        }
        GetFavouriteListParam param = new GetFavouriteListParam();
        param.setCustomerID(customerID());
        // The product ID goes along with the lists request and comes back in onSuccessfullyGetList
        // for the dialog.
        interactor.getAllLists(this, param, this, product.getProductID());
    }

    public void newList(View view) {
        AddUpdatePantryListParam param = new AddUpdatePantryListParam();
        param.setCustomerID(customerID());
        param.setListName(text(R.id.etListName));
        interactor.addUpdateFavourite(this, param, this);
    }

    /**
     * Moves the chosen product of the shown favourite list one place up.
     */
    public void moveUp(View view) {
        GetProductListResponse.Product product = chosen();
        if (product == null) {
            return;
        }
        // The IDs are copied from products, the last list received, in the same order as shown.
        ArrayList<Integer> productIDs = new ArrayList<>();
        for (GetProductListResponse.Product listed : products) {
            productIDs.add(listed.getProductID());
        }
        // indexOf compares with equals, so the chosen row has to be one of the objects in
        // products.
        int index = products.indexOf(product);
        // The first row, at index 0, cannot move up, and the unchanged order is still sent. For
        // example, [A, B, C] with C chosen gives index 2 and sends [A, C, B].
        if (index > 0) {
            Collections.swap(productIDs, index, index - 1);
        }
        SetPantryItemsSortOrderParams params = new SetPantryItemsSortOrderParams();
        // pantryListID comes from the last product reply, so the new order applies to the list
        // that reply described.
        params.setPantryListID(pantryListID);
        params.setProductIDs(productIDs);
        interactor.setPantryItemsSortOrder(this, params, this);
    }

    public void cart(View view) {
        startActivity(new Intent(this, SalesRepCartActivity.class));
    }

    public void searchScreen(View view) {
        startActivity(new Intent(this, SalesRepSearchProductActivity.class));
    }

    @Override
    public void onSuccess(GetProductListResponse response) {
        // Both fields follow the latest reply, whichever kind of load produced it, and moveUp and
        // the sort reload work from them.
        products = response.getResult().getProducts();
        pantryListID = response.getResult().getPantryListID();
        showList(products);
    }

    @Override
    public void onSuccess() {
        show(getString(R.string.list_saved));
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    @Override
    public void onSuccessfullyList(final GetRepCustomerPantryResponse response) {
        choose(response.getResult(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped index picks from the same result list the dialog was built from.
                loadList(response.getResult().get(which).getPantryListID());
            }
        });
    }

    @Override
    public void onPantryFail(String message) {
        show(message);
    }

    @Override
    public void onFailMessage(String message) {
        show(message);
    }

    @Override
    public void onSearchProductFail(String message) {
        show(message);
    }

    @Override
    public void onSuccessfullyAdded(Integer cartID) {
        show(getString(R.string.added_to_cart));
        // loadCart() refreshes both the count badge and the cart summary text.
        loadCart();
    }

    @Override
    public void onFilterSuccess(final ArrayList<FilterResponse.Category> categories) {
        choose(categories, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GetProductListParam param = productListParam();
                param.setCategoryID(categories.get(which).getCategoryID());
                // A category load goes through the same getProducts call, with the same trailing
                // true, as a list load in loadList().
                interactor.getProducts(SalesRepProductListActivity.this, param, SalesRepProductListActivity.this, true);
            }
        });
    }

    @Override
    public void onFilterFail() {
        show(getString(R.string.no_filters));
    }

    @Override
    public void onSuccessfullyGetList(final ArrayList<GetFavouriteListResponse.FavouriteList> lists, final Integer productID) {
        choose(lists, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddProductToFavParam param = new AddProductToFavParam();
                param.setPantryListID(lists.get(which).getPantryListID());
                param.setProductID(productID);
                interactor.addProductToFavList(SalesRepProductListActivity.this, param, SalesRepProductListActivity.this);
            }
        });
    }

    @Override
    public void onSuccessfullyGetListFail(String message) {
        show(message);
    }

    @Override
    public void productAddedFavSuccesfully() {
        show(getString(R.string.added_to_list));
    }

    @Override
    public void onAddProductFail(String message) {
        show(message);
    }

    @Override
    public void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal) {
        StringBuilder cart = new StringBuilder();
        // Each cart line's string form is written on its own line, followed by the total. For
        // example, two lines give "line1\nline2\n" and then the formatted total.
        for (GetTempCartItemsResponse.CartItem line : cartItems) {
            cart.append(line).append('\n');
        }
        ((TextView) findViewById(R.id.tvCart)).setText(cart.append(getString(R.string.price_total, cartTotal)));
    }

    @Override
    public void onCartCountSuccessfully(Integer count, Double totalPrice) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.rep_cart_count, count, totalPrice));
    }

    @Override
    public void onPantrySortingSuccess(String message) {
        show(message);
        // The list is reloaded so the rows appear in the order the server now holds.
        loadList(pantryListID);
    }

    @Override
    public void onPantrySortingFail(String message) {
        show(message);
    }
}
