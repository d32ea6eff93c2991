/*
 * Tests choosing and adding food delivery addresses. The first test seeds a saved address at Khan
 * Market and picks it from the location search screen. It checks that the result carries the
 * address id and that the home feed reloads for that address. The second test adds an address from
 * the search screen, checks the required fields, and compares the screen's result with what the
 * server stored.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Geocoder;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FoodAddressTest extends FoodTest {

    @Test
    public void savedAddressIsPickedAndTheFeedFollowsIt() {
        JsonObject shop = new JsonObject();
        shop.addProperty("id", 2);
        shop.addProperty("user_id", 1);
        shop.addProperty("house_name", "Shop 3");
        // Floor and building are empty, so the label built from this address reads as the house
        // name and then the address: "Shop 3 Khan Market, New Delhi".
        shop.addProperty("floor", "");
        shop.addProperty("building", "");
        shop.addProperty("address", "Khan Market, New Delhi");
        shop.addProperty("latitude", 28.6003);
        shop.addProperty("longitude", 77.2270);
        server.state().list("food", "addresses").add(shop);
        FoodMainActivity home = feed();
        // With the default address, the cafe is not yet shown.
        assertFalse(has(home, "Night Owl Cafe"));
        click(view(home, R.id.txt_address));
        SearchLocationActivity places = next(SearchLocationActivity.class);
        waitFor(places, "Flat 12 2nd floor Palm Court, Janpath, New Delhi");
        assertTrue(has(places, "Shop 3 Khan Market, New Delhi"));
        click(places, "Shop 3");
        giveBack(home, places);
        // The search screen returns the chosen SelectedAddress in its result; address_id "2" is
        // the one seeded above.
        assertEquals("2", ((SelectedAddress) shadowOf(places).getResultIntent().getSerializableExtra("address")).address_id);
        // From Khan Market the cafe is nearer than the dhaba, so it comes on the first page.
        waitFor(home, "Night Owl Cafe");
        assertEquals("Shop 3 Khan Market, New Delhi", ((TextView) view(home, R.id.txt_address)).getText().toString());
    }

    @Test
    public void newAddressNeedsHouseNameAndAddressAndIsSaved() {
        signIn(1);
        SearchLocationActivity places = launch(SearchLocationActivity.class, new Intent(app, SearchLocationActivity.class));
        click(places, "Add address");
        AddAddressActivity add = next(AddAddressActivity.class);
        assertEquals("addLocation", add.getIntent().getType());
        // The map comes to rest at the device location and its centre is geocoded.
        add.viewModel.getAddress(LAT, LNG, new Geocoder(add));
        waitFor(add, "Near 28.6139, 77.2090, New Delhi");
        // Two confirms with no house name end in the refusal; only the house name is typed next,
        // because the geocoded text already fills the address.
        click(view(add, R.id.btn_confirm));
        click(view(add, R.id.btn_confirm));
        assertEquals("Please enter the house name and the address", toast());
        type(add, R.id.edt_officename, "House 7");
        click(view(add, R.id.btn_confirm));
        waitUntil(add::isFinishing);
        SelectedAddress saved = (SelectedAddress) shadowOf(add).getResultIntent().getSerializableExtra("address");
        // The saved text joins the house name and the geocoded address with a space.
        assertEquals("House 7 Near 28.6139, 77.2090, New Delhi", saved.address);
        JsonArray addresses = server.state().list("food", "addresses");
        // The newest address is last in the server list.
        JsonObject stored = addresses.get(addresses.size() - 1).getAsJsonObject();
        assertEquals("House 7", stored.get("house_name").getAsString());
        assertEquals(LAT, stored.get("latitude").getAsDouble(), 1e-6);
        // The result's address_id is the id the server gave the new entry, as a string.
        assertEquals(saved.address_id, stored.get("id").getAsString());
    }
}
