package com.drarovel.all_in_one.common.data.remote.model;

/**
 * Response of track-order (GroceryNetworkService.trackDriver). No code calls it yet, so nothing of
 * it is read.
 */
public class DriverLocation {
}
