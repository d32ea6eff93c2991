package com.drarovel.all_in_one.multiService.model;

import lombok.Data;

/**
 * The reply of the login and registration calls (user/on-board, user/demo-onboard,
 * user/login/otp, user/normal-reg): the user's access token.
 */
@Data
public class ModelSignupLogin {

    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String access_token;
    }
}
