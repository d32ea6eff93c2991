package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Data;

/**
 * Reply of get-promo-code: the promo codes the user can apply in this segment.
 */
@Data
public class ModelPromoCodes {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String promo_code;
        private String promo_code_description;
    }
}
