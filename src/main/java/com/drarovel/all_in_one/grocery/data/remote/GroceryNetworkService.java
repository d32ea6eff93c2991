/*
 * Declares the Retrofit endpoints for grocery browsing, cart, ordering, tracking, rating and
 * tipping. Each method is a POST that returns an RxJava Single, which emits one parsed response or
 * an error. Every call takes the Authorization and locale headers as arguments, so the caller
 * supplies the token and language each time. Parameters travel as a JSON body (@Body), as form
 * fields (@FormUrlEncoded with @Field) or as multipart parts (@Multipart). Retrofit generates the
 * implementation from these annotations at runtime.
 */
package com.drarovel.all_in_one.grocery.data.remote;

import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.data.remote.model.DriverLocation;
import com.drarovel.all_in_one.common.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.food.data.remote.model.Response;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.model.ProductsModel;
import com.drarovel.all_in_one.grocery.data.remote.model.Reciept;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.data.remote.request.SubcategoryRequest;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface GroceryNetworkService {

    /**
     * Absolute URL string for the same get-orders path that getAllOrder posts to. The annotated
     * methods use relative paths, which Retrofit resolves against the base URL it was built with.
     */
    String GroceryOrderHistory = "https://api.example/multi-service/public/api/user/grocery/get-orders";


    /**
     * Sends the request object as the body. Returns the same GroceryHomeModel type as the category
     * and search calls, so one parser handles all three.
     */
    @POST("api/user/grocery/home-screen")
    public Single<GroceryHomeModel> doCallForHomePage(@Body GroceryHomeRequest homeRequest,
                                                      @Header("Authorization") String token,
                                                      @Header("locale") String locale);


    /**
     * Same response model as the home page, but posted to a different path with a
     * category-specific request body.
     */
    @POST("api/user/grocery/get-store-categories")
    public Single<GroceryHomeModel> doCallForHomeCategory(@Body GroceryHomeCategoryRequest homeCategoryRequests,
                                                          @Header("Authorization") String token,
                                                          @Header("locale") String locale);



    /**
     * Int fields are sent as their decimal text, so segment 3 and category 12 are encoded as
     * segment_id=3&category_id=12.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-sub-category")
    public Single<ModelTab> getTabs(@Field("segment_id") int streamSegmentID, @Field("category_id") int id,
                                    @Header("Authorization") String string,
                                    @Header("locale") String locale);


    /**
     * Fetches the products of a subcategory, with the filter fields carried in the JSON body of
     * SubcategoryRequest.
     */
    @POST("api/user/grocery/category-products")
    public Single<ProductsModel> getProducts(@Body SubcategoryRequest subcategoryRequest,
                                             @Header("Authorization") String auth,
                                             @Header("locale") String locale);

    /**
     * Saves the cart built in CartRequest and returns the updated cart as a CartResponse.
     */
    @POST("api/user/grocery/save-product-cart")
    public Single<CartResponse> doCallForCreateCart(@Body CartRequest cartRequest,
                                                    @Header("Authorization") String auth,
                                                    @Header("locale") String locale);


    /**
     * Order history for one segment, filtered by the numeric type field, and sent form-encoded.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-orders")
    public Single<GroceryOrderHistoryModel> getAllOrder(@Field("segment_id") int segment_id, @Field("type") int type,
                                                        @Header("Authorization") String string,
                                                        @Header("locale") String locale);

    /**
     * Coordinates are Strings here but doubles in doCallForApplyCoupans, so callers must format
     * them before calling this method. The meaning of delete_type is decided by the server.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/delete-product-cart")
    public Single<CartResponse> doCallForDeleteCartProduct(@Field("cart_id") int cart_id,
                                                           @Field("product_variant_id") int product_variant_id,
                                                           @Field("delete_type") String delete_type, @Field("latitude") String latitude,
                                                           @Field("longitude") String longitude, @Header("Authorization") String token,
                                                           @Header("locale") String locale);

    @FormUrlEncoded
    @POST("api/user/grocery/apply-remove-promo-code")
    public Single<CartResponse> doCallForApplyCoupans(@Field("cart_id") int cart_id, @Field("segment_id") int segment_id,
                                                      @Field("latitude") double latitude, @Field("longitude") double longitude,
                                                      @Field("promo_code") String promo_code, @Header("Authorization") String token,
                                                      @Header("locale") String locale);

    /**
     * Path shared across segments (no grocery prefix). Returns the driver position for an order.
     */
    @FormUrlEncoded
    @POST("api/user/track-order")
    public Single<DriverLocation> trackDriver(@Field("order_id") int order_id, @Header("Authorization") String token,
                                              @Header("locale") String locale);

    /**
     * JSON variant of placing an order. It shares its path and name with the multipart overload
     * below, and Java picks the overload from the argument types.
     */
    @POST("api/user/grocery/place-order")
    public Single<CartResponse> doCallForPlaceOrder(@Body PlaceOrderRequest placeOrderRequest,
                                                    @Header("Authorization") String token,
                                                    @Header("locale") String locale);

    /**
     * Multipart variant: sends one file part plus a map of named text parts to the same
     * place-order path. Each map key becomes a part name.
     */
    @Multipart
    @POST("api/user/grocery/place-order")
    public Single<CartResponse> doCallForPlaceOrder(@Part MultipartBody.Part image,
                                                    @PartMap Map<String, RequestBody> placeorderdata,
                                                    @Header("Authorization") String token,
                                                    @Header("locale") String locale);


    /**
     * Order details are parsed into FoodOrderDetails from the food package, so grocery and food
     * share this response shape.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-order-details")
    public Single<FoodOrderDetails> getAllOrderDetails(@Field("order_id") int order_id,
                                                       @Header("Authorization") String token,
                                                       @Header("locale") String locale);



    /**
     * Fetches the receipt for an order. The path is not grocery-specific and the result is parsed
     * into Reciept.
     */
    @FormUrlEncoded
    @POST("api/user/order-receipt")
    public Single<Reciept> doCallForReceipt(@Field("order_id") int order_id, @Header("Authorization") String token,
                                            @Header("locale") String locale);


    /**
     * Returns tracking details for an order, unlike trackDriver, which returns only a
     * DriverLocation.
     */
    @FormUrlEncoded
    @POST("api/user/track-order-details")
    public Single<TrackingOrder> doCallForTrackOrder(@Field("order_id") int order_id, @Header("Authorization") String token,
                                                     @Header("locale") String locale);


    /**
     * Posts to the home-screen path with a SearchRequest body, so search results come back in the
     * home-page model.
     */
    @POST("api/user/grocery/home-screen")
    public Single<GroceryHomeModel> doCallForSearch(@Body SearchRequest homeRequest, @Header("Authorization") String token,
                                                    @Header("locale") String locale);

    /**
     * Rating and tip are passed as Strings and sent as-is. The Java parameter driver_tip maps to
     * the tip_amount form key, and segment_slug selects the service.
     */
    @FormUrlEncoded
    @POST("api/user/rate-to-driver")
    public Single<Reciept> doCallForRating(@Field("segment_slug") String segment_slug, @Field("rating") String rating,
                                           @Field("booking_order_id") int booking_order_id, @Field("comment") String comment,
                                           @Field("tip_amount") String driver_tip, @Header("Authorization") String token,
                                           @Header("locale") String locale);


    /**
     * The booking id is sent under the form key "id", not booking_order_id. The result uses the
     * food package's generic Response type.
     */
    @FormUrlEncoded
    @POST("api/user/manage-tip")
    public Single<Response> addTip(@Field("id") int booking_order_id, @Field("tip_amount") String tip_amount,
                                   @Field("segment_slug") String segment_slug, @Header("Authorization") String Token,
                                   @Header("locale") String locale);

}
