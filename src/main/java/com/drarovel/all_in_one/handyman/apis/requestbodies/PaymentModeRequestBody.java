package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * calling_from names who asks ("user"); payment_type "ADVANCE_PAYMENT" asks for the modes that can
 * pay in advance. A null field is left out of the JSON.
 */
public class PaymentModeRequestBody {

    String calling_from, latitude, longitude, payment_type;

    public PaymentModeRequestBody(String calling_from, String latitude, String longitude) {
        this.calling_from = calling_from;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public PaymentModeRequestBody(String calling_from, String latitude, String longitude, String payment_type) {
        this(calling_from, latitude, longitude);
        this.payment_type = payment_type;
    }
}
