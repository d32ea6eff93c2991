package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Data;

/**
 * Reply of get-orders: the user's bookings of one segment, one card each in the orders tab.
 */
@Data
public class ModelOrderDetails {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int order_id;
        /** "" while no provider is assigned. */
        private String first_name;
        private String last_name;
        private String profile_image;
        private String order_status;
        /** "" when the booking is not rated. */
        private String rating;
        private String booking_date;
        private String slot_time_text;
    }
}
