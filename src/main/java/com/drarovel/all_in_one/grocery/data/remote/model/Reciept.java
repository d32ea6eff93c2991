package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Response of order-receipt, and of rate-to-driver (which only fills result and message).
 */
@Data
public class Reciept {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<DetailsBean> details;
        private HighlightsBean highlights;
        private SummaryBean summary;

        /** One purchased product; payload of RecieptProductsItemView. */
        @Data
        public static class DetailsBean implements Serializable {
            private String product_name;
            private String price;
            private int quantity;
            private String total_amount;
            private String variant_name;
            private List<ArrOptionBean> arr_option;

            @Data
            public static class ArrOptionBean implements Serializable {
                private String option_name;
            }
        }

        @Data
        public static class HighlightsBean {
            private String currency;
            private boolean time_charges_enable;
            private String time_charges_placeholder;
            private boolean tip_status;
        }

        /**
         * The order's amounts; payload of ReciptItemView (with the currency from highlights). No
         * existing code reads these yet: the fields follow the order receipt of FoodOrderDetails,
         * which HolderForOrderReceipt shows with the same (receipt, currency, time charges flag,
         * placeholder) arguments. A null tip or discount means "none".
         */
        @Data
        public static class SummaryBean implements Serializable {
            private String cart_amount;
            private String total_amount;
            private String tax;
            private String tip_amount;
            private String discount_amount;
            private String delivery_amount;
            private double time_charges;
        }
    }
}
