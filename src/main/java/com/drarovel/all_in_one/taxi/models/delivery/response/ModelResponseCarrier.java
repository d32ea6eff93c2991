package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.util.List;

import lombok.Data;

/**
 * The carriers (vehicle types) that can take the chosen packages (user/delivery/vehicleType).
 */
@Data
public class ModelResponseCarrier {
    private String result;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String vehicleTypeName;
        private String vehicleTypeImage;
    }
}
