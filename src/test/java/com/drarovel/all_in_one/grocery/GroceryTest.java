package com.drarovel.all_in_one.grocery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Base of the grocery tests: the device's geocoder names every point, a tall screen shows whole
 * lists, and helpers find and tap views by their text, and read the local cart and the server's
 * state.
 */
@Config(shadows = AppTest.DeviceGeocoder.class, qualifiers = "w400dp-h2400dp")
public abstract class GroceryTest extends AppTest {

    /** North of the test location, where only Fresh Mart delivers. */
    static final double NORTH_LAT = 28.66, NORTH_LNG = 77.21;

    protected FoodDataBaseManager cartStore() {
        return ((MyApplication) app).applicationComponent.getFoodDatabaseManager();
    }

    /** The local grocery cart's lines of a store. */
    protected List<ProductsTable> localCart(int store) {
        return cartStore().getFullCart("TABLE_FOR_GROCERY", store).blockingGet();
    }

    protected JsonObject grocery() {
        return server.state().section("grocery");
    }

    protected static boolean has(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown view whose text contains text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** The shown view with the id nearest to the view showing text (same row or card). */
    protected static <V extends View> V near(Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View found = view.findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE) {
                @SuppressWarnings("unchecked") V v = (V) found;
                return v;
            }
        }
        throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " near " + text);
    }

    /** Taps a view; the app then runs what the tap set off. */
    protected void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    protected void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + screen(activity));
        }
        // The tap lands on the view, or else on the nearest parent that takes taps.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected void waitFor(Activity activity, String text) {
        try {
            waitUntil(() -> has(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + screen(activity), e);
        }
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a message dialog (not the progress dialog) and gives its message. */
    protected String dialogMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
