/*
 * Wraps the parsed reply as one list whose entries each pair a promo code with its description
 * text.
 */
package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * Promo codes offered for a segment.
 */
@Data
public class CoupanList {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String promoCode;
        private String promo_code_description;
    }
}
