package com.drarovel.all_in_one.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen signed in as Asha (user 1) at the test location (New Delhi), and helpers to
 * drive its tiles and tabs.
 */
public abstract class HomeScreenTest extends AppTest {

    @Before
    public void forgetHomeFragment() {
        // The home fragment is kept in a static field: each test's activity must get its own.
        MultiHomeFragment.frag = null;
    }

    protected MultiHomeScreenActivity home() {
        signIn(1);
        MultiHomeScreenActivity home = launch(MultiHomeScreenActivity.class, new Intent(app, MultiHomeScreenActivity.class));
        waitUntil(() -> screen(home).contains("Home Cleaning"));
        return home;
    }

    /** Clicks the first shown text view with this text (or its nearest clickable parent). */
    protected void click(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + screen(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected Fragment shown(MultiHomeScreenActivity home) {
        waitUntil(() -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
