/*
 * Shared constants: two string keys and two int values, available to any class that implements or
 * names the interface.
 */
package com.drarovel.all_in_one.common.utils;

public interface AppConstant {
    public static final String ADDLOCATION="addLocation";
    public static final String CURRENTLOCATION="currentLocation";
    public static final int GETADDRESS=2;
    public static final int THRESHOLD = 1;
}
