/*
 * Gson body that carries one order id as a JSON number.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class SpecificOrderDetailRequestBody {

    int order_id;

    public SpecificOrderDetailRequestBody(int order_id) {
        this.order_id = order_id;
    }
}
