/*
 * Declares every server call as a Retrofit 1 method that the adapter from RetroUtils turns into an
 * HTTP request. The annotation gives the verb and a path that is appended to the adapter's
 * endpoint, and the final Callback receives either the parsed reply or a failure. Most calls post
 * a request object, which the adapter's default Gson converter writes as the JSON body, and read
 * the reply the same way into the response class. Login alone sends form fields, while the
 * notification lists and the two parameterless address calls use GET. Every method is void, so
 * results only ever arrive through the callback, and the interface keeps no state between calls.
 */
package com.welrilia.suncoast_wholesale.api;

import com.welrilia.suncoast_wholesale.model.AddProductToCartParam;
import com.welrilia.suncoast_wholesale.model.AddProductToFavParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceParam;
import com.welrilia.suncoast_wholesale.model.AddSpecialPriceResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdateFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.AddUpdateItemRecurringOrderParam;
import com.welrilia.suncoast_wholesale.model.AddUpdatePantryListParam;
import com.welrilia.suncoast_wholesale.model.AddUpdateRecCartResponse;
import com.welrilia.suncoast_wholesale.model.AllProductToFavResponse;
import com.welrilia.suncoast_wholesale.model.ChildCustomerResponse;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemParam;
import com.welrilia.suncoast_wholesale.model.DeleteCartItemResponse;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryParam;
import com.welrilia.suncoast_wholesale.model.DeleteItemFromPantryResponse;
import com.welrilia.suncoast_wholesale.model.FilterResponse;
import com.welrilia.suncoast_wholesale.model.GetAllNotesParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountParam;
import com.welrilia.suncoast_wholesale.model.GetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepParam;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressRepResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerAddressesResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeatureResponse;
import com.welrilia.suncoast_wholesale.model.GetDefaultPantryListModel;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListParam;
import com.welrilia.suncoast_wholesale.model.GetFavouriteListResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsParam;
import com.welrilia.suncoast_wholesale.model.GetOrderDetailsResponse;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryParam;
import com.welrilia.suncoast_wholesale.model.GetOrderHistoryResponse;
import com.welrilia.suncoast_wholesale.model.GetPickupAddressResponse;
import com.welrilia.suncoast_wholesale.model.GetProductDetailParam;
import com.welrilia.suncoast_wholesale.model.GetProductDetailResponse;
import com.welrilia.suncoast_wholesale.model.GetProductListParam;
import com.welrilia.suncoast_wholesale.model.GetProductListResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerPantryResponse;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerResponse;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsParam;
import com.welrilia.suncoast_wholesale.model.GetSuggestionsReponse;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsParam;
import com.welrilia.suncoast_wholesale.model.GetTempCartItemsResponse;
import com.welrilia.suncoast_wholesale.model.LatestSpecialParam;
import com.welrilia.suncoast_wholesale.model.LatestSpecialResponse;
import com.welrilia.suncoast_wholesale.model.LoginResponse;
import com.welrilia.suncoast_wholesale.model.NotifyParam;
import com.welrilia.suncoast_wholesale.model.NotifyResponse;
import com.welrilia.suncoast_wholesale.model.PlaceOrderParam;
import com.welrilia.suncoast_wholesale.model.PlaceOrderResponse;
import com.welrilia.suncoast_wholesale.model.ProfileParam;
import com.welrilia.suncoast_wholesale.model.ProfileResponse;
import com.welrilia.suncoast_wholesale.model.RegistrationParam;
import com.welrilia.suncoast_wholesale.model.RegistrationResponse;
import com.welrilia.suncoast_wholesale.model.ReorderParam;
import com.welrilia.suncoast_wholesale.model.ReorderResponse;
import com.welrilia.suncoast_wholesale.model.SalesRepGetCartCountResponse;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryParam;
import com.welrilia.suncoast_wholesale.model.SendItemEnquiryResponse;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderParams;
import com.welrilia.suncoast_wholesale.model.SetPantryItemsSortOrderResponse;
import com.welrilia.suncoast_wholesale.model.UpdateCartItemParam;
import com.welrilia.suncoast_wholesale.model.UpdateCartResponse;
import com.welrilia.suncoast_wholesale.view.AddProducttoCartResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The ordering server's API. Every call is asynchronous; the reply reaches the callback on the
 * main thread.
 */
public interface ApiEndpointInterface {

    @FormUrlEncoded
    @POST("/token")
    void login(@Field("username") String userName, @Field("password") String password, @Field("grant_type") String grentType,
               @Field("deviceToken") String deviceToken, @Field("deviceType") String deviceType, @Field("loginType") String loginType,
               Callback<LoginResponse> callback);

    /**
     * The whole GetCustomerFeature object becomes the JSON body, so only its serialized field
     * names reach the server, never this method's parameter name.
     */
    @POST("/GetCustomerFeature")
    void getCustomerFeature(@Body GetCustomerFeature body, Callback<GetCustomerFeatureResponse> callback);

    @POST("/Register")
    void register(@Body RegistrationParam body, Callback<RegistrationResponse> callback);

    @POST("/GetProfile")
    void getProfile(@Body ProfileParam body, Callback<ProfileResponse> callback);

    @POST("/GetOrderHistory")
    void getOrderHistory(@Body GetOrderHistoryParam body, Callback<GetOrderHistoryResponse> callback);

    /**
     * The method is called getOrderDeatil, and the server path comes only from the annotation.
     * Renaming the method would leave the request unchanged, but every caller would need the new
     * name.
     */
    @POST("/GetOrderDetail")
    void getOrderDeatil(@Body GetOrderDetailParam body, Callback<GetOrderDetailResponse> callback);

    @POST("/ReOrder")
    void reOrder(@Body ReorderParam body, Callback<ReorderResponse> callback);

    /**
     * Posts the same GetCartCountParam body as getCartCountRep but to a different path, and parses
     * the reply as GetCartCountResponse rather than SalesRepGetCartCountResponse. Picking the
     * wrong one still compiles because only the callback type differs.
     */
    @POST("/GetCartCount")
    void getCartCount(@Body GetCartCountParam body, Callback<GetCartCountResponse> callback);

    @POST("/GetCartCountRep")
    void getCartCountRep(@Body GetCartCountParam body, Callback<SalesRepGetCartCountResponse> callback);

    @POST("/GetLatestSpecial")
    void getLatestSpecial(@Body LatestSpecialParam body, Callback<LatestSpecialResponse> callback);

    /**
     * The reply class AddProducttoCartResponse lives in the view package, not model, hence its
     * separate import.
     */
    @POST("/AddToCart")
    void addToCart(@Body AddProductToCartParam body, Callback<AddProducttoCartResponse> callback);

    @POST("/GetFavouriteList")
    void getFavouriteList(@Body GetFavouriteListParam body, Callback<GetFavouriteListResponse> callback);

    @POST("/AddProductToFavList")
    void addProductToFavList(@Body AddProductToFavParam body, Callback<AllProductToFavResponse> callback);

    @GET("/GetLinkNotificationList")
    void getLinkNotificationList(@Query("customerID") Integer customerID, @Query("skip") int skip, @Query("take") int take,
                                 Callback<NotifyResponse> callback);

    /**
     * Same query shape and NotifyResponse reply as getLinkNotificationList; only the path differs.
     */
    @GET("/GetNotificationList")
    void getNotificationList(@Query("customerID") Integer customerID, @Query("skip") int skip, @Query("take") int take,
                             Callback<NotifyResponse> callback);

    /**
     * readNotification, deleteNotification and readLinkNotification all post a NotifyParam and
     * parse a NotifyResponse, so one callback type can serve any of the three.
     */
    @POST("/ReadNotification")
    void readNotification(@Body NotifyParam body, Callback<NotifyResponse> callback);

    @POST("/DeleteNotification")
    void deleteNotification(@Body NotifyParam body, Callback<NotifyResponse> callback);

    @POST("/ReadLinkNotification")
    void readLinkNotification(@Body NotifyParam body, Callback<NotifyResponse> callback);

    /**
     * getProducts is overloaded. Java picks this one for a GetProductListParam and the one below
     * for a GetDefaultPantryListModel, and Retrofit maps each method separately, so the argument's
     * static type decides whether /GetProducts or /GetDefaultPantryList is called. Both overloads
     * parse into GetProductListResponse.
     */
    @POST("/GetProducts")
    void getProducts(@Body GetProductListParam body, Callback<GetProductListResponse> callback);

    @POST("/GetDefaultPantryList")
    void getProducts(@Body GetDefaultPantryListModel body, Callback<GetProductListResponse> callback);

    @POST("/GetProductDetail")
    void getProductDetail(@Body GetProductDetailParam body, Callback<GetProductDetailResponse> callback);

    @POST("/AddSpecialPrice")
    void addSpecialPrice(@Body AddSpecialPriceParam body, Callback<AddSpecialPriceResponse> callback);

    @POST("/SendItemEnquiry")
    void sendItemEnquiry(@Body SendItemEnquiryParam body, Callback<SendItemEnquiryResponse> callback);

    @POST("/DeleteItemFromPantry")
    void deleteItemFromPantry(@Body DeleteItemFromPantryParam body, Callback<DeleteItemFromPantryResponse> callback);

    @POST("/GetTempCartItems")
    void getTempCartItems(@Body GetTempCartItemsParam body, Callback<GetTempCartItemsResponse> callback);

    /**
     * Shares its body and reply types with getTempCartItems; the path alone selects the recurring
     * cart.
     */
    @POST("/GetRecurringTempCartItems")
    void getRecurringTempCartItems(@Body GetTempCartItemsParam body, Callback<GetTempCartItemsResponse> callback);

    /**
     * addUpdateRecCartItems and deleteRecCartItems take the same AddUpdateItemRecurringOrderParam
     * and reply type, so the method chosen is all that tells the two requests apart.
     */
    @POST("/AddUpdateRecCartItems")
    void addUpdateRecCartItems(@Body AddUpdateItemRecurringOrderParam body, Callback<AddUpdateRecCartResponse> callback);

    @POST("/DeleteRecCartItems")
    void deleteRecCartItems(@Body AddUpdateItemRecurringOrderParam body, Callback<AddUpdateRecCartResponse> callback);

    /**
     * placeOrder and manageRecurringOrders post the same PlaceOrderParam and read the same
     * PlaceOrderResponse; only the path differs.
     */
    @POST("/PlaceOrder")
    void placeOrder(@Body PlaceOrderParam body, Callback<PlaceOrderResponse> callback);

    @POST("/ManageRecurringOrders")
    void manageRecurringOrders(@Body PlaceOrderParam body, Callback<PlaceOrderResponse> callback);

    @POST("/DeleteCartItems")
    void deleteCartItems(@Body DeleteCartItemParam body, Callback<DeleteCartItemResponse> callback);

    @POST("/UpdateCartItem")
    void updateCartItem(@Body UpdateCartItemParam body, Callback<UpdateCartResponse> callback);

    @POST("/GetCustomerAddressesByCustomerID")
    void getCustomerAddressesByCustomerID(@Body GetAllNotesParam body, Callback<GetCustomerAddressesResponse> callback);

    /**
     * getCustomerAddresses and getPickupAddresses send neither body nor query, so the request
     * itself names no customer. Anything the server needs must come from headers, such as the
     * bearer token RetroUtils adds.
     */
    @GET("/GetCustomerAddresses")
    void getCustomerAddresses(Callback<GetCustomerAddressesResponse> callback);

    @GET("/GetPickupAddresses")
    void getPickupAddresses(Callback<GetPickupAddressResponse> callback);

    @POST("/GetSavedOrder")
    void getSavedOrder(@Body GetOrderDetailsParam body, Callback<GetOrderDetailsResponse> callback);

    @POST("/GetSuggestions")
    void getSuggestions(@Body GetSuggestionsParam body, Callback<GetSuggestionsReponse> callback);

    @POST("/GetRepCustomerAddresses")
    void getRepCustomerAddresses(@Body GetCustomerAddressRepParam body, Callback<GetCustomerAddressRepResponse> callback);

    /**
     * getRepCustomersByCustomerID, getRepCustomers and getChildCustomers all post
     * GetRepCustomerParam. The first two parse GetRepCustomerResponse, while getChildCustomers
     * parses ChildCustomerResponse.
     */
    @POST("/GetRepCustomersByCustomerID")
    void getRepCustomersByCustomerID(@Body GetRepCustomerParam body, Callback<GetRepCustomerResponse> callback);

    @POST("/GetRepCustomers")
    void getRepCustomers(@Body GetRepCustomerParam body, Callback<GetRepCustomerResponse> callback);

    @POST("/GetChildCustomers")
    void getChildCustomers(@Body GetRepCustomerParam body, Callback<ChildCustomerResponse> callback);

    @POST("/GetRepCustomerPantryList")
    void getRepCustomerPantryList(@Body GetRepCustomerPantryParam body, Callback<GetRepCustomerPantryResponse> callback);

    @POST("/AddUpdateFavouriteList")
    void addUpdateFavouriteList(@Body AddUpdatePantryListParam body, Callback<AddUpdateFavouriteListResponse> callback);

    /**
     * Reuses the product-list request type GetProductListParam as its body, so a change to that
     * class alters both the /GetProducts and /GetFilters requests.
     */
    @POST("/GetFilters")
    void getFilters(@Body GetProductListParam body, Callback<FilterResponse> callback);

    @POST("/SetPantryItemsSortOrder")
    void setPantryItemsSortOrder(@Body SetPantryItemsSortOrderParams body, Callback<SetPantryItemsSortOrderResponse> callback);
}
