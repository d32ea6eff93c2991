/*
 * Carries the provider search criteria for getAllProvidersSearch. With no SerializedName
 * annotations, Gson writes each private field under its own name, so renaming a field changes its
 * JSON key. Distance, popularity and both price bounds are sent as whole numbers.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class ProfileListRequestSerach {

    private String name;
    private int segment_id;
    private double latitude;
    private double longitude;
    private int pagination;
    private int distance;
    private int popularity;
    private int price_low;
    private int price_high;
    private String selected_services;
    public ProfileListRequestSerach(String name, int segment_id,double latitude, double longitude,int pagination,int distance,int popularity,int price_low,int price_high,String selected_services) {
        this.name = name;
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
