package com.drarovel.all_in_one.food.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the food home feed call. A null coordinate is left out of the JSON.
 */
public class HomeRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;


    @SerializedName("latitude")
    @Expose
    private Double latitude;


    @SerializedName("longitude")
    @Expose
    private Double longitude;


    @SerializedName("page")
    @Expose
    private int page;


    public HomeRequest(int segment_id, Double latitude, Double longitude, int page) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
    }
}
