package com.drarovel.all_in_one.multiService.model;

import lombok.Data;

/**
 * The reply of user/otp and user/forgotpassword: the code sent, which the app checks, and whether
 * the screen may fill it in by itself.
 */
@Data
public class ModelOTPVerifier {

    private String result;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private String otp;
        private boolean auto_fill;
    }
}
