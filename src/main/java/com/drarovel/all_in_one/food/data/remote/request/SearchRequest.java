/*
 * Holds the parameters of a search call for Gson to serialize under snake_case keys: a segment id,
 * a position as numeric latitude and longitude, an integer is_search flag and the search text.
 * Apart from the public segment_id, only the text can be read or changed after construction.
 */
package com.drarovel.all_in_one.food.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest {

    @SerializedName("segment_id")
    @Expose
    public int segment_id;


    @SerializedName("latitude")
    @Expose
    private double latitude;


    @SerializedName("longitude")
    @Expose
    private double longitude;


    @SerializedName("is_search")
    @Expose
    private int is_search;


    @SerializedName("search_text")
    @Expose
    private String search_text;


    public SearchRequest(int segment_id, double latitude, double longitude, int is_search, String search_text) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.is_search = is_search;
        this.search_text = search_text;
    }


    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }

    public String getSearch_text() {
        return search_text;
    }
}
