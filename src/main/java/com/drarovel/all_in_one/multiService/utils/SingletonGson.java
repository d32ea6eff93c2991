package com.drarovel.all_in_one.multiService.utils;

import com.google.gson.Gson;

/**
 * One Gson for the whole app; it parses every JSON reply that ApiManagerNew hands on.
 */
public class SingletonGson {

    private static Gson gson;

    private SingletonGson() {
    }

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
