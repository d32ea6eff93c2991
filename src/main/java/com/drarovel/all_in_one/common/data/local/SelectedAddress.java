package com.drarovel.all_in_one.common.data.local;

import java.io.Serializable;

/**
 * The delivery address chosen for an order: a saved address (with its id) or a point on the map
 * (with an empty id).
 */
public class SelectedAddress implements Serializable {

    public String address_id;
    public double latitude;
    public double longitude;
    public String address;

    public SelectedAddress(String address_id, double latitude, double longitude, String address) {
        this.address_id = address_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
