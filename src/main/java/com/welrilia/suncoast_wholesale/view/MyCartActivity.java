/*
 * Customer cart screen. On creation it requests the cart lines, count, suggestions and addresses,
 * and each reply lands in a callback below that fills the list, the total line, the badge or a
 * spinner. Actions that change the cart reload it on success, and actions that change the
 * recurring cart reload that one, so the list follows whichever cart was changed. The recurring
 * field tracks which cart the list holds, and the Recurring cart button toggles by reading it.
 * Orders, saved orders and recurring orders all use orderParam, so they go to the selected address
 * in the stored order mode.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.MyCartInteractorImpl;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsParam;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsReponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.presentor.MyCartPresentor;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import java.util.ArrayList;

/**
 * The customer's cart: its lines, the delivery address or pickup point, orders, saved orders,
 * suggestions and the recurring cart. The list shows the cart or, after Recurring cart, the
 * recurring cart.
 */
public class MyCartActivity extends BaseActivity implements MyCartPresentor.OnGetCartListItems,
        MyCartPresentor.OnGetRecurringCartListItems, MyCartPresentor.OnAddUpdateRecurringCartListItems,
        MyCartPresentor.OnDeleteRecurringCartListItems, MyCartPresentor.OnOrderPlaceSuccessfully,
        MyCartPresentor.OnCartItemDeleteCompleted, MyCartPresentor.OnSaveOrderCompleted, MyCartPresentor.OnUpdateCartItem,
        MyCartPresentor.OnAddressCompleted, MyCartPresentor.OnGetSavedOrderCompleted, MyCartPresentor.OnCartCountCompleted,
        MyCartPresentor.OnSuggestionsCompleted, MyCartPresentor.OnCreateRecOrderSuccessfully {

    private final MyCartInteractorImpl interactor = new MyCartInteractorImpl();
    /**
     * True only after a recurring cart reply, and false after a cart reply or a cart failure. It
     * changes on replies, not when a request is sent, so a tap before the reply repeats the same
     * load.
     */
    private boolean recurring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_my_cart);
        loadCart();
        interactor.getAddress(this, this);
    }

    /**
     * Reloads the lines, the badge and the suggestions together, so every change to the cart
     * refreshes all three.
     */
    private void loadCart() {
        GetTempCartItemsParam param = new GetTempCartItemsParam();
        param.setCustomerID(customerID());
        interactor.getTempCartItems(this, param, this);
        GetCartCountParam countParam = new GetCartCountParam();
        countParam.setCustomerID(customerID());
        interactor.getCartCount(this, countParam, this);
        GetSuggestionsParam suggestionsParam = new GetSuggestionsParam();
        suggestionsParam.setCustomerID(customerID());
        interactor.getSuggestions(this, suggestionsParam, this);
    }

    private void loadRecurringCart() {
        GetTempCartItemsParam param = new GetTempCartItemsParam();
        param.setCustomerID(customerID());
        interactor.getRecurringTempCartItems(this, param, this);
    }

    /**
     * Uses the line's product ID with the typed quantity, not the line's own quantity; an empty
     * field sends 0.
     */
    private AddUpdateItemRecurringOrderParam recurringParam(GetTempCartItemsResponse.CartItem line) {
        AddUpdateItemRecurringOrderParam param = new AddUpdateItemRecurringOrderParam();
        param.setCustomerID(customerID());
        param.setProductID(line.getProductID());
        param.setQuantity(quantity());
        return param;
    }

    public void updateQuantity(View view) {
        // updateParam returns null and shows a hint when no row is checked.
        UpdateCartItemParam param = updateParam();
        if (param != null) {
            interactor.updateProductToCart(this, param, this);
        }
    }

    public void delete(View view) {
        DeleteCartItemParam param = deleteParam();
        if (param != null) {
            interactor.deleteCartItem(this, param, this);
        }
    }

    /**
     * Switches between delivery (ORDER_MODE 1) and pickup (ORDER_MODE 2) and loads the addresses.
     */
    public void switchMode(View view) {
        // Any stored value other than 1 becomes 1: 1 gives 2, 2 gives 1, and an unset key reads as
        // 1 and gives 2.
        int orderMode = PreferenceHandler.readInteger(this, "ORDER_MODE", 1) == 1 ? 2 : 1;
        PreferenceHandler.writeInteger(this, "ORDER_MODE", orderMode);
        // Reloads the address spinner for the new mode; until the reply arrives, the spinner still
        // shows the previous mode's entries.
        interactor.getAddress(this, this);
    }

    public void placeOrder(View view) {
        interactor.placeOrder(this, orderParam(), this);
    }

    public void saveOrder(View view) {
        PlaceOrderParam param = orderParam();
        // Same parameter as an order, flagged to be saved.
        param.setSaveOrder(true);
        interactor.saveOrder(this, param, this);
    }

    public void savedOrders(View view) {
        GetOrderDetailsParam param = new GetOrderDetailsParam();
        param.setCustomerID(customerID());
        interactor.getSavedOrder(this, param, this);
    }

    public void addSuggestion(View view) {
        // The spinner holds specials followed by suggestive items from onSuggestionSuccess. With
        // no entries nothing is selected, and the method returns.
        GetProductListResponse.Product product =
                (GetProductListResponse.Product) ((Spinner) findViewById(R.id.spSuggestion)).getSelectedItem();
        if (product == null) {
            return;
        }
        AddProductToCartParam param = new AddProductToCartParam();
        param.setCustomerID(customerID());
        param.setProductID(product.getProductID());
        // Adds one unit, as on the home screen.
        param.setQuantity(1);
        interactor.addProductToCart(this, param, this);
    }

    /**
     * Shows the recurring cart, or again the cart when the recurring cart is shown.
     */
    public void recurringCart(View view) {
        // Example: the cart is shown and recurring is false, so the recurring cart loads and
        // onRecSuccesfully sets recurring to true; the next tap loads the cart.
        if (recurring) {
            loadCart();
        } else {
            loadRecurringCart();
        }
    }

    public void addToRecurring(View view) {
        GetTempCartItemsResponse.CartItem line = chosen();
        if (line != null) {
            interactor.addupdateItemRecurringOrder(this, recurringParam(line), this);
        }
    }

    public void removeFromRecurring(View view) {
        GetTempCartItemsResponse.CartItem line = chosen();
        if (line != null) {
            interactor.deleteItemRecurringOrder(this, recurringParam(line), this);
        }
    }

    public void createRecurringOrder(View view) {
        // Creates the recurring order to the selected address in the stored mode, like placing an
        // order.
        interactor.createRecCartOrder(this, orderParam(), this);
    }

    @Override
    public void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Boolean authPayment,
                              Double minCartValue, Boolean couponApplied, Double couponAmount, int recurrCartID) {
        recurring = false;
        showList(cartItems);
        // cart_total is filled with the cart total and the minimum cart value, in that order.
        showTotal(getString(R.string.cart_total, cartTotal, minCartValue));
    }

    @Override
    public void onFail(String message) {
        // A failed load empties the list and puts the message in the total line, so no stale line
        // can be chosen.
        recurring = false;
        showList(new ArrayList<Object>());
        showTotal(message);
    }

    @Override
    public void onRecSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Integer recurrID,
                                 GetTempCartItemsResponse.Result result) {
        recurring = true;
        showList(cartItems);
        // The total line shows the recurring cart number instead of a price.
        showTotal(getString(R.string.recurring_cart_number, recurrID));
    }

    @Override
    public void onRecFail(String message) {
        show(message);
    }

    @Override
    public void onAddUpdateSuccesfully(String message) {
        show(message);
        // Reloads the recurring cart, which also switches the list to it if the cart was shown.
        loadRecurringCart();
    }

    @Override
    public void onAddUpdateFail(String message) {
        show(message);
    }

    @Override
    public void onDeleteSuccesfully(String message) {
        show(message);
        loadRecurringCart();
    }

    @Override
    public void onDeleteFail(String message) {
        show(message);
    }

    @Override
    public void onPlaceOrderSuccessfully(String message) {
        show(message);
        // A placed order changes the cart, so the lines, badge and suggestions reload.
        loadCart();
    }

    @Override
    public void onPlaceOrderFail(String message) {
        show(message);
    }

    @Override
    public void onDeleteItemSuccessfully(String message) {
        show(message);
        loadCart();
    }

    @Override
    public void onDeleteFailItem(String message) {
        show(message);
    }

    @Override
    public void onSaveOrderSucessfully(String message) {
        show(message);
        loadCart();
    }

    @Override
    public void onSaveOrderFail(String message) {
        show(message);
    }

    @Override
    public void onUpdateItem() {
        // The update callback carries no message, so success shows only as the reloaded list.
        loadCart();
    }

    @Override
    public void onUpdateFailCartItem(String message) {
        show(message);
    }

    @Override
    public void onGetAddressSuccessfully(ArrayList<GetCustomerAddressRepResponse.Address> addresses) {
        showAddresses(addresses);
    }

    @Override
    public void onGetNoAddress(ArrayList<GetCustomerAddressRepResponse.Address> addresses) {
        // Ignores the given list and empties the spinner, so a later order carries no address ID.
        showAddresses(new ArrayList<GetCustomerAddressRepResponse.Address>());
        show(getString(R.string.no_address));
    }

    @Override
    public void onGetSavedOrderSuccessfully(ArrayList<GetOrderHistoryResponse.Order> orders) {
        // A null listener makes the dialog list the orders only; a tap just closes it.
        choose(orders, null);
    }

    @Override
    public void onCartCountSuccessfully(Integer count, Double cartTotal, Double volume) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.cart_count, count));
    }

    @Override
    public void onSuggestionSuccess(GetSuggestionsReponse response) {
        // Specials come first, then suggestive items; ArrayList's constructor and addAll throw
        // NullPointerException if either list is null.
        ArrayList<Object> suggestions = new ArrayList<Object>(response.getResult().getSpecials());
        suggestions.addAll(response.getResult().getSuggestiveItems());
        ((Spinner) findViewById(R.id.spSuggestion)).setAdapter(
                new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, suggestions));
    }

    @Override
    public void onCreateRecOrderSuccessfully(String message) {
        show(message);
        // A new recurring order is followed by a reload of the recurring cart, which also switches
        // the list to it.
        loadRecurringCart();
    }

    @Override
    public void onCreateRecOrderFail(String message) {
        show(message);
    }
}
