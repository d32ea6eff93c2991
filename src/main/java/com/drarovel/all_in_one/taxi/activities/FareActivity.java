package com.drarovel.all_in_one.taxi.activities;

import com.drarovel.all_in_one.R;

/**
 * A finished booking ("BOOKING_ID") waiting for its fare to be settled.
 */
public class FareActivity extends TrackingActivity {

    @Override
    int titleRes() {
        return R.string.fare_title;
    }
}
