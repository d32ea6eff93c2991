/*
 * Carries the fields of an address to be sent as a JSON body through Gson. Each field is written
 * under the snake_case key named in its @SerializedName annotation, and @Expose keeps it included
 * when Gson is set to serialize only exposed fields. All eight values, latitude and longitude
 * included, are held as strings, so the coordinates go out as JSON strings rather than numbers.
 */
package com.drarovel.all_in_one.food.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressRequest {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("house_name")
    @Expose
    String house_name;

    @SerializedName("floor")
    @Expose
    String floor;

    @SerializedName("building")
    @Expose
    String building;

    @SerializedName("address")
    @Expose
    String address;

    @SerializedName("land_mark")
    @Expose
    String land_mark;

    @SerializedName("latitude")
    @Expose
    String latitude;

    @SerializedName("longitude")
    @Expose
    String longitude;

    /**
     * Arguments run id, house name, floor, building, address, landmark, latitude, longitude.
     * Because all are strings, swapping two still compiles. The id and the coordinates can be set
     * only here.
     */
    public AddAddressRequest(String id, String house_name, String floor, String building, String address, String land_mark, String latitude, String longitude) {
        this.id = id;
        this.house_name = house_name;
        this.floor = floor;
        this.building = building;
        this.address = address;
        this.land_mark = land_mark;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLand_mark() {
        return land_mark;
    }

    public void setLand_mark(String land_mark) {
        this.land_mark = land_mark;
    }
}
