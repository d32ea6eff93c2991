/*
 * Gson-mapped body of the order history response. Lombok @Data adds getters, setters, equals,
 * hashCode and toString to the wrapper and to each row.
 */
package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Response of get-orders. Each DataBean is the payload of one HolderForGroceryOrder row.
 */
@Data
public class GroceryOrderHistoryModel {

    /**
     * Gson leaves this list null when the response has no data field.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private int order_id;
        private String order_date;
        private String currency;
        private String total_amount;
        private int total_items;
        private String order_status;
        private String store_name;
        private String store_address;
        private String store_logo;
    }
}
