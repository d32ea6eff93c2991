package com.drarovel.all_in_one.grocery.data.remote.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Response of get-sub-category: one entry per sub-category tab. The list goes to ProductsScreen as
 * the "sub_categories" extra, so DataBean is Serializable.
 */
@Data
public class ModelTab {

    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String category_name;
    }
}
