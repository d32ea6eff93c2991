/*
 * Declares the Retrofit endpoints for the food section, each returning an RxJava Single that emits
 * one parsed reply or an error. Calls that take a request object use @Body, so the converter
 * writes the object as the whole body. Calls marked @FormUrlEncoded send their @Field arguments as
 * form pairs. Token and locale are parameters rather than fixed values, so each caller supplies
 * them.
 */
package com.drarovel.all_in_one.food.data.remote;

import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.food.data.remote.model.AddAddressResponse;
import com.drarovel.all_in_one.food.data.remote.model.AddressResponse;
import com.drarovel.all_in_one.food.data.remote.model.CoupanList;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.model.ResponseOk;
import com.drarovel.all_in_one.food.data.remote.request.AddAddressRequest;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.taxi.models.ModelCancelReasion;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Food calls, relative to the base URL. Every call carries the Authorization and locale headers;
 * Retrofit leaves out a header or form field whose argument is null.
 */
public interface NetworkService {

    /**
     * Shares HomePageModel with doCallForSearch, so code that reads the reply works for either
     * call.
     */
    @POST("api/user/food/home-screen")
    Single<HomePageModel> doCallForHomePage(@Body HomeRequest homeRequest,
                                            @Header("Authorization") String token,
                                            @Header("locale") String locale);

    /**
     * Same path and reply as doCallForHomePage; the body carries is_search and search_text.
     */
    @POST("api/user/food/home-screen")
    Single<HomePageModel> doCallForSearch(@Body SearchRequest searchRequest,
                                          @Header("Authorization") String token,
                                          @Header("locale") String locale);

    /**
     * The serialized ProductRequest is the whole body, and only the two headers go beside it.
     */
    @POST("api/user/food/restaurant-products")
    Single<ProductResponse> doCallForRestoProducts(@Body ProductRequest productRequest,
                                                   @Header("Authorization") String token,
                                                   @Header("locale") String locale);

    /**
     * Four calls reply with CartResponse: saving a cart, deleting a cart product, placing the
     * order and applying or removing a promo code. The same model therefore comes back from each
     * cart change.
     */
    @POST("api/user/food/save-product-cart")
    Single<CartResponse> doCallForCreateCart(@Body CartRequest cartRequest,
                                             @Header("Authorization") String token,
                                             @Header("locale") String locale);

    /**
     * cart_id and product_variant_id are primitive ints, so they are always in the form. The
     * String latitude and longitude are dropped when null. For example, cart_id 7 and variant 12
     * with null coordinates send cart_id=7 and product_variant_id=12 plus delete_type.
     */
    @FormUrlEncoded
    @POST("api/user/food/delete-product-cart")
    Single<CartResponse> doCallForDeleteCartProduct(@Field("cart_id") int cart_id,
                                                    @Field("product_variant_id") int product_variant_id,
                                                    @Field("delete_type") String delete_type,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude,
                                                    @Header("Authorization") String token,
                                                    @Header("locale") String locale);

    /**
     * Replies with the cart: when cart_out_of_stock is set the order was not placed.
     */
    @POST("api/user/food/place-order")
    Single<CartResponse> doCallForPlaceOrder(@Body PlaceOrderRequest placeOrderRequest,
                                             @Header("Authorization") String token,
                                             @Header("locale") String locale);

    /**
     * An empty promo_code removes the applied coupon.
     */
    @FormUrlEncoded
    @POST("api/user/food/apply-remove-promo-code")
    Single<CartResponse> doCallForApplyCoupans(@Field("cart_id") int cart_id,
                                               @Field("segment_id") int segment_id,
                                               @Field("latitude") Double latitude,
                                               @Field("longitude") Double longitude,
                                               @Field("promo_code") String promo_code,
                                               @Header("Authorization") String token,
                                               @Header("locale") String locale);

    /**
     * With one form field the body is just that pair, for example segment_id=3.
     */
    @FormUrlEncoded
    @POST("api/user/promo-codes")
    Single<CoupanList> doCallForGetCoupans(@Field("segment_id") int segment_id,
                                           @Header("Authorization") String token,
                                           @Header("locale") String locale);

    /**
     * Sends no body or fields, only the headers. Note the reply types: reading addresses parses
     * into AddAddressResponse, while saving one, below, parses into AddressResponse.
     */
    @POST("api/user/get-address")
    Single<AddAddressResponse> doCallForGetAddress(@Header("Authorization") String token,
                                                   @Header("locale") String locale);

    @POST("api/user/save-address")
    Single<AddressResponse> doCallForAddAddress(@Body AddAddressRequest addAddressRequest,
                                                @Header("Authorization") String token,
                                                @Header("locale") String locale);

    /**
     * Both fields are ints and always sent, for example segment_id=2&type=1. The delivery history
     * screen posts the same two keys to its own booking endpoint.
     */
    @FormUrlEncoded
    @POST("api/user/food/get-orders")
    Single<FoodOrderHistoryModel> getAllOrder(@Field("segment_id") int segment_id,
                                              @Field("type") int type,
                                              @Header("Authorization") String token,
                                              @Header("locale") String locale);

    /**
     * order_id is the key for this call and for the two cancel calls below.
     */
    @FormUrlEncoded
    @POST("api/user/food/get-order-details")
    Single<FoodOrderDetails> getAllOrderDetails(@Field("order_id") int order_id,
                                                @Header("Authorization") String token,
                                                @Header("locale") String locale);

    @FormUrlEncoded
    @POST("api/user/cancel-reasons")
    Single<ModelCancelReasion> doCallForCancelReasons(@Field("order_id") int order_id,
                                                      @Header("Authorization") String token,
                                                      @Header("locale") String locale);

    /**
     * reason_id goes beside the same order_id that doCallForCancelReasons takes, and the reply is
     * parsed as ResponseOk rather than as an order model.
     */
    @FormUrlEncoded
    @POST("api/user/cancel-order")
    Single<ResponseOk> doCallForCancelTrip(@Field("order_id") int order_id,
                                           @Field("reason_id") int reason_id,
                                           @Header("Authorization") String token,
                                           @Header("locale") String locale);
}
