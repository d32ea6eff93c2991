/*
 * Gson body for a cancel call: the order, the chosen cancel reason id and the user's position, all
 * sent as strings.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class CancelApiRequestBody {

    String latitude, longitude, order_id, cancel_reason_id;

    public CancelApiRequestBody(String latitude, String longitude, String order_id, String cancel_reason_id) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.order_id = order_id;
        this.cancel_reason_id = cancel_reason_id;
    }
}
