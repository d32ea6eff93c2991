package com.drarovel.all_in_one.food.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the restaurant menu call: the restaurant's business_segment_id, sent as "id".
 */
public class ProductRequest {

    @SerializedName("id")
    @Expose
    private int id;


    public ProductRequest(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }
}
