package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Geocoder;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FoodAddressTest extends FoodTest {

    @Test
    public void savedAddressIsPickedAndTheFeedFollowsIt() {
        FoodMainActivity home = feed();
        assertTrue(has(home, "2.1 km"));
        click(view(home, R.id.txt_address));
        SearchLocationActivity places = next(SearchLocationActivity.class);
        waitUntil(() -> has(places, "Flat 12 2nd floor Palm Court, Janpath, New Delhi"));
        tap(places, "Palm Court");
        assertTrue(places.isFinishing());
        Intent result = shadowOf(places).getResultIntent();
        SelectedAddress picked = (SelectedAddress) result.getSerializableExtra("address");
        assertEquals("1", picked.address_id);
        shadowOf(home).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), result);
        waitUntil(() -> has(home, "1.2 km"));
        assertEquals("Flat 12 2nd floor Palm Court, Janpath, New Delhi", ((TextView) view(home, R.id.txt_address)).getText().toString());
    }

    @Test
    public void newAddressNeedsHouseNameAndAddressAndIsSaved() {
        signIn(1);
        SearchLocationActivity places = launch(SearchLocationActivity.class, new Intent(app, SearchLocationActivity.class));
        tap(places, "Add address");
        AddAddressActivity add = next(AddAddressActivity.class);
        assertEquals("addLocation", add.getIntent().getType());
        // The map comes to rest at the device location and its centre is geocoded.
        add.viewModel.getAddress(LAT, LNG, new Geocoder(add));
        waitUntil(() -> has(add, "Near 28.6139, 77.2090, New Delhi"));
        click(view(add, R.id.btn_confirm));
        click(view(add, R.id.btn_confirm));
        assertEquals("Please enter the house name and the address", ShadowToast.getTextOfLatestToast());
        ((EditText) view(add, R.id.edt_officename)).setText("House 7");
        click(view(add, R.id.btn_confirm));
        waitUntil(add::isFinishing);
        SelectedAddress saved = (SelectedAddress) shadowOf(add).getResultIntent().getSerializableExtra("address");
        assertEquals("House 7 Near 28.6139, 77.2090, New Delhi", saved.address);
        JsonArray addresses = server.state().list("food", "addresses");
        JsonObject stored = addresses.get(addresses.size() - 1).getAsJsonObject();
        assertEquals("House 7", stored.get("house_name").getAsString());
        assertEquals(LAT, stored.get("latitude").getAsDouble(), 1e-6);
        assertEquals(saved.address_id, stored.get("id").getAsString());
    }
}
