/*
 * Shows one product, identified by the "productID" extra. It offers add to cart, add to or remove
 * from a favourite list, an item enquiry and a special price, all for the current customer. The
 * detail and the cart count are requested on open, and the count is fetched again after a
 * successful add to cart. Changing a list takes two steps: pickList() records the direction in
 * removing and fetches the customer's lists. The dialog built in onSuccessfullyGetList then sends
 * the add or the delete for the list tapped.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.ProductDetailInteractorImpl;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.presentor.ProductDetailPresenter;
import com.welrilia.suncoast_wholesale.presentor.ProductListPresenter;

import java.util.ArrayList;

/**
 * One product at the customer's price, with cart, favourite list, enquiry and special price
 * actions. It opens with the extra productID.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailPresenter.GetProductDetailOnComplete,
        ProductDetailPresenter.OnComplete, ProductDetailPresenter.OnCartCountCompleted,
        ProductDetailPresenter.OnAddSpecialPriceCompleted, ProductDetailPresenter.onUnFavorite,
        ProductListPresenter.OnSendEnquiryCompleted {

    private final ProductDetailInteractorImpl interactor = new ProductDetailInteractorImpl();
    private int productID;
    // Whether the list picked next loses the product instead of gaining it.
    private boolean removing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_product_detail);
        // A missing extra gives 0, which is used unchanged in every request below.
        productID = getIntent().getIntExtra("productID", 0);
        GetProductDetailParam param = new GetProductDetailParam();
        param.setCustomerID(customerID());
        param.setProductID(productID);
        interactor.getProductDetail(this, param, this);
        loadCartCount();
    }

    private void loadCartCount() {
        GetCartCountParam param = new GetCartCountParam();
        param.setCustomerID(customerID());
        interactor.getCartCount(this, param, this);
    }

    public void addToCart(View view) {
        AddProductToCartParam param = new AddProductToCartParam();
        param.setCustomerID(customerID());
        param.setProductID(productID);
        param.setQuantity(quantity());
        interactor.addProductToCart(this, param, this);
    }

    public void addToList(View view) {
        pickList(false);
    }

    public void removeFromList(View view) {
        pickList(true);
    }

    private void pickList(boolean remove) {
        // This must be set before the lists request. The click handler reads it only after the
        // reply comes back and the user taps, so a second pickList() call before that tap changes
        // what the tap does.
        removing = remove;
        GetFavouriteListParam param = new GetFavouriteListParam();
        param.setCustomerID(customerID());
        // The product ID is handed to the interactor and comes back as the productID argument of
        // onSuccessfullyGetList.
        interactor.getAllLists(this, param, this, productID);
    }

    public void sendEnquiry(View view) {
        SendItemEnquiryParam param = new SendItemEnquiryParam();
        param.setCustomerID(customerID());
        param.setProductID(productID);
        param.setEnquiry(text(R.id.etEnquiry));
        interactor.sendItemEnquiy(this, param, this);
    }

    public void setSpecialPrice(View view) {
        AddSpecialPriceParam param = new AddSpecialPriceParam();
        param.setCustomerID(customerID());
        param.setProductID(productID);
        // The "0" prefix makes an empty field parse as 0.0, while "12.5" becomes "012.5" and still
        // parses as 12.5. Text that is not a number makes parseDouble throw NumberFormatException.
        param.setSpecialPrice(Double.parseDouble("0" + text(R.id.etPrice)));
        interactor.addSpecialPrice(this, param, this);
    }

    /**
     * The detail text is the product's own string form, then a newline, then its description.
     */
    @Override
    public void onGetProductDetailSuccess(GetProductDetailResponse.Result result) {
        ((TextView) findViewById(R.id.tvDetail)).setText(result.getProduct() + "\n" + result.getProduct().getDescription());
    }

    @Override
    public void onGetProductDetailFail(String message) {
        show(message);
    }

    @Override
    public void onSuccessfullyAdded() {
        show(getString(R.string.added_to_cart));
        // Only the cart count is refreshed, and the detail text stays as it was.
        loadCartCount();
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    /**
     * The productID parameter hides the field of the same name; it is the value that pickList()
     * passed to getAllLists.
     */
    @Override
    public void onSuccessfullyGetList(final ArrayList<GetFavouriteListResponse.FavouriteList> lists, final Integer productID) {
        choose(lists, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The tapped index is used directly on lists, so the dialog must show the lists in
                // the same order.
                Integer pantryListID = lists.get(which).getPantryListID();
                // The flag is read at tap time, not when the lists arrived.
                if (removing) {
                    DeleteItemFromPantryParam param = new DeleteItemFromPantryParam();
                    param.setPantryListID(pantryListID);
                    param.setProductID(productID);
                    interactor.unFavoriteItem(ProductDetailActivity.this, param, ProductDetailActivity.this);
                } else {
                    AddProductToFavParam param = new AddProductToFavParam();
                    param.setPantryListID(pantryListID);
                    param.setProductID(productID);
                    interactor.addProductToFavList(ProductDetailActivity.this, param, ProductDetailActivity.this);
                }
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
    public void onCartCountSuccessfully(Integer count) {
        ((TextView) findViewById(R.id.tvCartCount)).setText(getString(R.string.cart_count, count));
    }

    @Override
    public void onAddSpecialPriceSuccess(String message) {
        show(message);
    }

    @Override
    public void onAddSpecialPriceFail(String message) {
        show(message);
    }

    @Override
    public void onUnFavoriteSuccess() {
        show(getString(R.string.removed_from_list));
    }

    @Override
    public void onUnFavoriteFailure(String message) {
        show(message);
    }

    @Override
    public void onSendEnquirySuccess(String message) {
        show(message);
    }

    @Override
    public void onSendEnquiryFail(String message) {
        show(message);
    }
}
