package com.drarovel.all_in_one.multiService.model;

import lombok.Data;

/**
 * The address of a point (user/location).
 */
@Data
public class ModelReverseGeocode {

    private DataBean data;

    @Data
    public static class DataBean {
        private String address;
        private String country_code;
    }
}
