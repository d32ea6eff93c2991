package com.drarovel.all_in_one.food.data.remote.model;

import lombok.Data;

/**
 * The address just saved. Coordinates are text here (the caller parses them), unlike
 * AddAddressResponse.
 */
@Data
public class AddressResponse {

    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private String latitude;
        private String longitude;
        private String house_name;
        private String floor;
        private String building;
        private String address;
    }
}
