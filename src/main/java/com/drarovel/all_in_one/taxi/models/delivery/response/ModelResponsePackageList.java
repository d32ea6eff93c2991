package com.drarovel.all_in_one.taxi.models.delivery.response;

import lombok.Data;

/**
 * The delivery home screen of an area (user/delivery/homescreen).
 */
@Data
public class ModelResponsePackageList {
    private DataBean data;

    @Data
    public static class DataBean {
        private int id;
    }
}
