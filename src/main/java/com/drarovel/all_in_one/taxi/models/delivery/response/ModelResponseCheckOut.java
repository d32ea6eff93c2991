/*
 * Maps a delivery checkout reply. Every nested type implements Serializable as well, because the
 * whole object travels between screens as an Intent extra and writing it fails if any object in it
 * cannot be serialized. Its data holds the quote, the vehicle, the request type with its date and
 * time, the pickup and drop places, the packages and the chosen payment method.
 */
package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A delivery checkout (user/delivery/checkout, user/checkout-payment): the quote, the vehicle,
 * the places, the packages and the payment method. Passed between the screens as an extra.
 */
@Data
public class ModelResponseCheckOut implements Serializable {
    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String additional_mover_charge;
        private String estimate_bill;
        /**
         * Each receipt line pairs a label with the value shown beside it.
         */
        private List<EstimateReceiptBean> estimate_receipt;
        private VehicleDetailsBean vehicle_details;
        private RequestTypeBean request_type;
        private LocationBean location;
        private List<PackagesBean> packages;
        private SelectedPaymentMethodBean selectedPaymentMethod;
    }

    @Data
    public static class EstimateReceiptBean implements Serializable {
        private String highlighted_text;
        private String value_text;
    }

    @Data
    public static class VehicleDetailsBean implements Serializable {
        private String icon;
        private String name;
        private String weight;
    }

    @Data
    public static class RequestTypeBean implements Serializable {
        private String type;
        private String date;
        private String time;
    }

    @Data
    public static class LocationBean implements Serializable {
        private PlaceBean pickup;
        /**
         * Pickup and drop share one place type, which carries only the name of its address.
         */
        private PlaceBean drop;
    }

    @Data
    public static class PlaceBean implements Serializable {
        private AddressBean address;
    }

    @Data
    public static class AddressBean implements Serializable {
        private String name;
    }

    @Data
    public static class PackagesBean implements Serializable {
        private String product_name;
        /**
         * Quantity and unit stay text; the package row joins them for display.
         */
        private String quantity;
        private String weight_unit;
    }

    @Data
    public static class SelectedPaymentMethodBean implements Serializable {
        private int id;
    }
}
