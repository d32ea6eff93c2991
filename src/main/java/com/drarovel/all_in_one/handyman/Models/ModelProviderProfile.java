package com.drarovel.all_in_one.handyman.Models;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Reply of get-provider. The data goes into the tab fragments' arguments, so it is Serializable.
 */
@Data
public class ModelProviderProfile {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String phone;
        private String first_name;
        private String last_name;
        private String profile_image;
        private AddressBean address;
        private double ratings;
        private int total_reviews;
        private int completed_jobs;
        private String created_at;
        /** "" when the provider is not one of the user's favourites. */
        private String is_favourite;
        private String currency;
        /** "Fixed" or "Hourly": how this provider's services are priced. */
        private String price_type_text;
        private List<String> driver_gallery;
        private List<DriverReviewsBean> driver_reviews;
        private List<ModelServiceList.DataBean.ArrServicesBean> arr_services;
    }

    @Data
    public static class AddressBean implements Serializable {
        private String address_line_1;
        private String city_name;
    }

    @Data
    public static class DriverReviewsBean implements Serializable {
        private String rating;
        private String comment;
        private String date;
    }
}
