package com.drarovel.all_in_one.delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/**
 * Helpers of the delivery job tests: the main screen with its map, places chosen through the place
 * search, results handed back, rows found by their text.
 */
abstract class DeliveryTest extends AppTest {

    FakeMap map = new FakeMap();

    /** The delivery screen as the home's DELIVERY tile opens it, its map ready and loaded. */
    MainScreenActivity openDelivery() throws Exception {
        // Background work runs at once, before the replies of what it sent come back, as the
        // network's delay makes it on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        signIn(1);
        MainScreenActivity main = launch(MainScreenActivity.class, new Intent(app, MainScreenActivity.class));
        main.onMapReady(map.map());
        waitUntil(() -> map.camera.target.latitude == LAT);
        map.loaded();
        try { waitUntil(() -> screen(main).contains("Bike")); } catch (AssertionError e) { throw new AssertionError(screen(main) + "|" + ((android.view.ViewGroup) view(main, R.id.placeHolderCars)).getChildCount() + "|" + ((com.sam.placer.PlaceHolderView) view(main, R.id.placeHolderCars)).getViewResolverCount()); }
        map.idle();
        waitUntil(() -> screen(main).contains("Janpath, New Delhi"));
        return main;
    }

    /** Started by the activity: the intent, which must open the given screen. */
    Intent started(Class<? extends Activity> type) {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return intent;
    }

    /** Hands the finished activity's result back to the one that started it for a result. */
    static void giveBack(Activity to, Intent request, Activity from) {
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, which opens the place search; searches the text, takes the first place. */
    void choosePlace(Activity on, View opener, String text) {
        opener.performClick();
        Intent request = started(DropLoacationActivity.class);
        DropLoacationActivity search = launch(DropLoacationActivity.class, request);
        ((EditText) view(search, R.id.et_search_location)).setText(text);
        ListView list = view(search, R.id.lv_locations);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        giveBack(on, request, search);
    }

    /** The shown view whose text is the given one (a row of a list). */
    static View row(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + screen(activity));
        }
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable parent of the view (rows take clicks on their root). */
    static void clickRow(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run, e.g. to a poll due in ten seconds. */
    static void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    JsonObject booking(int id) {
        return stubserver.State.byId(server.state().list("delivery", "bookings"), id);
    }
}
