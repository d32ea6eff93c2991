/*
 * Gson body naming the segment and the provider whose profile is wanted, both as strings.
 */
package com.drarovel.all_in_one.handyman.apis.requestbodies;

public class ProviderProfileRequestBody {

    String segment_id, provider_id;

    public ProviderProfileRequestBody(String segment_id, String provider_id) {
        this.segment_id = segment_id;
        this.provider_id = provider_id;
    }
}
