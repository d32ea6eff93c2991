package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Data;

/**
 * The user's documents (user/userDocList) with their verification status: "0" to upload,
 * "1" pending, "2" verified, "3" rejected.
 */
@Data
public class ModelUserDocument {

    private String result;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String documentname;
        private String document_verification_status;
        private String expire_date;
    }
}
