/*
 * Reuses the info layout. It posts one request with the session and no parameters, then joins the
 * first and last names from the reply's data array into the text line. A failure reply puts the
 * server's message there instead.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The drawer's favourite drivers screen: the drivers and providers the user has marked favourite,
 * one name a line.
 */
public class FavouriteDriverActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    TextView tvDrivers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.favourite_drivers);
        tvDrivers = findViewById(R.id.tv_info_text);
        // No parameters are needed: the session passed here carries everything the request uses.
        // The reply comes back through onFetchComplete or onFetchResultZero.
        new ApiManagerNew(this, this)._post("FAVOURITE_DRIVERS", "https://backend.example/public/api/user/get-favourite-driver", new HashMap<>(), new SessionManager(this));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        StringBuilder names = new StringBuilder();
        // The reply must be an object with a "data" array, and each element must hold first_name
        // and last_name.
        for (JsonElement element : JsonParser.parseString("" + response).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject driver = element.getAsJsonObject();
            // Each driver adds "First Last\n". Two drivers give "A B\nC D\n", which becomes "A
            // B\nC D" after trim.
            names.append(driver.get("first_name").getAsString()).append(' ').append(driver.get("last_name").getAsString()).append('\n');
        }
        // An empty array leaves the builder at length 0, so the no_favourite_drivers text is shown
        // instead of a blank line.
        tvDrivers.setText(names.length() == 0 ? getString(R.string.no_favourite_drivers) : names.toString().trim());
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The server's message takes the place of the list.
        tvDrivers.setText(message);
    }
}
