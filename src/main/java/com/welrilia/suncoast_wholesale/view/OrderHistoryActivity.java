/*
 * Lists the customer's past orders in the shared list layout and opens OrderDetailActivity for the
 * row tapped. The tap handler is installed before the history request goes out, so it is already
 * in place when the rows arrive.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.OrderHistoryInteractorImpl;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.presentor.OrderHistoryPresentor;

import java.util.ArrayList;

/**
 * The customer's orders; choosing one opens its detail.
 */
public class OrderHistoryActivity extends BaseActivity implements OrderHistoryPresentor.OnGetOrderHistoryCompleted {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_list);
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the rows being the Order objects passed to showList in
                // onGetOrderHistorySucessfully.
                GetOrderHistoryResponse.Order order = (GetOrderHistoryResponse.Order) parent.getItemAtPosition(position);
                // The key "orderID" must match the one OrderDetailActivity reads, and the ID is
                // narrowed with intValue() because that screen reads an int extra.
                startActivity(new Intent(OrderHistoryActivity.this, OrderDetailActivity.class)
                        .putExtra("orderID", order.getOrderID().intValue()));
            }
        });
        GetOrderHistoryParam param = new GetOrderHistoryParam();
        param.setCustomerID(customerID());
        new OrderHistoryInteractorImpl().getOrderHistory(this, param, this);
    }

    @Override
    public void onGetOrderHistorySucessfully(ArrayList<GetOrderHistoryResponse.Order> orders) {
        showList(orders);
    }

    @Override
    public void onGetOrderHistoryFail(String message) {
        show(message);
    }
}
