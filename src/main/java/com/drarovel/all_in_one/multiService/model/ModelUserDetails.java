/*
 * Wraps one user's fields in a nested bean, with accessors from Lombok's @Data.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Data;

/**
 * The signed-in user (user/UserDetail), kept in the session after login and sign-up.
 */
@Data
public class ModelUserDetails {

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Has the same fields as ModelEditProfile.DataBean plus sign-up type, ISO code and country
         * id; only id is numeric.
         */
        private int id;
        private String first_name;
        private String last_name;
        private String email;
        private String password;
        private String userPhone;
        private String phone_code;
        private String userProfileImage;
        private String user_gender;
        private String smoker_type;
        private String allow_other_smoker;
        private String userSignupType;
        private String isoCode;
        private String country_id;
    }
}
