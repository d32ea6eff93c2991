// Stand-in for Google Play services location (which needs the Play services app, on no machine
// here): hands out a FusedLocationProviderClient that works on Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
