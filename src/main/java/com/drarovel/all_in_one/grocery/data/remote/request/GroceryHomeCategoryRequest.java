/*
 * Gson request body; both ids are sent as JSON numbers under their own field names.
 */
package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of get-store-categories: the categories of one store (business segment).
 */
public class GroceryHomeCategoryRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    @SerializedName("business_segment_id")
    @Expose
    public int business_segment_id;

    /**
     * Both ids are required. Because they are primitives they can never be null, so both are
     * always written.
     */
    public GroceryHomeCategoryRequest(int segment_id, int business_segment_id) {
        this.segment_id = segment_id;
        this.business_segment_id = business_segment_id;
    }
}
