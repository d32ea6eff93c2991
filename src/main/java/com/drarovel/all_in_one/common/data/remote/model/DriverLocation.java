package com.drarovel.all_in_one.common.data.remote.model;

import lombok.Data;

/**
 * Response of track-order (GroceryNetworkService.trackDriver). No code calls it yet, so only the
 * common result and message are declared.
 */
@Data
public class DriverLocation {

    private String result;
    private String message;
}
