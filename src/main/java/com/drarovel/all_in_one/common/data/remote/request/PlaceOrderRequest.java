/*
 * Describes an order to place in two forms: the constructor fills the fields for a JSON body,
 * while getPartMap builds a separate set of multipart form parts from its own arguments and reads
 * none of the fields. The constructor leaves optional ids null when it is given an empty string,
 * and sets the phone-card fields only for one payment method, so a default Gson drops those keys
 * from the body.
 */
package com.drarovel.all_in_one.common.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PlaceOrderRequest {

    @Expose
    @SerializedName("cart_id")
    int cart_id;

    @Expose
    @SerializedName("segment_id")
    int segment_id;

    @Expose
    @SerializedName("payment_method_id")
    public int payment_method_id;

    @Expose
    @SerializedName("service_type_id")
    int service_type_id;

    @Expose
    @SerializedName("promo_code")
    String promo_code;

    @Expose
    @SerializedName("latitude")
    double latitude;

    @Expose
    @SerializedName("longitude")
    double longitude;

    @Expose
    @SerializedName("user_address_id")
    String user_address_id;

    @SerializedName("card_id")
    String card_id;

    @Expose
    @SerializedName("address")
    String address;

    /**
     * Never set by the constructor, so a constructed request holds 0 here and in
     * service_time_slot_detail_id, and order_date holds null.
     */
    @Expose
    @SerializedName("service_time_slot_id")
    int service_time_slot_id;

    @Expose
    @SerializedName("service_time_slot_detail_id")
    int service_time_slot_detail_id;

    @Expose
    @SerializedName("order_date")
    String order_date;

    @SerializedName("otp_pin")
    String otp_pin;

    @SerializedName("pin_expire_date")
    String pin_expire_date;

    @SerializedName("phone_card_no")
    String phone_card_no;

    @Expose
    @SerializedName("tip_amount")
    String tip_amount;


    public PlaceOrderRequest(int cart_id, int segment_id, int payment_method_id, String promo_code,
                             double latitude, double longitude,String user_address_id, String address,
                             String tip_amount,String carID,String otpPin, String pinExpiredate,
                             String phonecardno ) {
        this.cart_id = cart_id;
        this.segment_id = segment_id;
        this.payment_method_id = payment_method_id;
        this.promo_code = promo_code;
        this.latitude=latitude;
        this.longitude = longitude;
        // An empty string leaves the field null so the key is dropped from the body; a null
        // argument throws NullPointerException from equals, and the same holds for carID below.
        if (!user_address_id.equals("")){
            this.user_address_id= user_address_id;
        }
        if (!carID.equals("")){
            this.card_id=carID;
        }
        this.tip_amount = tip_amount;
        this.address = address;
        // Phone card details are only sent for payment method 6
        if (payment_method_id == 6){
            this.otp_pin = otpPin;
            this.pin_expire_date = pinExpiredate;
            this.phone_card_no = phonecardno;
        }
    }

    /**
     * Leaves every field at its default, which is enough for calling getPartMap, since that method
     * reads none of the fields.
     */
    public PlaceOrderRequest(){

    }

    public Map<String, RequestBody> getPartMap(int cart_id, int segment_id, int payment_method_id,
                                               String promo_code, double latitude, double longitude,
                                               String user_address_id, String address,
                                               int service_time_slot_id, int service_time_slot_detail_id,
                                               String order_date, String tipAmount, String card_id){

        // The map holds one part per key and keeps no insertion order.
        Map<String,RequestBody> params = new HashMap<>();

        // Concatenating with the empty string turns each value into text, for example latitude
        // 12.5 becomes "12.5", and a null promo code or address becomes the text null.
        params.put("cart_id", RequestBody.create(MultipartBody.FORM, "" + cart_id));
        params.put("promo_code", RequestBody.create(MultipartBody.FORM, "" + promo_code));
        params.put("segment_id", RequestBody.create(MultipartBody.FORM, "" + segment_id));
        params.put("payment_method_id", RequestBody.create(MultipartBody.FORM, "" + payment_method_id));
        params.put("latitude", RequestBody.create(MultipartBody.FORM, "" + latitude));
        params.put("longitude", RequestBody.create(MultipartBody.FORM, "" + longitude));
        // As in the constructor, an empty id is left out altogether and a null one throws.
        if (!user_address_id.equals("")){
            params.put("user_address_id", RequestBody.create(MultipartBody.FORM, "" + user_address_id));
        }
        if (!card_id.equals("")){
            params.put("card_id", RequestBody.create(MultipartBody.FORM, "" + card_id));
        }
        params.put("address", RequestBody.create(MultipartBody.FORM, "" + address));
        params.put("service_time_slot_id", RequestBody.create(MultipartBody.FORM, "" + service_time_slot_id));
        params.put("service_time_slot_detail_id", RequestBody.create(MultipartBody.FORM, "" + service_time_slot_detail_id));
        // order_date goes in as given, without the text conversion that the other parts use.
        params.put("order_date", RequestBody.create(MultipartBody.FORM, order_date));
        params.put("tip_amount", RequestBody.create(MultipartBody.FORM, "" + tipAmount));

        return params;
    }
}
