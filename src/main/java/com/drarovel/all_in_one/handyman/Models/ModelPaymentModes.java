package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Data;

/**
 * Reply of payment-methods: the ways the user can pay.
 */
@Data
public class ModelPaymentModes {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private String icon;
    }
}
