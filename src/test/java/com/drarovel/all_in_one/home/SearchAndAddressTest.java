/*
 * Tests the service search screen and the place picker, both of which return their pick to the
 * home screen. giveBack passes the finished screen's result to the home, which then opens the
 * chosen service or reloads for the new place. Lists fill after server replies, so each test waits
 * on adapter counts or toasts before acting. The last test starts search at 0,0, where no service
 * is offered.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SearchAndAddressTest extends HomeScreenTest {

    @Test
    public void searchNarrowsTheServicesAndOpensTheChosenOne() {
        MultiHomeScreenActivity home = home();
        view(home, R.id.fab).performClick();
        SearchScreenActivity search = next(SearchScreenActivity.class);
        ListView list = view(search, R.id.list);
        // Six services are offered at the test location; the adapter is null until the reply
        // arrives.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        ((SearchView) view(search, R.id.search_segment)).setQuery("clean", false);
        assertEquals(1, list.getAdapter().getCount());
        // Builds the first row's view and clicks it, as a tap on the row would.
        list.getAdapter().getView(0, null, list).performClick();
        // The result carries the slug CLEANING, not the display name.
        assertEquals("CLEANING", shadowOf(search).getResultIntent().getStringExtra("title"));
        giveBack(home, search);
        waitUntil(() -> shown(home) instanceof ProfileListAdminPricingActivity);
        // The home opens cleaning with segment 3 for that slug.
        assertEquals(3, shown(home).getArguments().getInt("segment_id"));
    }

    @Test
    public void aPlacePickedByNameReloadsTheServicesThere() {
        MultiHomeScreenActivity home = home();
        view(home, R.id.llLocation).performClick();
        NewPlacePickerActivity picker = next(NewPlacePickerActivity.class);
        EditText search = view(picker, R.id.edtSearch);
        ListView places = view(picker, R.id.listPlaces);
        search.setText("nowhere");
        // A name with no match gives a toast and no rows.
        waitUntil(() -> "No place found".equals(toast()));
        search.setText("cyber");
        waitUntil(() -> places.getAdapter().getCount() == 1);
        assertEquals("Cyber Hub, DLF Cyber City, Gurugram, Haryana 122002, India", places.getAdapter().getItem(0));
        // Choosing the single match finishes the picker with its coordinates.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        giveBack(home, picker);
        // The latitude is returned as a string extra.
        assertEquals("28.495", shadowOf(picker).getResultIntent().getStringExtra("LATITUDE"));
        // Gurugram has no home cleaning.
        waitFor(home, "All services in Gurugram");
        assertFalse(texts(home).contains("Home Cleaning"));
        // The home shortens the long place name with an ellipsis.
        assertTrue(has(home, "Cyber Hub, DLF Cyber City, Gur..."));
        view(home, R.id.fab).performClick();
        // Search opened after the move gets the new latitude as a double.
        assertEquals(28.495, next(SearchScreenActivity.class).getIntent().getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void typingWhereNoServiceIsOfferedKeepsTheSearchOpen() {
        signIn(1);
        SearchScreenActivity search = launch(SearchScreenActivity.class, new Intent(app, SearchScreenActivity.class).putExtra("lat", 0.0).putExtra("lng", 0.0));
        // Waits for the loading dialog to close, i.e. for the reply for 0,0 to be handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((SearchView) view(search, R.id.search_segment)).setQuery("clean", false);
        // With no services at that place, typing does not close the search screen.
        assertFalse(search.isFinishing());
    }
}
