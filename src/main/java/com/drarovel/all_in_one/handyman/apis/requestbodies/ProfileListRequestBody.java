/*
 * Every filter except selected_services is a primitive, so each one is always written to the JSON,
 * zeros included. Only selected_services can be left out, when it is null.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Gson body for get-providers: the search body without a name. The field names are the JSON keys.
 */
public class ProfileListRequestBody {

    private int segment_id;
    private double latitude;
    private double longitude;
    private int pagination;
    private int distance;
    private int popularity;
    private int price_low;
    private int price_high;
    private String selected_services;

    /**
     * Takes every filter at once and offers no setters, so a changed filter needs a new body.
     */
    public ProfileListRequestBody(int segment_id, double latitude, double longitude, int pagination, int distance, int popularity, int price_low, int price_high, String selected_services) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pagination = pagination;
        this.distance = distance;
        this.popularity = popularity;
        this.price_low = price_low;
        this.price_high = price_high;
        this.selected_services = selected_services;
    }
}
