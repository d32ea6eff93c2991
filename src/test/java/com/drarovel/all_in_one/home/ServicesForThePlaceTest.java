/*
 * The home screen's content depends on the device location. At the default place it shows a
 * greeting, six service tiles and two slider cards, and Laundry only shows a toast. At 26.9124,
 * 75.7873 only Food is offered, so the home opens Food directly. When the server's third area
 * offers only segment 22, the home stays on its service grid.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ServicesForThePlaceTest extends HomeScreenTest {

    @Test
    public void theHomeShowsTheServicesAtTheDevicesPlace() {
        MultiHomeScreenActivity home = home();
        waitFor(home, "India Gate, Rajpath, New Delhi...");
        String shown = screen(home);
        // (?s) lets .* cross line breaks in the screen text; the greeting word depends on the time
        // of day, so all three are accepted.
        assertTrue(shown, shown.matches("(?s).*Good (morning|afternoon|evening) Asha.*"));
        for (String service : new String[]{"Food", "Grocery", "Home Cleaning", "Delivery", "Taxi", "Laundry"}) {
            assertTrue(service, texts(home).contains(service));
        }
        // The slider adapter holds two cards.
        assertEquals(2, ((CardSliderViewPager) view(home, R.id.slider)).getAdapter().getCount());
        click(home, "Laundry");
        assertEquals("Coming Soon", toast());
    }

    @Test
    public void aPlaceWithOneServiceOpensItDirectly() {
        // The location is set before sign-in and launch, so the first load uses it.
        setLocation(26.9124, 75.7873);
        signIn(1);
        MultiHomeScreenActivity home = launch(MultiHomeScreenActivity.class, new Intent(app, MultiHomeScreenActivity.class));
        waitUntil(() -> shown(home) instanceof FoodMainFragment);
        assertEquals(1, shown(home).getArguments().getInt("segment_id"));
        // The longitude passes through to Food unchanged.
        assertEquals(75.7873, shown(home).getArguments().getDouble("lng"), 1e-9);
    }

    @Test
    public void aPlaceWithOnlyDeliveryShowsItOnTheHome() {
        // Replaces the segments of the third area with segment 22 only.
        server.state().list("home", "areas").get(2).getAsJsonObject().add("segments", JsonParser.parseString("[22]"));
        setLocation(26.9124, 75.7873);
        signIn(1);
        MultiHomeScreenActivity home = launch(MultiHomeScreenActivity.class, new Intent(app, MultiHomeScreenActivity.class));
        waitFor(home, "All services in Jaipur");
        // Unlike a single Food segment, a single Delivery segment keeps the home fragment.
        assertTrue(shown(home) instanceof MultiHomeFragment);
        assertTrue(texts(home).contains("Delivery"));
    }
}
