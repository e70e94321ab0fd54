/*
 * Shows the open customer's cart for a sales rep, with its total, the item count and the
 * customer's addresses. The rep can change a quantity, delete a line or place the order.
 * loadCart() requests the lines and the count together, and every successful change calls it again
 * so both follow the server. The addresses are fetched only once, when the screen opens. The
 * update and delete parameters come from the base screen, and those actions send nothing when it
 * returns null.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.SalesRepCartInteractorImpl;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCartPresentor;

import java.util.ArrayList;

/**
 * The open customer's cart, as the sales rep sees it, and its order.
 */
public class SalesRepCartActivity extends BaseActivity implements SalesRepCartPresentor.OnGetCartListItems,
        SalesRepCartPresentor.OnCartItemDeleteCompleted, SalesRepCartPresentor.OnCartCountCompleted,
        SalesRepCartPresentor.OnUpdateCartItem, SalesRepCartPresentor.OnOrderPlaceSuccessfully,
        SalesRepCartPresentor.OnAddressCompleted {

    private final SalesRepCartInteractorImpl interactor = new SalesRepCartInteractorImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_sales_rep_cart);
        // The cart and the addresses are requested back to back, and their replies can come in any
        // order.
        loadCart();
        GetCustomerAddressRepParam param = new GetCustomerAddressRepParam();
        param.setCustomerID(customerID());
        interactor.getAddress(this, param, this);
    }

    private void loadCart() {
        GetTempCartItemsParam param = new GetTempCartItemsParam();
        param.setCustomerID(customerID());
        interactor.getTempCartItems(this, param, this);
        GetCartCountParam countParam = new GetCartCountParam();
        countParam.setCustomerID(customerID());
        // The count reply fills the count badge, separate from the line list and total set by the
        // cart reply.
        interactor.getCartCount(this, countParam, this);
    }

    public void updateQuantity(View view) {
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

    public void placeOrder(View view) {
        interactor.placeOrder(this, orderParam(), this);
    }

    @Override
    public void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> cartItems, Double cartTotal, Boolean authPayment) {
        showList(cartItems);
        // The total fills its own slot, apart from the toast-style messages used by the other
        // callbacks.
        showTotal(getString(R.string.price_total, cartTotal));
    }

    @Override
    public void onFail(String message) {
        // The empty list clears any rows left from an earlier load, and the total slot shows the
        // failure message in place of an amount.
        showList(new ArrayList<Object>());
        showTotal(message);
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
    public void onCartCountSuccessfully(Integer count, Double totalPrice) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.rep_cart_count, count, totalPrice));
    }

    @Override
    public void onUpdateItem(Double priceTotal) {
        // The new total is only shown as a message; loadCart() then redraws the lines and the
        // count from the server.
        show(getString(R.string.price_total, priceTotal));
        loadCart();
    }

    @Override
    public void onUpdateFailCartItem(String message) {
        show(message);
    }

    @Override
    public void onPlaceOrderSuccessfully(String message) {
        show(message);
        // After the order is placed the cart is loaded again, so the screen shows what the server
        // now holds.
        loadCart();
    }

    @Override
    public void onPlaceOrderFail(String message) {
        show(message);
    }

    @Override
    public void onGetAddressSuccessfully(ArrayList<GetCustomerAddressRepResponse.Address> addresses) {
        showAddresses(addresses);
    }

    @Override
    public void onGetNoAddress(String message) {
        show(message);
    }
}
