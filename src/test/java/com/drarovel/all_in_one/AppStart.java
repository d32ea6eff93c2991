package com.drarovel.all_in_one;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * The README's start command: the app's launcher, from the manifest, under Robolectric with the
 * real MyApplication and the backend stand-in; prints the screen it reaches.
 */
public class AppStart extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        System.out.println("Launched " + splash.getClass().getSimpleName() + " against " + server.url());
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            waitUntil(() -> true);
            next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        }
        Activity screen = next == null ? splash
                : launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        System.out.println("Reached " + screen.getClass().getSimpleName() + ":\n" + screen(screen));
    }
}
