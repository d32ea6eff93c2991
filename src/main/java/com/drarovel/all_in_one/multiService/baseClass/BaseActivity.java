/*
 * Makes every screen that extends it use the session's language by swapping in a context whose
 * configuration carries that locale before the activity is attached.
 */
package com.drarovel.all_in_one.multiService.baseClass;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.Locale;

/**
 * A screen in the language chosen in the session.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(inSessionLanguage(base));
    }

    static Context inSessionLanguage(Context base) {
        // Copies the configuration so the base context's own one stays unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(new SessionManager(base).getLanguage()));
        return base.createConfigurationContext(configuration);
    }
}
