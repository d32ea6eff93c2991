/*
 * Reports whether the device has a connected active network; each call uses the Context kept from
 * construction to fetch the ConnectivityManager.
 */
package com.drarovel.all_in_one.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkConnection {
    Context context;
    public NetworkConnection(Context context){
        this.context=context;
    }
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // When there is no active network the info is null, so the result is false; otherwise the
        // result is that network's isConnected.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }
}
