package com.drarovel.all_in_one.grocery;

import android.app.Activity;
import android.view.View;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Base of the grocery tests: the device's geocoder names every point, a tall screen shows whole
 * lists, and helpers find a control near a text, and read the local cart and the server's state.
 */
@Config(shadows = AppTest.DeviceGeocoder.class, qualifiers = "w400dp-h2400dp")
public abstract class GroceryTest extends AppTest {

    /** North of the test location, where only Fresh Mart delivers. */
    static final double NORTH_LAT = 28.66, NORTH_LNG = 77.21;

    /** The local grocery cart's lines of a store. */
    protected List<ProductsTable> localCart(int store) {
        return cartStore().getFullCart("TABLE_FOR_GROCERY", store).blockingGet();
    }

    protected JsonObject grocery() {
        return server.state().section("grocery");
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
}
