package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * The user's saved addresses. Coordinates are numbers here, unlike AddressResponse.
 */
@Data
public class AddAddressResponse {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private double latitude;
        private double longitude;
        private String house_name;
        private String floor;
        private String building;
        private String address;
    }
}
