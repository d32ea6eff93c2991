package com.drarovel.all_in_one.food.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A user's food orders for one segment and type.
 */
@Data
public class FoodOrderHistoryModel {

    private List<DataBean> data;

    /**
     * Serializable because it travels as the "data" extra to the order details screen.
     */
    @Data
    public static class DataBean implements Serializable {

        private int order_id;
        private String order_date;
        private String currency;
        private String total_amount;
        private int total_items;
        private String order_status;
        private String restaurant_name;
        private String restaurant_address;
        private String restaurant_logo;
    }
}
