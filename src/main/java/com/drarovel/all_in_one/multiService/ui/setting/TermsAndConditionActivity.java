/*
 * Loads the terms into the same page layout as AboutActivity and passes the reply to
 * AboutActivity.showPage, so it expects data with title and description. Unlike that screen it
 * posts no parameters, and a failure only toasts the server's message.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * The terms and conditions in force (user/updateTerms).
 */
public class TermsAndConditionActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_page);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        // An empty map still gives an empty form body, so the request goes out as a POST with the
        // token.
        new ApiManagerNew(this, this)._post(Apis.Tags.TERMS_AND_CONDITIONS, Apis.EndPoints.terms_and_conditions, new HashMap<>(), new SessionManager(this));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        AboutActivity.showPage(this, response);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
