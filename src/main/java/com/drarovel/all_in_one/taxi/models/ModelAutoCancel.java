package com.drarovel.all_in_one.taxi.models;

import lombok.Data;

/**
 * The reply of a cancel (user/booking/autocancel) or a status check (check-booking-status).
 */
@Data
public class ModelAutoCancel {
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String booking_status;
        private String booking_id;
    }
}
