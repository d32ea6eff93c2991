/*
 * Each text change raises a sequence counter, and when the trimmed text has two or more characters
 * it sends a geocode request tagged with that counter. onFetchComplete acts only on the reply
 * whose tag matches the latest counter. It refills the parallel names and points lists that back
 * the list adapter. Tapping a row returns that row's address and coordinates as the result and
 * closes the screen.
 */
package com.drarovel.all_in_one.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the pickup ("from" = "pickup") or a drop point: the typed text is looked up through the
 * Geocoding API and the chosen place goes back as "pick_point" or "drop_point" with "lat" and
 * "lng".
 */
public class DropLoacationActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private ApiManagerNew apiManagerNew;
    /**
     * names and points run in parallel: index i of names is the address whose latitude and
     * longitude sit at index i of points, and the item click relies on that.
     */
    private final List<String> names = new ArrayList<>();
    private final List<double[]> points = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean pickup;
    /**
     * Counts text changes, and its current value names the only reply still wanted.
     */
    private int geocodeSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_location);
        apiManagerNew = new ApiManagerNew(this, this);
        // Any "from" value other than "pickup", including none, makes this a drop picker.
        pickup = "pickup".equals(getIntent().getStringExtra("from"));
        ((TextView) findViewById(R.id.tv_location_title)).setText(pickup ? R.string.pickup_location : R.string.drop_location);
        ListView list = findViewById(R.id.lv_locations);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The coordinates go back as text, so latitude 12.5 is returned as "12.5".
            setResult(RESULT_OK, new Intent().putExtra(pickup ? "pick_point" : "drop_point", names.get(position))
                    .putExtra("lat", "" + points.get(position)[0]).putExtra("lng", "" + points.get(position)[1]));
            finish();
        });
        ((EditText) findViewById(R.id.et_search_location)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter rises even when the text is too short to search, so an older reply
                // still in flight stops matching and is dropped. For example, typing "ab" sends
                // GEOCODE1, and deleting back to "a" moves the counter to 2. The GEOCODE1 reply is
                // then ignored and the list keeps its old rows.
                geocodeSeq++;
                if (s.toString().trim().length() >= 2) {
                    try {
                        apiManagerNew._getgoogleAPI("GEOCODE" + geocodeSeq, "https://maps.googleapis.com/maps/api/geocode/json?address="
                                + URLEncoder.encode(s.toString().trim(), "UTF-8") + "&key=YOUR_GOOGLE_MAPS_API_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        if (!("GEOCODE" + geocodeSeq).equals(tag)) {
            return;
        }
        try {
            JSONArray results = new JSONObject("" + response).getJSONArray("results");
            names.clear();
            points.clear();
            for (int i = 0; i < results.length(); i++) {
                JSONObject location = results.getJSONObject(i).getJSONObject("geometry").getJSONObject("location");
                names.add(results.getJSONObject(i).getString("formatted_address"));
                points.add(new double[]{location.getDouble("lat"), location.getDouble("lng")});
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the message as a toast and leaves the current rows in place.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
