package com.drarovel.all_in_one.handyman.Models;

import lombok.Data;

/**
 * Reply of check-cart (the bill of the chosen services) and of confirm-order (the same bill and
 * the new booking's order_id).
 */
@Data
public class ModelConfirmBooking {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private int order_id;
        private String currency;
        private String cart_amount;
        private String discount_amount;
        private String tax;
        private String final_amount;
    }
}
