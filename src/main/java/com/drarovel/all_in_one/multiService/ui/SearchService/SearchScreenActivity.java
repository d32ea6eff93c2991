/*
 * Shows the service list for a location passed in the intent extras "lat" and "lng" and filters it
 * as the user types. onCreate posts the coordinates through ApiManagerNew with this activity as
 * the callback receiver. onAPIRunningState shows or hides a progress dialog while the request
 * runs. onFetchComplete parses the reply with Gson, sorts the contents of the "ALL SERVICES" cell
 * by name and hands them to a ListViewAdapter. Search text then goes to that adapter's filter, and
 * an empty result hides the list.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchScreenActivity extends AppCompatActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER,
        SearchView.OnQueryTextListener {

    /**
     * Replaced by each onFetchComplete; the sort below reorders lists inside this object in place.
     */
    ModelMultService multService;

    LinearLayout ivBack;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    ListView list;
    /**
     * Stays null until a reply with an "ALL SERVICES" cell arrives, which onQueryTextChange relies
     * on.
     */
    ListViewAdapter adapter;
    SearchView editsearch;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_screen);
        ButterKnife.bind(this);
        // The second argument makes this activity the APIFETCHER that receives running-state,
        // result and zero-result callbacks for the tags it posts.
        apiManagerNew = new ApiManagerNew(SearchScreenActivity.this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        ivBack.setOnClickListener(this);
        editsearch = (SearchView) findViewById(R.id.search_segment);

        editsearch.setOnQueryTextListener(this);

        // callActiveAPI declares Exception, so a failed request, including missing extras, is
        // printed and the screen still opens without a list.
        try {
            callActiveAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends both coordinates as strings, e.g. 12.5 becomes "12.5"; getDouble yields 0.0 for a
     * missing key, while a missing extras bundle throws. The tag "MULTI_SERVICE_API" must match
     * the case in onFetchResultZero.
     */
    private void callActiveAPI() throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", "" + getIntent().getExtras().getDouble("lat"));
        map.put("longitude", "" + getIntent().getExtras().getDouble("lng"));
        apiManagerNew._postMatrix("MULTI_SERVICE_API", "https://api.example/public/api/user/segments", map
                , sessionManager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }


    }

    @Override
    public void onAPIRunningState(int value, String apiName) {
        try {
            // Any value other than STARTED dismisses the dialog, and exceptions from show or
            // dismiss are ignored.
            if (value == ApiManagerNew.STARTED) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object object, String apiName) {
        // Concatenating with "" turns the callback payload into the JSON string Gson needs.
        multService = SingletonGson.getInstance().fromJson(object + "", ModelMultService.class);

        // The title match is exact and case-sensitive. If several cells match, the last one's
        // adapter wins, and with none the list is left as it was.
        for (int i = 0; i < multService.getData().size(); i++) {
            if (multService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                list.setVisibility(View.VISIBLE);
                List<ModelMultService.DataBean.CellContentsBean> data = multService.getData().get(i).getCell_contents();

                // String.compareTo orders by character code, so "Zumba" sorts before "auto".
                Collections.sort(data, (lhs, rhs) -> lhs.getName().compareTo(rhs.getName()));

                for (int j = 0; j < data.size(); j++) {
                    Log.e("######", data.get(j).getName());
                }
                // The coordinates are read again from the extras so the adapter gets the same
                // location that was sent.
                adapter = new ListViewAdapter(this, data, getIntent().getExtras().getDouble("lat"), getIntent().getExtras().getDouble("lng"));
                list.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFetchResultZero(String msg, String apiName) {
        // Only the segments tag hides the list; other tags are ignored.
        switch (apiName) {
            case "MULTI_SERVICE_API":
                list.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the submit to the SearchView's default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Before the first successful fetch there is nothing to filter, so typing has no effect.
        if (adapter == null) {
            return false;
        }
        // Any text, including the empty string after clearing the box, is passed to
        // adapter.filter; returning false keeps SearchView's default suggestion handling.
        if (newText != null && !newText.equals("null") && !newText.equals("")) {
            adapter.filter(newText);
        } else {
            adapter.filter(newText);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
