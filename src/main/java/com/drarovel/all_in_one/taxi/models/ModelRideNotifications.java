/*
 * Holds a pushed booking status change read from the "data" object of a push; the status is a
 * number, the id text.
 */
package com.drarovel.all_in_one.taxi.models;

import lombok.Data;

/**
 * A pushed booking status change: {"data":{"booking_status":1002,"booking_id":..}}.
 */
@Data
public class ModelRideNotifications {
    private DataBean data;

    @Data
    public static class DataBean {
        private int booking_status;
        private String booking_id;
    }
}
