/*
 * Holds the JSON body for applying a promo code. SerializedName fixes each key to the name shown,
 * so renaming a field does not change the request.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

import com.google.gson.annotations.SerializedName;

public class ApplyPromoCodeRequestBody {

    @SerializedName("segment_id")
    String segment_id ;

    @SerializedName("service_details")
    String service_details;

    @SerializedName("promo_code")
    String promo_code;

    public ApplyPromoCodeRequestBody(String segment_id, String service_details, String promo_code) {
        this.segment_id = segment_id;
        this.service_details = service_details;
        this.promo_code = promo_code;
    }
}
