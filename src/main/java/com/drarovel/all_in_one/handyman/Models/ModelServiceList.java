package com.drarovel.all_in_one.handyman.Models;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Reply of get-services: the services of a segment (or of one provider) with how they are priced.
 * ArrServicesBean is also the row of the local service table (DataBaseStore).
 */
@Data
public class ModelServiceList {

    private DataBean data;

    @Data
    public static class DataBean {
        private List<ArrServicesBean> arr_services;
        private Double hourly_amount;
        private String currency;
        private String price_type_text;

        @Data
        public static class ArrServicesBean implements Serializable {
            private int id;
            private String name;
            private double amount;
            private String currency;
            private String price_type;
            private Double hourly_charges;
            private Integer segment_price_card_detail_id;
            private int provider_id;
            /** How many units are chosen (read back from the local table). */
            private int count;
        }
    }
}
