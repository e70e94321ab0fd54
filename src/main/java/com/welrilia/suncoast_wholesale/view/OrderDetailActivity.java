/*
 * Loads one order's lines and the customer's cart count when the screen opens, and lets the user
 * reorder the whole order. The order ID comes from the "orderID" extra, which OrderHistoryActivity
 * puts on its intent, and is kept in a field for reorder(). A successful reorder shows a message
 * and requests the cart count again so the badge includes the added lines.
 */
package com.welrilia.suncoast_wholesale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.OrderDetailInteractorImpl;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.presentor.OrderDetailPresentor;

import java.util.ArrayList;

/**
 * The lines of one order, opened with the extra orderID, and a reorder of them.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailPresentor.OnGetCartListItems,
        OrderDetailPresentor.OnOrderPlaceSuccessfully, OrderDetailPresentor.OnCartCountCompleted {

    private final OrderDetailInteractorImpl interactor = new OrderDetailInteractorImpl();
    private int orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_order_detail);
        // Without the extra the ID is 0, and it is still sent to the server as is.
        orderID = getIntent().getIntExtra("orderID", 0);
        GetOrderDetailParam param = new GetOrderDetailParam();
        param.setOrderID(orderID);
        interactor.getOrderDetail(this, param, this);
        // Both requests start together and their callbacks can arrive in either order.
        loadCartCount();
    }

    private void loadCartCount() {
        GetCartCountParam param = new GetCartCountParam();
        param.setCustomerID(customerID());
        interactor.getCartCount(this, param, this);
    }

    public void reorder(View view) {
        ReorderParam param = new ReorderParam();
        param.setOrderID(orderID);
        interactor.reOrder(this, param, this);
    }

    @Override
    public void onSuccesfully(ArrayList<GetTempCartItemsResponse.CartItem> lines) {
        showList(lines);
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    @Override
    public void onPlaceOrderSuccessfully() {
        show(getString(R.string.reordered));
        // Only the count is refreshed, and the order lines on screen stay as they were.
        loadCartCount();
    }

    @Override
    public void onPlaceOrderFail(String message) {
        show(message);
    }

    @Override
    public void onCartCountSuccessfully(Integer count) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.cart_count, count));
    }
}
