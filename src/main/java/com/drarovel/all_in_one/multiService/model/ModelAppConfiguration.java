/*
 * Holds the app configuration as nested beans. Lombok's @Data gives each class getters, setters,
 * equals, hashCode and toString, so the fields are reached only through those accessors.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Data;

/**
 * The app configuration (user/configuration), loaded at start and read by every screen through
 * SessionManager.getAppConfig().
 */
@Data
public class ModelAppConfiguration {

    private DataBean data;

    /**
     * Groups the configuration sections; the lists hold one entry per country, language and drawer
     * item.
     */
    @Data
    public static class DataBean {
        private GeneralConfigBean general_config;
        private RideConfigBean ride_config;
        private RideLaterBean ride_later;
        private LoginBean login;
        private RegisterBean register;
        private List<CountriesBean> countries;
        private List<LanguagesBean> languages;
        private List<NavigationDrawerBean> navigation_drawer;
        private CustomerSupportBean customer_support;
    }

    @Data
    public static class GeneralConfigBean {
        /**
         * These are primitive booleans, so each reads false unless set.
         */
        private boolean wallet;
        private boolean demo;
        private boolean otp_from_firebase;
        private boolean user_document;
    }

    @Data
    public static class RideConfigBean {
        private boolean category_vehicle_type_module;
        private boolean multiple_rides;
        private boolean multi_destination;
        /**
         * Kept as a String rather than a number, as is ride_later_hours below.
         */
        private String total_distination;
        private String ride_button_now_text;
        private boolean outstation_ride_now_enabled;
    }

    @Data
    public static class RideLaterBean {
        private String ride_later_hours;
    }

    @Data
    public static class LoginBean {
        /**
         * The three login flags are independent booleans; nothing in the class stops several of
         * them being true at once.
         */
        private boolean otp;
        private boolean email;
        private boolean phone;
    }

    @Data
    public static class RegisterBean {
        /**
         * Seven independent flags, each false unless set.
         */
        private boolean phone;
        private boolean email;
        private boolean gender;
        private boolean smoker;
        private boolean user_phone_otp;
        private boolean user_email_otp;
        private boolean userImage_enable;
    }

    @Data
    public static class CountriesBean {
        /**
         * id and maxNumPhone are ints, so they read 0 unless set.
         */
        private int id;
        private String name;
        private String country_code;
        private String phonecode;
        private int maxNumPhone;
    }

    @Data
    public static class LanguagesBean {
        private String name;
        private String locale;
    }

    @Data
    public static class NavigationDrawerBean {
        private String name;
        private String slug;
        private String image;
    }

    @Data
    public static class CustomerSupportBean {
        private String mail;
    }
}
