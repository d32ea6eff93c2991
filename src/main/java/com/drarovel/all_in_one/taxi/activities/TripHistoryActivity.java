/*
 * Places a TripHistoryDeliveryFragment in the info layout and hands it the module's segment id as
 * an int argument, so the one fragment serves every module.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/**
 * The trip history of the module named by "selctedModule", its segment id ("22" is delivery).
 */
public class TripHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.trip_history);
        // After a recreation the fragment manager restores the fragment it already had, so adding
        // a new one would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // "22" becomes the int 22. A missing or non-numeric extra throws NumberFormatException
            // and the screen fails to open.
            args.putInt("segment_id", Integer.parseInt(getIntent().getStringExtra("selctedModule")));
            TripHistoryDeliveryFragment fragment = new TripHistoryDeliveryFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_info_container, fragment).commit();
        }
    }
}
