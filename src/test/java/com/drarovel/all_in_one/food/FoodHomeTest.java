/*
 * Tests the food feed both as its own activity and inside the home screen's Food tab. The checks
 * cover the address line built from the coordinates and the geocoded place, the nearby restaurant
 * rows with distance, cuisines and rating, and paging that adds one more restaurant when the list
 * is scrolled. The feed also opens a restaurant's menu with the delivery address passed along.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class FoodHomeTest extends FoodTest {

    @Test
    public void feedShowsNearbyRestaurantsAndLoadsTheNextPageAtTheEnd() {
        FoodMainActivity home = feed();
        assertEquals("Near 28.6139, 77.2090, New Delhi", ((TextView) view(home, R.id.txt_address)).getText().toString());
        assertTrue(has(home, "Restaurants near you"));
        assertTrue(has(home, "2.1 km"));
        assertTrue(has(home, "North Indian,Biryani"));
        assertTrue(has(home, "4.5"));
        assertTrue(has(home, "3.5 km"));
        assertFalse(has(home, "Night Owl Cafe"));
        assertFalse(has(home, "Bombay Bites"));
        RecyclerView list = view(home, R.id.rv_list);
        // The first page holds five rows, and after paging there are six, so the next page adds
        // exactly one restaurant.
        assertEquals(5, list.getAdapter().getItemCount());
        // The user flings at the end of the list.
        list.smoothScrollBy(0, -1);
        // Idling the main looper for 500 ms lets the smooth scroll run and any callbacks it posts
        // fire before the test waits for the new row.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(home, "Night Owl Cafe");
        assertTrue(has(home, "Opens at 06:30 PM"));
        assertTrue(has(home, "4.1"));
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void homeFragmentShowsTheFeedAndOpensAMenuForTheGeocodedPlace() {
        FragmentActivity host = home();
        click(host, "Food");
        waitFor(host, "3.5 km");
        assertTrue(has(host, "Near 28.6139, 77.2090, New Delhi"));
        FoodMainDescriptionActivity menu = menu(host, "Dilli Dhaba");
        assertTrue(has(menu, "Chole Bhature"));
        // The menu receives the address as a serialized extra, and its latitude must match the
        // device's LAT to within 1e-9.
        assertEquals(LAT, ((SelectedAddress) menu.getIntent().getSerializableExtra("delivery_address")).latitude, 1e-9);
    }
}
