package com.drarovel.all_in_one.multiService.baseClass;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen without an action bar, in the language chosen in the session.
 */
public class BaseClassFragmentActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(BaseActivity.inSessionLanguage(base));
    }
}
