package com.drarovel.all_in_one.home;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;

/**
 * The home screen signed in as Asha (user 1) at the test location (New Delhi) (AppTest.home), and
 * helpers to read what it shows.
 */
public abstract class HomeScreenTest extends AppTest {

    protected Fragment shown(MultiHomeScreenActivity home) {
        waitUntil(() -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
