/*
 * Picks a page slug from the from extra and shows the version line only for the about page. It
 * then posts the slug to the CMS endpoint with the access token. The reply is drawn by showPage,
 * which TermsAndConditionActivity also calls.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * One page of the site's content (user/cms/pages): "from" 1 is About us (with "app_version"),
 * 2 the privacy policy, 5 the refund policy.
 */
public class AboutActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_page);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        String from = "" + getIntent().getStringExtra("from");
        // Any from other than 2 or 5, including a missing extra, falls through to about-us.
        String slug = from.equals("2") ? "privacy-policy" : from.equals("5") ? "refund-policy" : "about-us";
        // The version line needs from to be exactly 1 and a version that is neither absent nor the
        // text null; otherwise tvVersion keeps its layout visibility.
        if (from.equals("1") && getIntent().getStringExtra("app_version") != null && !getIntent().getStringExtra("app_version").equals("null")) {
            TextView tvVersion = findViewById(R.id.tvVersion);
            tvVersion.setText(getString(R.string.app_version, getIntent().getStringExtra("app_version")));
            tvVersion.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("slug", slug);
        // The manager and session are not kept, because the reply reaches this activity through
        // the callback.
        new ApiManagerNew(this, this)._post(Apis.Tags.CMS_PAGES, Apis.EndPoints.CMS_PAGES, params, new SessionManager(this));
    }

    /**
     * Shows a page reply, data {title, description}; the description is HTML.
     */
    static void showPage(AppCompatActivity activity, Object response) {
        // The reply must hold a data object with title and description strings, and the activity's
        // layout must have the txt_toolbar, tvTitle and tvDescription ids. The title fills both
        // the toolbar and the heading, and the description's HTML is rendered as styled text.
        JsonObject page = JsonParser.parseString("" + response).getAsJsonObject().getAsJsonObject("data");
        ((TextView) activity.findViewById(R.id.txt_toolbar)).setText(page.get("title").getAsString());
        ((TextView) activity.findViewById(R.id.tvTitle)).setText(page.get("title").getAsString());
        ((TextView) activity.findViewById(R.id.tvDescription)).setText(Html.fromHtml(page.get("description").getAsString()));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        showPage(this, response);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
