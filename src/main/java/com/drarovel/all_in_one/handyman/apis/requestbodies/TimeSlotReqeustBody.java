/*
 * Gson body for the time-slot request: the segment and the provider, both as strings.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class TimeSlotReqeustBody {

    String segment_id, driver_id;

    public TimeSlotReqeustBody(String segment_id, String driver_id) {
        this.segment_id = segment_id;
        this.driver_id = driver_id;
    }
}
