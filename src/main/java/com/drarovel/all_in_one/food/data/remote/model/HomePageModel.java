package com.drarovel.all_in_one.food.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Food home feed and search reply: one page of cells. result "1" means success.
 */
@Data
public class HomePageModel {

    private String result;
    private int current_page;
    private int total_pages;
    private List<Data> data;

    /**
     * cell_title is one of BANNER_CELL, RESTRAURANT_CELL, POPULAR_BRAND_CELL or TITLE.
     */
    @lombok.Data
    public static class Data {

        private String cell_title;
        private List<CellContents> cell_contents;

        /**
         * One restaurant, banner or title entry. Serializable because it travels as the
         * "resto_data" extra.
         */
        @lombok.Data
        public static class CellContents implements Serializable {

            private int business_segment_id;
            private String title;
            private String image;
            private String time;
            private String distance;
            /**
             * Boxed, so a missing rating stays null.
             */
            private Double rating;
            private boolean is_business_segment_open;
            /**
             * 24-hour "HH:mm".
             */
            private String open_time;
            private List<String> style;

            public boolean is_business_segment_open() {
                return is_business_segment_open;
            }

            /**
             * Same restaurant, whatever the other fields hold.
             */
            public boolean equalsById(CellContents other) {
                return other != null && this.business_segment_id == other.business_segment_id;
            }
        }
    }
}
