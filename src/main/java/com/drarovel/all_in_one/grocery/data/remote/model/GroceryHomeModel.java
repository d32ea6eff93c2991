/*
 * Mirrors the grocery home-screen response as nested Lombok @Data classes, which generate getters,
 * setters, equals, hashCode and toString. The envelope holds version, result and message plus a
 * data block. That block lists titled cells, and each cell holds item entries.
 */
package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroceryHomeModel {

    private String version;
    private String result;
    private String message;
    private ResponseBean data;

    /**
     * Payload of the response: a store mode flag, the cells to show and the segment id.
     */
    @Data
    public  static class ResponseBean {

        private boolean multi_store;
        private List<DataBean> response_data;


        private int business_segment_id;

        @Data
        public static class DataBean {

            private String cell_title;
            private List<CellContentsBean> cell_contents;


            /**
             * Only this class implements Serializable, so an item can be serialized alone while
             * its enclosing classes cannot.
             */
            @Data
            public static class CellContentsBean implements Serializable {
                private int id;
                private String type=null;
                private int product_id;
                private int manage_inventory;
                private int stock_quantity;
                private int weight_unit_id;
                private int business_segment_id;
                private String title;
                /**
                 * Boxed Double defaulting to null, so a missing rating stays distinguishable from
                 * 0.0.
                 */
                private Double rating=null;
                private String image;
                private String name;
                private String price;
                private int count;
                private String weight_unit;
                private String currency;
                private List<String> style;
                private String product_description;
                private String ingredients;
                private String distance;
                private boolean product_availability;
            }
        }
    }
}
