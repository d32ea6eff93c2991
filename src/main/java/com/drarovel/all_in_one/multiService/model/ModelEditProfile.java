/*
 * Holds a message and one user's profile fields in a nested bean; Lombok's @Data supplies the
 * accessors.
 */
package com.drarovel.all_in_one.multiService.model;

import lombok.Data;

/**
 * The user as saved by user/edit-profile.
 */
@Data
public class ModelEditProfile {

    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * All fields are Strings except the numeric id, which reads 0 unless set.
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
    }
}
