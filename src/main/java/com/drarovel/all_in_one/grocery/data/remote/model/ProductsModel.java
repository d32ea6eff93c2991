package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Response of category-products. Each DataBean is the payload of one ProductItemVerticalView row.
 */
@Data
public class ProductsModel {

    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        /** The product variant id, used as the cart row id. */
        private int id;
        private int product_id;
        private String title;
        private String image;
        private String price;
        private String currency;
        private String weight_unit;
        private int manage_inventory;
        private int stock_quantity;
        private boolean product_availability;
        /** Not sent by the server: ProductsViewModel stamps the request's business_segment_id here. */
        private int store_id;
        private String ingredients;
        private String product_description;
    }
}
