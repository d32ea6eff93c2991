/*
 * Shows the booking number from the "BOOKING_ID" extra in the title, posts it to
 * check-booking-status, and puts the reply's message in the text line. FareActivity reuses all of
 * this and changes only the title through titleRes.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * A booking on its way ("BOOKING_ID"): its number and its status from check-booking-status.
 */
public class TrackingActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        String bookingId = getIntent().getStringExtra("BOOKING_ID");
        ((TextView) findViewById(R.id.tv_info_title)).setText(getString(titleRes()) + " #" + bookingId);
        HashMap<String, String> params = new HashMap<>();
        // The string concatenation sends "null" rather than a null value when the extra is
        // missing.
        params.put("booking_id", "" + bookingId);
        new ApiManagerNew(this, this)._post("CHECK_STATUS", "https://backend.example/public/api/check-booking-status", params, new SessionManager(this));
    }

    /**
     * Subclasses override this to change only the title word. Package-private, so only classes in
     * this package can override it.
     */
    int titleRes() {
        return R.string.tracking_title;
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // A success shows the reply's "message" field through the same method that a failure uses,
        // so both cases end in the same text view.
        onFetchResultZero(com.google.gson.JsonParser.parseString("" + response).getAsJsonObject().get("message").getAsString(), tag);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        ((TextView) findViewById(R.id.tv_info_text)).setText(message);
    }
}
