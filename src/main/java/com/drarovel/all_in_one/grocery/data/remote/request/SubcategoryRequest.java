/*
 * Gson request body with three integer ids, each sent under its own field name.
 */
package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of category-products: the products of one sub-category of one store.
 */
public class SubcategoryRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    @SerializedName("sub_category_id")
    @Expose
    public int sub_category_id;

    @SerializedName("business_segment_id")
    @Expose
    public int business_segment_id;

    /**
     * The argument order is segment, sub-category, store. All three are ints, so swapping two of
     * them still compiles and sends the wrong ids.
     */
    public SubcategoryRequest(int segment_id, int sub_category_id, int business_segment_id) {
        this.segment_id = segment_id;
        this.sub_category_id = sub_category_id;
        this.business_segment_id = business_segment_id;
    }
}
