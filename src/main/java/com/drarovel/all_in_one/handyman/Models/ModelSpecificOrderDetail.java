package com.drarovel.all_in_one.handyman.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Reply of get-order-detail: one booking with its status, OTP, actions and payment summary.
 */
@Data
public class ModelSpecificOrderDetail {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private int order_id;
        private int status;
        private String order_status;
        private String order_otp;
        private String segment_name;
        private String currency;
        private String drop_location;
        private String booking_date;
        private String slot_time_text;
        private String first_name;
        private String last_name;
        private String profile_image;
        private boolean is_rated;
        private List<CancelReasonBean> cancel_reason;
        @SerializedName("arr_action")
        private ArrActionBean arrActionBean;
        private PaymentDetailBean payment_detail;

        /** Lombok names the getter of is_rated is_rated(); the screen reads it under this name. */
        public boolean isIs_rated() {
            return is_rated;
        }
    }

    @Data
    public static class CancelReasonBean {
        private int id;
    }

    /** What the user may do with the booking now. */
    @Data
    public static class ArrActionBean {
        private boolean cancel;
        private boolean pay;
    }

    @Data
    public static class PaymentDetailBean {
        private String cart_amount;
        private String discount_amount;
        private String tax;
        private String minimum_booking_amount;
        private String final_amount_paid;
        private String total_pending_amount;
        private String pending_message;
        private boolean minimum_booking_amount_payment_status;
        private boolean paid_status;
    }
}
