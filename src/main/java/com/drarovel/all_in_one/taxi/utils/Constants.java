package com.drarovel.all_in_one.taxi.utils;

/**
 * Values shared between the ride and delivery screens.
 */
public class Constants {

    /**
     * 1 while a screen shows the loader that waits for a driver; its auto-cancel only fires then.
     */
    public static int rideLoaderActivity = 0;
}
