/*
 * Lets a sales rep search the product catalogue and open one product's detail screen. search
 * builds a GetProductListParam from customerID() and the text in etSearch, then passes it to
 * SalesRepSearchProductInteractorImpl with this activity as the callback. The interactor answers
 * through onSuccess, which hands the products to showList, or through onFail, which shows its
 * message. detail opens ProductDetailActivity for the row chosen() returns.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.SalesRepSearchProductInteractorImpl;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.presentor.SalesRepSearchProductPresentor;

/**
 * Searches the catalogue at the open customer's prices and opens a product's detail.
 */
public class SalesRepSearchProductActivity extends BaseActivity implements SalesRepSearchProductPresentor.OnComplete {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_sales_rep_search_product);
    }

    public void search(View view) {
        GetProductListParam param = new GetProductListParam();
        param.setListCustomerId(customerID());
        param.setSearchText(text(R.id.etSearch));
        // The activity is passed twice: once as the context for the request and once as the
        // OnComplete listener, so the result arrives later in onSuccess or onFail rather than as a
        // return value.
        new SalesRepSearchProductInteractorImpl().getProducts(this, param, this);
    }

    public void detail(View view) {
        GetProductListResponse.Product product = chosen();
        // chosen() can give null, and pressing detail then does nothing.
        if (product != null) {
            // ProductDetailActivity receives the ID as an int extra under the key "productID",
            // unboxed from getProductID().
            startActivity(new Intent(this, ProductDetailActivity.class).putExtra("productID", product.getProductID().intValue()));
        }
    }

    @Override
    public void onSuccess(GetProductListResponse response) {
        showList(response.getResult().getProducts());
    }

    @Override
    public void onFail(String message) {
        show(message);
    }
}
