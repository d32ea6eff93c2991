package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Data;

/**
 * One page of get-providers: the providers near the place and the segment's banners.
 */
@Data
public class ModelProfileList {

    private int current_page;
    private int total_pages;
    private List<DataBean> data;
    private List<ArrBannerBean> arr_banner;

    @Data
    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String image;
        private String current_latitude;
        private String current_longitude;
        /** Shown as it comes, for example "1.2 km". */
        private String distance;
        private String work_address;
        /** "" when the provider has no rating yet. */
        private String rating;
        private String phone_number;
    }

    @Data
    public static class ArrBannerBean {
        private String image;
    }
}
