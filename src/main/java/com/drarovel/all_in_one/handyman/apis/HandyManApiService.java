/*
 * Declares the Retrofit endpoints for the handyman flow. These cover listing and searching
 * providers, loading a provider profile and its services, checking the cart and confirming a
 * booking, promo codes, payment modes, pending payment, time slots, order details and
 * cancellation, favourites, and a static map image. Each method returns an RxJava Single that
 * emits the parsed response model once or fails, and the request is sent only when the Single is
 * subscribed. Most calls carry the Authorization and locale headers and a body object serialized
 * by the configured converter. The relative paths resolve against the base URL of the Retrofit
 * instance that builds this service.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.food.data.remote.model.Response;
import com.drarovel.all_in_one.handyman.Models.ModelApplyPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelCancelApi;
import com.drarovel.all_in_one.handyman.Models.ModelConfirmBooking;
import com.drarovel.all_in_one.handyman.Models.ModelFavoriteDriver;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.drarovel.all_in_one.handyman.Models.ModelStaticMapImage;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.CancelApiRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ConfirmBookingRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestSerach;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProviderProfileRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.RequestFavoriteDriverBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.SpecificOrderDetailRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.StaticMapImageRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HandyManApiService {

   /**
    * These are complete URLs, unlike the relative paths in the annotations below, and none of the
    * methods in this interface refers to them.
    */
   public static final String ORDER_DETAILS = "https://demo.example/app/public/api/user/handyman/get-orders";
   public static final String RATNG_PROVIDER = "https://demo.example/app/public/api/user/handyman/rate/provider";

    /**
     * page goes into the query string while the filters travel in the body; for example, page 2
     * turns the path into get-providers?page=2.
     */
    @POST("user/handyman/get-providers")
    Single<ModelProfileList> getAllProviders(@Query("page") int page, @Header("Authorization") String authKey, @Header("locale") String locale, @Body  ProfileListRequestBody profileListRequestBody);

    /**
     * This uses the same endpoint as getAllProviders but has no page parameter, so only the body
     * can tell the two requests apart.
     */
    @POST("user/handyman/get-providers")
    Single<ModelProfileList> getFavoriteProviders( @Header("Authorization") String authKey, @Header("locale") String locale, @Body ProfileListRequestBody profileListRequestBody);

    /**
     * This uses the same endpoint again, but with a search body that carries a name and filter
     * values instead of ProfileListRequestBody.
     */
    @POST("user/handyman/get-providers")
    Single<ModelProfileList> getAllProvidersSearch(@Query("page") int page, @Header("Authorization") String authKey, @Header("locale") String locale, @Body  ProfileListRequestSerach profileListRequestBody);

    @POST("user/handyman/get-provider")
    Single<ModelProviderProfile> getProviderProfile(@Header("Authorization") String authKey, @Header("locale") String locale, @Body ProviderProfileRequestBody profileProviderProfile);

    @POST("user/handyman/get-services")
    Single<ModelServiceList> getServiceList(@Header("Authorization") String authKey, @Header("locale") String locale, @Body ServiceListRequestBody serviceListRequestBody);

    /**
     * confirmBooking and checkCart send the same ConfirmBookingRequestBody and parse into the same
     * ModelConfirmBooking; only the path differs.
     */
    @POST("user/handyman/confirm-order")
    Single<ModelConfirmBooking> confirmBooking(@Header("Authorization") String authKey, @Header("locale") String locale, @Body ConfirmBookingRequestBody confirmBookingRequestBody);

    @POST("user/handyman/check-cart")
    Single<ModelConfirmBooking> checkCart(@Header("Authorization") String authKey, @Header("locale") String locale, @Body ConfirmBookingRequestBody confirmBookingRequestBody);

    @POST("user/handyman/apply-promo-code")
    Single<ModelApplyPromoCode> applyPromoCode(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body ApplyPromoCodeRequestBody mApplyPromoCodeRequestBody );

    /**
     * FormUrlEncoded sends the four fields as an application/x-www-form-urlencoded body instead of
     * JSON, and the response is the food module's generic Response model.
     */
    @FormUrlEncoded
    @POST("user/handyman/booking-payment")
    Single<Response> donependingPayment(@Header("Authorization") String strAuthKey, @Header("locale") String locale,
                                        @Field("order_id") int order_id,
                                        @Field("amount") String amount,
                                        @Field("payment_method_id") int payment_method_id,
                                        @Field("card_id") String card_id

    );


    @POST("user/payment-methods")
    Single<ModelPaymentModes> getPaymentModes(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body PaymentModeRequestBody mPaymentModeRequestBody );

    @POST("user/get-promo-code")
    Single<ModelPromoCodes> getPromoCodes(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body PromoCodeRequestBody mPromoCodeRequestBody );

    @POST("user/service-slots")
    Single<ModelTimeSlots> getTimeSlots(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body TimeSlotReqeustBody mTimeSlotReqeustBody );

    @POST("user/handyman/cancel-order")
    Single<ModelCancelApi> getCancelOrder(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body CancelApiRequestBody mCancelApiRequestBody );

    /**
     * Header names come from the annotations, not the parameter names. The first argument is sent
     * as publicKey and the second as secretKey, and no Authorization header is sent.
     */
    @POST("static-map-load")
    Single<ModelStaticMapImage> getStaticMapImage(@Header("publicKey") String strAuthKey, @Header("secretKey") String locale, @Body StaticMapImageRequestBody mStaticMapImageRequestBody );

    @POST("user/handyman/get-order-detail")
    Single<ModelSpecificOrderDetail> getSpecificOrderDetail(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body SpecificOrderDetailRequestBody mSpecificOrderDetailRequestBody );

    @POST("user/favourite-driver")
    Single<ModelFavoriteDriver> setFavoriteDriverApi(@Header("Authorization") String strAuthKey, @Header("locale") String locale, @Body RequestFavoriteDriverBody mSpecificOrderDetailRequestBody );


}
