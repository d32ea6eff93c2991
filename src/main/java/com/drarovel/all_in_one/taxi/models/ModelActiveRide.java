package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Data;

/**
 * The user's current bookings of a segment (user/booking/active); the first is the one resumed.
 */
@Data
public class ModelActiveRide {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String booking_status;
    }
}
