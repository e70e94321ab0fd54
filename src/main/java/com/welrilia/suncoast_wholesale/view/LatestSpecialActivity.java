/*
 * Customer home screen. On creation it requests the latest specials and the cart count, and it
 * shows the specials as a checkable list. The user can add the checked special to the cart or to a
 * favourite list, or open its detail. The activity is itself the callback for every request, so
 * replies land in the methods below and update the message line, the list or the cart badge.
 * Adding to a list takes two round trips: first the lists are fetched, then the picked list
 * receives the product.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.LatestSpecialInteractorImpl;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.LatestSpecialParam;
import com.welrilia.suncoast_wholesale.presentor.LatestSpecialPresentor;

import java.util.ArrayList;

/**
 * The customer's home: the latest specials and the way to the other customer screens.
 */
public class LatestSpecialActivity extends BaseActivity implements LatestSpecialPresentor.OnGetLatestSpecialResponse,
        LatestSpecialPresentor.OnCompleteProductSuccessfully, LatestSpecialPresentor.OnCartCountCompleted {

    /**
     * One interactor serves every request for the activity's lifetime.
     */
    private final LatestSpecialInteractorImpl interactor = new LatestSpecialInteractorImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_latest_special);
        LatestSpecialParam param = new LatestSpecialParam();
        param.setCustomerID(customerID());
        // The two requests are independent: specials fill the list, and the count fills the badge.
        interactor.latestSpecial(this, param, this);
        loadCartCount();
    }

    private void loadCartCount() {
        GetCartCountParam param = new GetCartCountParam();
        param.setCustomerID(customerID());
        interactor.getCartCount(this, param, this);
    }

    public void addToCart(View view) {
        // chosen shows the hint itself when nothing is checked, so this method just returns.
        GetProductListResponse.Product product = chosen();
        if (product == null) {
            return;
        }
        AddProductToCartParam param = new AddProductToCartParam();
        param.setCustomerID(customerID());
        param.setProductID(product.getProductID());
        // Always adds one unit; the quantity field is not read here.
        param.setQuantity(1);
        interactor.addProductToCart(this, param, this);
    }

    public void addToList(View view) {
        GetProductListResponse.Product product = chosen();
        if (product == null) {
            return;
        }
        GetFavouriteListParam param = new GetFavouriteListParam();
        param.setCustomerID(customerID());
        // The product ID rides along through the interactor and comes back in
        // onSuccessfullyGetList, because the picker dialog needs it after the lists arrive.
        interactor.getAllLists(this, param, this, product.getProductID());
    }

    public void detail(View view) {
        GetProductListResponse.Product product = chosen();
        if (product != null) {
            // intValue unboxes the ID into an int extra under the key productID.
            startActivity(new Intent(this, ProductDetailActivity.class).putExtra("productID", product.getProductID().intValue()));
        }
    }

    public void cart(View view) {
        startActivity(new Intent(this, MyCartActivity.class));
    }

    public void orders(View view) {
        startActivity(new Intent(this, OrderHistoryActivity.class));
    }

    public void notifications(View view) {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    public void profile(View view) {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void getLatestSpecialSuccessfully(ArrayList<GetProductListResponse.Product> specials) {
        showList(specials);
    }

    @Override
    public void getLatestSpecialFail(String message) {
        show(message);
    }

    @Override
    public void onSuccessfullyAdded() {
        show(getString(R.string.added_to_cart));
        // Refreshes the badge after a successful add, so it counts the new line.
        loadCartCount();
    }

    @Override
    public void onSuccessfullyGetList(final ArrayList<GetFavouriteListResponse.FavouriteList> lists, final Integer productID) {
        // which indexes lists directly because choose builds its labels in list order.
        choose(lists, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AddProductToFavParam param = new AddProductToFavParam();
                param.setPantryListID(lists.get(which).getPantryListID());
                param.setProductID(productID);
                interactor.addProductToFavList(LatestSpecialActivity.this, param, LatestSpecialActivity.this);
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
    public void onFail(String message) {
        show(message);
    }

    /**
     * Only this method writes the badge, so it keeps the last count received.
     */
    @Override
    public void onCartCountSuccessfully(Integer count) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.cart_count, count));
    }
}
