/*
 * Keeps the trip's drops in one JSONArray that holds the only copy of the data. The names list
 * mirrors it for the ListView and is rebuilt after each change. New stops come from
 * DropLoacationActivity under request code 1. The done button returns the array as a string extra.
 */
package com.drarovel.all_in_one.taxi.activities.addStops;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.DropLoacationActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The drops of a trip: the drop point first ("DROP_*"), then the stops added here, at most
 * "total_destionation" in all. Each entry is {stop, drop_latitude, drop_longitude, drop_location,
 * status}; the list goes back as "jsonArray".
 */
public class AddStopsActivity extends BaseActivity {

    /**
     * Entry 0 is the drop point, and added stops follow in the order they were picked.
     */
    private JSONArray stops;
    /**
     * Owned by the adapter. It is changed in place so that notifyDataSetChanged sees the new
     * entries.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stops);
        Intent intent = getIntent();
        try {
            // "" + null gives "null", which is not an array and throws. A missing extra therefore
            // also ends in an empty list.
            stops = new JSONArray("" + intent.getStringExtra("jsonArray"));
        } catch (JSONException e) {
            stops = new JSONArray();
        }
        // The drop point is added only when no list was passed in. A list coming back from an
        // earlier visit already contains it.
        if (stops.length() == 0) {
            add(intent.getStringExtra("DROP_LATITUDE"), intent.getStringExtra("DROP_LONGITUDE"), intent.getStringExtra("DROP_LOCATION"));
        }
        ((TextView) findViewById(R.id.tv_stops_pickup)).setText(getString(R.string.pickup_location) + ": " + intent.getStringExtra("PICK_LOCATION"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.lv_stops)).setAdapter(adapter);
        showNames();
        findViewById(R.id.btn_add_stop).setOnClickListener(v -> {
            // Falls back to 1 when the extra is missing or not a number. That allows the drop
            // point only, so no stop can be added.
            int total = 1;
            try {
                total = Integer.parseInt(intent.getStringExtra("total_destionation"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The count includes the drop point: with "3", the drop plus two stops reach the
            // limit, and the third press only shows the toast.
            if (stops.length() >= total) {
                Toast.makeText(this, getString(R.string.stops_limit, total), Toast.LENGTH_SHORT).show();
            } else {
                // Request code 1 is the code that onActivityResult checks.
                startActivityForResult(new Intent(this, DropLoacationActivity.class).putExtra("from", "dropoff"), 1);
            }
        });
        findViewById(R.id.btn_stops_done).setOnClickListener(v -> {
            // Sends the whole array, including the drop point, back as a JSON string.
            setResult(RESULT_OK, new Intent().putExtra("jsonArray", stops.toString()));
            finish();
        });
    }

    private void add(String lat, String lng, String name) {
        try {
            // The stop number is the length before the put, so the drop point gets "0" and later
            // stops get "1", "2", and so on. Every entry is stored with status "1".
            stops.put(new JSONObject().put("stop", "" + stops.length()).put("drop_latitude", lat).put("drop_longitude", lng)
                    .put("drop_location", name).put("status", "1"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showNames() {
        names.clear();
        for (int i = 0; i < stops.length(); i++) {
            names.add(stops.optJSONObject(i).optString("drop_location"));
        }
        // Must follow the rebuild, or the list keeps showing the old rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            add(data.getStringExtra("lat"), data.getStringExtra("lng"), data.getStringExtra("drop_point"));
            showNames();
        }
    }
}
