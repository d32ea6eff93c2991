/*
 * Holds the reply to placing an order: result and message strings plus the new order's id and
 * status, with Lombok adding accessors.
 */
package com.drarovel.all_in_one.common.data.remote.model;

import lombok.Data;

@Data
public class PlaceOrderResponse {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private int order_id;
        private int order_status;


    }
}
