/*
 * Sends each request behind the sales-rep product list screen to the remote service and turns the
 * reply into a call on the presenter callback passed with that request. Every method builds its
 * own RetroUtils adapter and ApiEndpointInterface proxy and an anonymous Retrofit Callback, so no
 * state is shared and calls can be made in any order or overlap. Success handlers decide the
 * outcome in one of three ways: whether the result list is non-empty, what the responseCode holds,
 * or what the message text says. Failure handlers all follow the same 401 pattern and otherwise
 * pass the server_error string resource to the matching fail callback.
 */
package com.welrilia.suncoast_wholesale.interactorimpl;

import android.app.Activity;
import android.util.Log;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.api.ApiEndpointInterface;
import com.welrilia.suncoast_wholesale.api.RetroUtils;
import com.welrilia.suncoast_wholesale.interactor.SalesRepProductListInteractor;
import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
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
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SessionTimeOutError;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderResponse;
import com.welrilia.suncoast_wholesale.presentor.SalesRepProductListPresentor;
import com.welrilia.suncoast_wholesale.utils.DialogUtils;
import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sales-rep side of the product list screen. Every call is asynchronous through Retrofit and
 * reports back only through the presenter callbacks passed in. A failure with an HTTP 401 response
 * is handled by trying to read the error body as SessionTimeOutError. Only if that succeeds is the
 * logout popup shown.
 */
public class SalesRepProductListInteractorImpl implements SalesRepProductListInteractor
{
    /**
     * Fetches products for the given query and passes the whole response to onSuccess only when
     * the result holds at least one product. A missing result, a null product list or an empty one
     * all go to onFail with the server's message, so an empty page reaches the presenter as a
     * failure rather than as an empty list.
     */
    @Override
    public void getProducts(final Activity activity, GetProductListParam model, final SalesRepProductListPresentor.OnComplete onComplete, boolean show)
    {
        // A new adapter and service proxy are made for this request from the activity and the
        // service base address. The call returns at once, and the outcome arrives later in success
        // or failure.
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getProducts(model, new Callback<GetProductListResponse>() {
                    @Override
                    public void success(GetProductListResponse getProductListResponse, Response response) {
                        // The checks run left to right and short-circuit, so getProducts() is read
                        // only once getResult() is non-null, and size() only once the list is
                        // non-null. For example, a result with zero products fails the size() > 0
                        // test and takes the else branch.
                        if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0) {
                            onComplete.onSuccess(getProductListResponse);

                        } else {
                            // The message is read from the reply even when getResult() is null, so
                            // the presenter gets the server's own text for an empty or missing
                            // page.
                            onComplete.onFail(getProductListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only a 401 reply is treated as a session timeout. If getBodyAs throws, the
                        // presenter gets the generic server_error string.
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                // The popup is shown on the activity captured by the final
                                // parameter, and on this path onComplete is not called for this
                                // request.
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                // The string resource is looked up through the captured activity
                                // when the reply arrives, not when the request was made.
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
                                try {
                                    SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                    DialogUtils.showLogoutPopup(activity);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    onComplete.onFail(activity.getString(R.string.server_error));
                                }
                            } else {
                                // With no 401 reply (for example a network failure or a server
                                // error), the presenter gets the generic server_error string.
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }
                    }
                });
    }

    /**
     * Loads the temporary cart and passes the item list together with the cart total to
     * onSuccesfully. If the result is missing or holds no items, onFail gets the server's message,
     * so an empty cart reaches the presenter through the failure callback.
     */
    @Override
    public void getTempCartItems(final Activity activity, GetTempCartItemsParam model, final SalesRepProductListPresentor.OnGetCartListItems onGetCartListItems)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class).getTempCartItems(model, new Callback<GetTempCartItemsResponse>() {

            @Override
            public void success(GetTempCartItemsResponse getTempCartItemsResponse, Response response) {
                if (getTempCartItemsResponse.getResult() != null && getTempCartItemsResponse.getResult().getCartItems() != null && getTempCartItemsResponse.getResult().getCartItems().size() > 0) {
                    // The list and the total come from the same result object, so the total passed
                    // always belongs to the items passed with it.
                    onGetCartListItems.onSuccesfully(getTempCartItemsResponse.getResult().getCartItems(), getTempCartItemsResponse.getResult().getCartTotal());

                } else {
                    onGetCartListItems.onFail(getTempCartItemsResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        // After a readable 401 body only the popup appears, and onGetCartListItems
                        // gets no reply for this request.
                        DialogUtils.showLogoutPopup(activity);
                    }catch (Exception e){
                        e.printStackTrace();
                        onGetCartListItems.onFail(activity.getString(R.string.server_error));
                    }
                }
                else {
                    // A failure without a 401 reply is logged and reported to onGetCartListItems.
                    Log.e("error",error.toString());
                    onGetCartListItems.onFail(activity.getString(R.string.server_error));
                }

            }
        });

    }


    /**
     * Fetches a customer's pantry lists for the rep. Unlike the product calls, it also guards
     * against a null response body. It reports through onSuccessfullyList and onPantryFail instead
     * of onSuccess and onFail, so pantry outcomes stay apart from product outcomes on the shared
     * OnComplete callback.
     */
    @Override
    public void getCustomerPantryList(final Activity activity, GetRepCustomerPantryParam model, final SalesRepProductListPresentor.OnComplete onComplete)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getRepCustomerPantryList(model, new Callback<GetRepCustomerPantryResponse>() {

                    @Override
                    public void success(GetRepCustomerPantryResponse getRepCustomerPantryResponse, Response response) {
                        if (getRepCustomerPantryResponse != null && getRepCustomerPantryResponse.getResult()!=null&&getRepCustomerPantryResponse.getResult().size()>0) {
                                // The whole response object is handed on, not just the result
                                // list.
                                onComplete.onSuccessfullyList(getRepCustomerPantryResponse);
                        } else {
                            // A null body carries no message to forward, so the server_error
                            // resource text is used instead. A non-null body with a missing or
                            // empty result forwards the server's own message.
                            onComplete.onPantryFail(getRepCustomerPantryResponse != null ? getRepCustomerPantryResponse.getMessage() : activity.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A 401 reply shows the logout popup. Any other failure reaches
                        // onPantryFail with server_error.
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onPantryFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            // Transport failures use the same onPantryFail callback as an empty
                            // reply, so the presenter sees one failure path for pantry loads.
                            onComplete.onPantryFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }


    /**
     * Follows the same flow as the GetProductListParam overload but sends a
     * GetDefaultPantryListModel through the matching getProducts endpoint overload. Outcomes reach
     * onSuccess and onFail under the same non-empty-product rule.
     */
    @Override
    public void getProducts(final Activity activity, GetDefaultPantryListModel model, final SalesRepProductListPresentor.OnComplete onComplete) {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getProducts(model, new Callback<GetProductListResponse>() {
                    @Override
                    public void success(GetProductListResponse getProductListResponse, Response response)
                    {
                        if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0) {
                            onComplete.onSuccess(getProductListResponse);

                        } else {
                            // An empty default list is reported through onFail with the server's
                            // message, exactly like a failed query in the other overload.
                            onComplete.onFail(getProductListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            // Without a 401 reply, the presenter gets the generic server_error
                            // string.
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * Creates or updates a favourite list and splits the reply three ways by responseCode. A code
     * containing "200" calls onSuccess with no arguments, one containing "202" passes the message
     * to onFailMessage, and any other code passes it to onFail.
     */
    @Override
    public void addUpdateFavourite(final Activity activity, AddUpdatePantryListParam model, final SalesRepProductListPresentor.OnComplete onComplete)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .addUpdateFavouriteList(model, new Callback<AddUpdateFavouriteListResponse>() {
                    @Override
                    public void success(AddUpdateFavouriteListResponse addUpdateFavouriteListResponse, Response response)
                    {
                        // Because the "200" test runs first, a code that matched both tests would
                        // take the success branch and never reach the "202" check.
                        if (addUpdateFavouriteListResponse.getResponseCode().contains("200")) {
                            onComplete.onSuccess();
                        }
                        else if (addUpdateFavouriteListResponse.getResponseCode().contains("202"))
                        {
                            // A 202 reply has its own callback, so the presenter can show its
                            // message apart from other non-200 replies.
                            onComplete.onFailMessage(addUpdateFavouriteListResponse.getMessage());
                        }
                        else {
                            onComplete.onFail(addUpdateFavouriteListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            // Transport failures, and a 401 whose body cannot be read, reach the
                            // same onFail as a rejected reply, carrying the server_error text
                            // instead of a server message.
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * Runs a product search through the same getProducts endpoint as the list load. A missing or
     * empty result goes to onSearchProductFail rather than onFail, so a search with no matches and
     * a transport failure reach different callbacks.
     */
    @Override
    public void searchProductsList(final Activity activity, GetProductListParam getProductListParam, final SalesRepProductListPresentor.OnComplete onComplete)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getProducts(getProductListParam, new Callback<GetProductListResponse>() {
                    @Override
                    public void success(GetProductListResponse getProductListResponse, Response response) {
                        if (getProductListResponse.getResult() != null && getProductListResponse.getResult().getProducts() != null && getProductListResponse.getResult().getProducts().size() > 0)
                        {
                            onComplete.onSuccess(getProductListResponse);
                        }
                        else {
                            onComplete.onSearchProductFail(getProductListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * Adds a product to the cart and passes the new cart ID to onSuccessfullyAdded. Transport
     * failures and an unreadable 401 body go to onFail with server_error.
     */
    @Override
    public void addProductToCart(final Activity activity, AddProductToCartParam model,
                                 final SalesRepProductListPresentor.OnComplete onComplete)
    {

        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .addToCart(model, new Callback<AddProducttoCartResponse>() {
                    @Override
                    public void success(AddProducttoCartResponse addProducttoCartResponse, Response response) {

                        // Success is read from the message text. Only a message containing
                        // "Success" reaches onSuccessfullyAdded, and any other reply reaches onFail
                        // with the server's message.
                        if (addProducttoCartResponse.getMessage() != null && addProducttoCartResponse.getMessage().contains("Success")) {


                            // Because the test uses String.contains, it is a case-sensitive
                            // substring match: a message such as "Added Successfully" passes, but
                            // one reading only "success" in lower case goes to onFail.
                            onComplete.onSuccessfullyAdded(addProducttoCartResponse.getResult().getCartID());

                        }
                        else {
                            // When the reply has no message, the null-check fails and onFail is
                            // called with that null message.
                            onComplete.onFail(addProducttoCartResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }
                        else {
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });

    }

    /**
     * Fetches the rep's cart item count and total price. Only a responseCode containing "200"
     * produces a call, with both values taken from the result. Any other code produces no
     * callback.
     */
    @Override
    public void getCartCount(final Activity activity, GetCartCountParam getCartCountParam, final SalesRepProductListPresentor.OnCartCountCompleted onCartCountCompleted)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getCartCountRep(getCartCountParam, new Callback<SalesRepGetCartCountResponse>() {
                    @Override
                    public void success(SalesRepGetCartCountResponse salesRepGetCartCountResponse, Response response)
                    {
                        if (salesRepGetCartCountResponse.getResponseCode().contains("200"))
                        {
                            // Count and total are read from one result object, so they describe
                            // the same cart state.
                            onCartCountCompleted.onCartCountSuccessfully(salesRepGetCartCountResponse.getResult().getCount(),salesRepGetCartCountResponse.getResult().getTotalPrice());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only a 401 reply is acted on here. Other failures produce no callback.
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){e.printStackTrace();}
                        }
                    }
                });
    }

    /**
     * Builds its own request instead of taking one from the caller. The only field set is the list
     * customer ID, read from preferences under CUSTOMER_ID, with 0 used when none is stored.
     */
    @Override
    public void getFilter(final Activity activity, final SalesRepProductListPresentor.OnComplete onComplete)
    {
        GetProductListParam param = new GetProductListParam();
        // With no saved customer, the request goes out with customer ID 0, and the filters
        // returned are whatever the server gives for that value.
        param.setListCustomerId(PreferenceHandler.readInteger(
                activity, PreferenceHandler.CUSTOMER_ID, 0));

        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getFilters(param, new Callback<FilterResponse>() {
                    @Override
                    public void success(FilterResponse filterResponse, Response response)
                    {
                        // onFilterFail takes no message, so an empty filter list and a failed
                        // request look the same to the presenter.
                        if (filterResponse.getResult() != null && filterResponse.getResult().size() > 0)
                        {
                            onComplete.onFilterSuccess(filterResponse.getResult());
                        }
                        else {
                            onComplete.onFilterFail();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                // A 401 whose body cannot be read ends in the same onFilterFail
                                // call as every other failure here.
                                onComplete.onFilterFail();
                            }
                        }
                        else
                        {
                            onComplete.onFilterFail();
                        }
                    }
                });

    }

    /**
     * Saves a new order for pantry items. Both the success and the failure callback carry a
     * message: the server's text on a reply, or the server_error resource on a transport failure
     * or an unreadable 401 body.
     */
    @Override
    public void setPantryItemsSortOrder(final Activity activity, SetPantryItemsSortOrderParams httpParams, final SalesRepProductListPresentor.OnSetPantryItemsSortOrder onSetPantryItemsSortOrder)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .setPantryItemsSortOrder(httpParams, new Callback<SetPantryItemsSortOrderResponse>() {
                    @Override
                    public void success(SetPantryItemsSortOrderResponse setPantryItemsSortOrderResponse, Response response)
                    {
                        // A code containing "200" reports success with the server's message. Any
                        // other code, for example one containing "500", goes to
                        // onPantrySortingFail with that message.
                        if (setPantryItemsSortOrderResponse.getResponseCode().contains("200"))
                        {
                            onSetPantryItemsSortOrder.onPantrySortingSuccess(setPantryItemsSortOrderResponse.getMessage());
                        }
                        else {
                            onSetPantryItemsSortOrder.onPantrySortingFail(setPantryItemsSortOrderResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                // After a readable 401 body, onSetPantryItemsSortOrder gets
                                // neither its success nor its failure call for this request.
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onSetPantryItemsSortOrder.onPantrySortingFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            // Without a 401 reply, the sorting failure callback receives the
                            // generic server_error string.
                            onSetPantryItemsSortOrder.onPantrySortingFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * Loads the favourite lists and echoes productID back unchanged with them to
     * onSuccessfullyGetList. productID is not passed to the endpoint call. It is only captured by
     * the final parameter, so the reply can be matched to the product that asked for the lists.
     */
    @Override
    public void getAllLists(final Activity activity, GetFavouriteListParam getFavouriteListParam, final SalesRepProductListPresentor.OnComplete onComplete, final Integer productID)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .getFavouriteList(getFavouriteListParam, new Callback<GetFavouriteListResponse>() {
                    @Override
                    public void success(GetFavouriteListResponse getFavouriteListResponse, Response response)
                    {
                        if (getFavouriteListResponse.getResult() != null&&getFavouriteListResponse.getResult().size()>0)
                        {
                            onComplete.onSuccessfullyGetList(getFavouriteListResponse.getResult(),productID);
                        }
                        else {
                            // A missing or empty list goes to onSuccessfullyGetListFail with the
                            // server's message, while transport failures go to onFail, so the two
                            // cases reach different callbacks.
                            onComplete.onSuccessfullyGetListFail(getFavouriteListResponse.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error)
                    {
                        if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                            try {
                                SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                                DialogUtils.showLogoutPopup(activity);
                            }catch (Exception e){
                                e.printStackTrace();
                                onComplete.onFail(activity.getString(R.string.server_error));
                            }
                        }else {
                            onComplete.onFail(activity.getString(R.string.server_error));
                        }
                    }
                });
    }

    /**
     * Adds one product to a favourite list. A responseCode containing "200" calls
     * productAddedFavSuccesfully with no data, any other code passes the server's message to
     * onAddProductFail, and transport failures use onFail with server_error.
     */
    @Override
    public void addProductToFavList(final Activity activity, AddProductToFavParam addProductToFavParam, final SalesRepProductListPresentor.OnComplete onComplete)
    {
        RetroUtils.getHostAdapter(activity, "https://api.wholesale.example/service")
                .create(ApiEndpointInterface.class)
                .addProductToFavList(addProductToFavParam, new Callback<AllProductToFavResponse>() {
            @Override
            public void success(AllProductToFavResponse allProductToFavResponse, Response response) {
                if (allProductToFavResponse.getResponseCode().contains("200"))
                {
                    onComplete.productAddedFavSuccesfully();
                }
                else {
                    onComplete.onAddProductFail(allProductToFavResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(error.getResponse() != null && error.getResponse().getStatus() == 401) {
                    try {
                        SessionTimeOutError errorRes = (SessionTimeOutError) error.getBodyAs(SessionTimeOutError.class);
                        // Only the popup follows a readable 401 body, and no OnComplete method is
                        // called for this add.
                        DialogUtils.showLogoutPopup(activity);
                    }catch (Exception e){
                        e.printStackTrace();
                        onComplete.onFail(activity.getString(R.string.server_error));
                    }
                }else {
                    onComplete.onFail(activity.getString(R.string.server_error));
                }
            }
        });

    }


}
