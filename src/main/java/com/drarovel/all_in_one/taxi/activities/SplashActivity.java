/*
 * Requests the app configuration as soon as the screen is created. On success it stores the raw
 * reply, then switches to the home or intro screen and finishes itself so that Back does not
 * return to the splash. On failure it shows the message and stays where it is.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

/**
 * The launcher: loads the app configuration that every screen reads, then opens the home screen
 * for a signed-in user and the intro screen otherwise.
 */
public class SplashActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sessionManager = new SessionManager(this);
        // Sent with an empty parameter map. The screen waits on the callbacks below.
        new ApiManagerNew(this, this)._post_with_secreteonly(Apis.Tags.APP_CONFIGURATIONS,
                Apis.EndPoints.APP_CONFIGURATIONS, new HashMap<>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // The reply must be stored before the next screen starts, because the screens it opens
        // read the configuration from the session.
        sessionManager.setAppConfig("" + response);
        // The choice rests only on the flag set by makUserLoggedIn. A stored token without that
        // flag still leads to the intro screen.
        startActivity(new Intent(this, sessionManager.isLoggedIn() ? MultiHomeScreenActivity.class : IntroActivity.class));
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // "" + message turns a null message into "null". Nothing retries from here, so the user
        // stays on the splash.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
