/*
 * Holds the reply of the order-tracking call as Lombok @Data beans, which generate getters,
 * setters, equals, hashCode and toString for every field. The outer result and message frame the
 * reply, and data carries the order summary, the driver, the tip flag and the status steps. Only
 * the nested beans implement Serializable. The distance, time and price are kept as Strings, so
 * nothing here parses them as numbers.
 */
package com.drarovel.all_in_one.common.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Response of track-order-details. DataBean is the payload of TrackingInfoItenView, and each
 * OrderStatusHoldersBean of one TrackingStatusItemView.
 */
@Data
public class TrackingOrder {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private OrderDetailsBean order_details;
        private DriverDetailsBean driver_details;
        /** Status line shown on the tracking card. */
        private String message;
        private boolean tip_status;
        /**
         * The steps are kept in list order, each with its own label text and tick icon reference.
         */
        private List<OrderStatusHoldersBean> order_status_holders;

        @Data
        public static class OrderDetailsBean implements Serializable {
            private String order_number;
            private String distance;
            private String time;
            private String order_price;
            private String payment_mode;
        }

        @Data
        public static class DriverDetailsBean implements Serializable {
            private String driver_name;
            private String profile_image;
            private String phone_number;
        }

        @Data
        public static class OrderStatusHoldersBean implements Serializable {
            private String status_text;
            private String tick_icon;
        }
    }
}
