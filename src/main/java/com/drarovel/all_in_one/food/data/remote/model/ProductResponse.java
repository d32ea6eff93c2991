package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A restaurant's menu: its header and its products grouped by category. result "1" means success.
 */
@Data
public class ProductResponse {

    private String result;
    private Data data;

    @lombok.Data
    public static class Restaurant {

        private String name;
        private String time;
        /**
         * Minimum order amount, as text.
         */
        private String amount;
        private String currency;
        /**
         * Boxed, so a missing rating stays null.
         */
        private Double rating;
        private List<String> style;
    }

    @lombok.Data
    public static class Data {

        private Restaurant restaurant;
        private List<ProductList> arr_product;

        @lombok.Data
        public static class ProductList {

            private String category_name;
            private List<Product> product;

            @lombok.Data
            public static class Product {

                /**
                 * Key of the product's line in the local cart.
                 */
                private int id;
                private int product_id;
                /**
                 * Not in the reply: the menu screen sets it from its request.
                 */
                private int restaurant_id;
                /**
                 * 1 veg, 2 non-veg, anything else egg.
                 */
                private int food_type;
                private int manage_inventory;
                private int stock_quantity;
                private String product_name;
                private String product_price;
                private String currency;
                private String product_cover_image;
                private String ingredients;
                private String product_description;
                private boolean product_availability;
                /**
                 * Not in the reply: filled from the local cart.
                 */
                private int product_count;
                private List<ArrVariantBean> arr_variant;
                private List<ArrOptionBean> arr_option;

                /**
                 * A variant group; a selected cell of a mandatory group gives the cart line its id
                 * and price.
                 */
                @lombok.Data
                public static class ArrVariantBean {

                    private String cell_title;
                    @SerializedName("message")
                    private String messageX;
                    private boolean mandatory;
                    private List<CellContentsBean> cell_contents;

                    @lombok.Data
                    public static class CellContentsBean {

                        private int id;
                        private String title;
                        private String price;
                        private boolean selected;
                    }
                }

                /**
                 * An option group; its selected cells add their ids, titles and prices.
                 */
                @lombok.Data
                public static class ArrOptionBean {

                    private String cell_title;
                    @SerializedName("message")
                    private String messageX;
                    private boolean mandatory;
                    private int no_of_selection;
                    private List<CellContentsBean> cell_contents;

                    @lombok.Data
                    public static class CellContentsBean {

                        private int id;
                        private String title;
                        private String price;
                        private boolean selected;
                    }
                }
            }
        }
    }
}
