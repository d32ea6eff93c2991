/*
 * Wraps Android's Log at the info, debug and error levels, turning each message into a string
 * first so a null message logs as the text null.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.util.Log;

/**
 * The app's log calls, in one place.
 */
public class DrarovelLog {

    public static void logI(String tag, String message) {
        Log.i(tag, "" + message);
    }

    public static void logD(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void logE(String tag, String message) {
        Log.e(tag, "" + message);
    }
}
