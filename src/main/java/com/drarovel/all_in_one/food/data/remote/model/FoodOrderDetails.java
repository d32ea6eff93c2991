package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * One order's details (food and grocery). result "1" means success.
 */
@Data
public class FoodOrderDetails {

    private String result;
    private DataBean data;

    @Data
    public static class DataBean {

        private ArrActionBean arr_action;
        private String order_no;
        private String currency;
        private String pickup;
        private String drop_off;
        private String order_status;
        private boolean time_charges_enable;
        private String time_charges_placeholder;
        private List<ProductDataBean> product_data;
        private ReceiptBean receipt;

        /**
         * Callers read it as getTime_charges_enable(), not the isX name Lombok would give.
         */
        public boolean getTime_charges_enable() {
            return time_charges_enable;
        }

        @Data
        public static class ArrActionBean {

            private boolean tracking;
        }

        @Data
        public static class ProductDataBean {

            /**
             * Boxed: null hides the veg/non-veg mark. 1 veg, 2 non-veg, anything else egg.
             */
            private Integer food_type;
            private String title;
            private int quantity;
            private String weight_unit;
            private String total_price;
            private String variant_title;
            private List<ArrOptionBean> arr_option;

            @Data
            public static class ArrOptionBean {

                private String option_name;
            }
        }

        /**
         * Amounts are shown as sent. A null tip or discount hides its row.
         */
        @Data
        public static class ReceiptBean {

            private String cart_amount;
            private String total_amount;
            private String tax;
            private String tip_amount;
            private String discount_amount;
            private String delivery_amount;
            /**
             * Formatted with "%.2f", so it must be a number.
             */
            private double time_charges;
        }
    }
}
