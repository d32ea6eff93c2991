package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Data;

/**
 * The payment options of a checkout or booking (user/payment-option), and whether adding a card or
 * topping up the wallet is offered.
 */
@Data
public class ModelPaymentOptions {
    private boolean credit_button;
    private boolean wallet_button;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private String icon;
        private String card_id;
        private String description;
    }
}
