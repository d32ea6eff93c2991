/*
 * Runs a type-ahead search. An edit of the search box with at least two non-blank characters sends
 * one autocomplete GET, and its predictions fill two parallel lists that back the list adapter.
 * Only one search is outstanding at a time: searchInFlight holds its query, and each reply is
 * checked against the box's current text before it is shown. Tapping a row sends a place-details
 * GET for that row's id, and the details reply sets the result Intent and finishes the activity.
 */
package com.drarovel.all_in_one.multiService.ui.placepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a place by name through Google's Places autocomplete, near the LATITUDE and LONGITUDE it
 * is given, and returns the chosen one's ADDRESS_NAME, LATITUDE and LONGITUDE (from the place
 * details).
 */
public class NewPlacePickerActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    EditText edtSearch;
    ListView listPlaces;
    ApiManagerNew apiManagerNew;
    /**
     * Kept index-aligned with descriptions, so row i shows descriptions[i] and a tap on it looks
     * up placeIds[i]; both lists are cleared and refilled together.
     */
    final List<String> placeIds = new ArrayList<>();
    final List<String> descriptions = new ArrayList<>();
    ArrayAdapter<String> adapter;
    /**
     * The trimmed query of the autocomplete request awaiting a reply, or null when none is
     * pending; it holds new searches back so at most one is outstanding.
     */
    private String searchInFlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_place_picker);
        apiManagerNew = new ApiManagerNew(this, this);
        edtSearch = findViewById(R.id.edtSearch);
        listPlaces = findViewById(R.id.listPlaces);
        // The adapter wraps the descriptions list itself, so the reply handler changes that list
        // in place and calls notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, R.layout.holder_place, R.id.tvPlace, descriptions);
        listPlaces.setAdapter(adapter);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        // position indexes placeIds, which is in the same order as the shown descriptions.
        listPlaces.setOnItemClickListener((parent, view, position, id) -> apiManagerNew._getgoogleAPI(Apis.Tags.GOOGLE_PLACE_ID_RESPONSE,
                Apis.EndPoints.GOOGLE_PLACE_ID_RESPONSE + Uri.encode(placeIds.get(position)) + "&key=" + getString(R.string.google_map_key)));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A one-character query is ignored, and text typed while a search is pending is
                // picked up when the reply arrives. Example: typing p sends nothing, pa sends pa,
                // and par waits; on the pa reply, isStaleSearch sees par in the box and sends it.
                if (s.toString().trim().length() > 1 && searchInFlight == null) {
                    searchPlaces(s.toString().trim());
                }
            }
        });
    }

    private void searchPlaces(String query) {
        // Set before the request goes out, so the next keystroke sees the search as pending.
        searchInFlight = query;
        // The search is biased toward the coordinates passed in by the launching Intent, within a
        // 50,000-metre radius.
        apiManagerNew._getgoogleAPI(Apis.Tags.GOOGLE_PLACE_PICKER, Apis.EndPoints.GOOGLE_PLACE_PICKER + "?input=" + Uri.encode(query)
                + "&location=" + getIntent().getStringExtra(Apis.keys.LATITUDE) + "," + getIntent().getStringExtra(Apis.keys.LONGITUDE)
                + "&radius=50000&key=" + getString(R.string.google_map_key));
    }

    /**
     * Runs once per autocomplete reply and clears searchInFlight so the next search can go. It
     * returns false when the reply's query still matches the box and the reply should be shown.
     * Otherwise it returns true to drop the reply, and it sends the current text as a new search
     * if that text has at least two characters.
     */
    private boolean isStaleSearch() {
        String sent = searchInFlight;
        searchInFlight = null;
        String current = edtSearch.getText().toString().trim();
        if (current.equals(sent)) return false;
        if (current.length() > 1) searchPlaces(current);
        return true;
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Only autocomplete replies are checked for staleness; a place-details reply is always
        // handled.
        if (tag.equals(Apis.Tags.GOOGLE_PLACE_PICKER) && isStaleSearch()) return;
        // Google replies carry no result field, so any successful HTTP reply reaches this method
        // and the status field decides the outcome.
        JsonObject reply = JsonParser.parseString("" + response).getAsJsonObject();
        // For any status other than OK, an autocomplete reply empties the list so old rows cannot
        // be tapped; either tag shows the no-place toast.
        if (!reply.get("status").getAsString().equals("OK")) {
            if (tag.equals(Apis.Tags.GOOGLE_PLACE_PICKER)) {
                placeIds.clear();
                descriptions.clear();
                adapter.notifyDataSetChanged();
            }
            Toast.makeText(this, getString(R.string.no_place_found), Toast.LENGTH_SHORT).show();
            return;
        }
        if (tag.equals(Apis.Tags.GOOGLE_PLACE_PICKER)) {
            placeIds.clear();
            descriptions.clear();
            for (JsonElement prediction : reply.getAsJsonArray("predictions")) {
                placeIds.add(prediction.getAsJsonObject().get("place_id").getAsString());
                descriptions.add(prediction.getAsJsonObject().get("description").getAsString());
            }
            adapter.notifyDataSetChanged();
        } else if (tag.equals(Apis.Tags.GOOGLE_PLACE_ID_RESPONSE)) {
            JsonObject place = reply.getAsJsonObject("result");
            // lat and lng are JSON numbers, and getAsString gives their text, which the caller
            // receives in the LATITUDE and LONGITUDE extras.
            JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
            setResult(RESULT_OK, new Intent()
                    .putExtra(Apis.keys.ADDRESS_NAME, place.get("formatted_address").getAsString())
                    .putExtra(Apis.keys.LATITUDE, location.get("lat").getAsString())
                    .putExtra(Apis.keys.LONGITUDE, location.get("lng").getAsString()));
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // A failed autocomplete also releases searchInFlight through isStaleSearch, so later
        // typing can search again; a failure for an outdated query shows nothing.
        if (tag.equals(Apis.Tags.GOOGLE_PLACE_PICKER) && isStaleSearch()) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
