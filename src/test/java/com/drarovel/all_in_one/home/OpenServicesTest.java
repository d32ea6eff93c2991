/*
 * Checks that each home tile opens the right service, with arguments carrying the current place
 * and segment. open() taps a tile, reads the fragment now in the home container and pops the back
 * stack so the home content is back before the next tile is tapped. It then returns the popped
 * fragment's arguments. Delivery and Taxi start activities instead, so they are checked through
 * the started intents. The second test changes the ride config on the test server before the home
 * screen loads.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.NewMainActivity;

import org.junit.Test;

public class OpenServicesTest extends HomeScreenTest {

    private Bundle open(MultiHomeScreenActivity home, String tile, Class<?> fragment) {
        click(home, tile);
        Fragment shown = shown(home);
        // Compares exact classes, so a subclass of the expected fragment would fail.
        assertEquals(fragment, shown.getClass());
        home.getSupportFragmentManager().popBackStackImmediate();
        // The arguments are read from the fragment object kept after popping it.
        return shown.getArguments();
    }

    @Test
    public void eachTileOpensItsServiceWithThePlaceAndSegment() {
        MultiHomeScreenActivity home = home();
        Bundle grocery = open(home, "Grocery", HomeFragmentGrocery.class);
        assertEquals(2, grocery.getInt("segment_id"));
        assertEquals("GROCERY", grocery.getString("slug"));
        // The place reaches the service as doubles equal to the test location within 1e-9.
        assertEquals(LAT, grocery.getDouble("lat"), 1e-9);
        assertEquals(LNG, grocery.getDouble("lng"), 1e-9);
        assertTrue(grocery.getBoolean("multi_service"));
        // Cleaning opens with admin pricing and its service name, while Food below gets provider
        // pricing, so each segment carries its own pricing tag.
        Bundle cleaning = open(home, "Home Cleaning", ProfileListAdminPricingActivity.class);
        assertEquals(3, cleaning.getInt("segment_id"));
        assertEquals("Home Cleaning", cleaning.getString("service_name"));
        assertEquals("PRICING_AdMIN_TAG", cleaning.getString("KEY_PRICING_TAG"));
        Bundle food = open(home, "Food", FoodMainFragment.class);
        assertEquals("FOOD", food.getString("slug"));
        assertEquals("PRICING_PROVIDER_TAG", food.getString("KEY_PRICING_TAG"));

        click(home, "Delivery");
        started(MainScreenActivity.class);
        click(home, "Taxi");
        MainActivity taxi = next(MainActivity.class);
        // With the default ride config, Taxi opens the main taxi screen, which shows this
        // unavailable message.
        assertTrue(has(taxi, "Taxi booking is not available in this version of the app."));
    }

    @Test
    public void taxiOpensTheCategoryScreenWhenTheRideConfigSaysSo() {
        // The config is changed before home() so the flag is part of what the home screen loads.
        server.state().config().getAsJsonObject("ride_config").addProperty("category_vehicle_type_module", true);
        MultiHomeScreenActivity home = home();
        click(home, "Taxi");
        assertTrue(has(next(NewMainActivity.class), "Taxi"));
    }
}
