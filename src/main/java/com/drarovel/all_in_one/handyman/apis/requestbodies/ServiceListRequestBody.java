package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * driver_id "" or "0" asks for every service of the segment, another id for that provider's.
 */
public class ServiceListRequestBody {

    String segment_id, driver_id;

    public ServiceListRequestBody(String segment_id, String driver_id) {
        this.segment_id = segment_id;
        this.driver_id = driver_id;
    }
}
