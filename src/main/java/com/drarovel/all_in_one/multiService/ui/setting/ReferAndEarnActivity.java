/*
 * Fetches the referral data once on open and fills two text views. The share button reads
 * shareText at click time, so it sends whatever the latest reply set. Until a reply arrives, or if
 * the fetch fails, the share sheet opens with empty text.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.content.Intent;
import android.os.Bundle;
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
 * The user's referral code and what it earns (user/refer); Share sends the invitation text.
 */
public class ReferAndEarnActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    TextView tvReferralCode, tvDescription;
    /**
     * Starts as an empty string, so a share before the reply sends blank text rather than null.
     */
    String shareText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        tvReferralCode = findViewById(R.id.tvReferralCode);
        tvDescription = findViewById(R.id.tvDescription);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        // createChooser always shows the app picker, even when a default app is set for
        // text/plain.
        findViewById(R.id.btnShare).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText), getString(R.string.share))));
        new ApiManagerNew(this, this)._post(Apis.Tags.REFER_AND_EARN, Apis.EndPoints.REFER_AND_EARN, new HashMap<>(), new SessionManager(this));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // referral_code, description and share_text must all be strings, and a missing one stops
        // the update partway through.
        JsonObject data = JsonParser.parseString("" + response).getAsJsonObject().getAsJsonObject("data");
        tvReferralCode.setText(data.get("referral_code").getAsString());
        tvDescription.setText(data.get("description").getAsString());
        shareText = data.get("share_text").getAsString();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
