/*
 * Gson body that asks for the promo codes of one segment.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class PromoCodeRequestBody {

    String segment_id;

    public PromoCodeRequestBody(String segment_id) {
        this.segment_id = segment_id;
    }
}
