/*
 * Request body for the home screen, carrying the segment and an optional position.
 */
package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of home-screen. Gson leaves a null coordinate out of the JSON.
 */
public class GroceryHomeRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;

    /**
     * Boxed Double so that the position can be absent; segment_id, an int, is always sent.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;

    @SerializedName("longitude")
    @Expose
    public Double longitude;

    public GroceryHomeRequest(int segment_id, Double latitude, Double longitude) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
