package com.drarovel.all_in_one.food;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Base of the food tests: the device's geocoder names every point, and helpers open the feed and
 * find and tap views by their text.
 */
@Config(shadows = FoodTest.DeviceGeocoder.class)
public abstract class FoodTest extends AppTest {

    /** The device's geocoder: every point is "Near <lat>, <lng>, New Delhi". */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, String.format(Locale.US, "Near %.4f, %.4f, New Delhi", latitude, longitude));
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Signs Asha in and opens the food feed at the device location. */
    protected FoodMainActivity feed() {
        signIn(1);
        FoodMainActivity home = launch(FoodMainActivity.class, new Intent(app, FoodMainActivity.class)
                .putExtra("lat", LAT).putExtra("lng", LNG).putExtra("segment_id", 1));
        waitUntil(() -> has(home, "Spice Route"));
        return home;
    }

    protected static boolean has(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    protected static boolean has(View root, String text) {
        return find(root, text) != null;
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

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        waitUntil(() -> true);
    }

    /** The shown row of the list that contains text. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
