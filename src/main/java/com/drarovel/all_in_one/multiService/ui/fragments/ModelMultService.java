/*
 * Serializable beans mapping a list of titled cells, each holding service entries; Lombok's @Data
 * supplies the getters, setters, equals, hashCode and toString.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The services offered at a place (user/segments): cells titled "BANNERS" and "ALL SERVICES".
 */
@Data
public class ModelMultService implements Serializable {

    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String cell_title;
        private String cell_title_text;
        private List<CellContentsBean> cell_contents;

        /**
         * Serializable, so a chosen service can travel as an Intent extra; segment_sub_group is a
         * boxed Integer and may be null, unlike the int fields.
         */
        @Data
        public static class CellContentsBean implements Serializable {
            private int id;
            private String title;
            private String name;
            private String image;
            private int is_coming_soon;
            private int segment_group_id;
            private Integer segment_sub_group;
            private int price_card_owner;
        }
    }
}
