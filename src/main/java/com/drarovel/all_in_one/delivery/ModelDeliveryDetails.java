package com.drarovel.all_in_one.delivery;

import java.util.List;

import lombok.Data;

/**
 * The drops of a delivery checkout with the details filled so far, and the products that can be
 * sent (user/delivery/checkout-details).
 */
@Data
public class ModelDeliveryDetails {
    private String result;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<DeliveryDropDetailsBean> delivery_drop_details;
        private List<ProductListBean> product_list;

        @Data
        public static class DeliveryDropDetailsBean {
            private int id;
            private String drop_location;
            private boolean details_fill_status;
            private String product_image_one;
            private String product_image_two;
            private String receiver_name;
            private String receiver_phone;
            private String additional_notes;
        }

        @Data
        public static class ProductListBean {
            private int id;
            private String product_name;
            private String weight_unit;
        }
    }
}
