/*
 * Checks the Home Cleaning providers list near the test location and the screens reached from it.
 * These are paging as the list is dragged, the empty result far away, the sort sheet, the map
 * button, name search with its own paging, and the call button's permission flow. dragUp feeds a
 * synthetic touch drag to a view. countRows counts only ProfileListItemAdminPlaceHolder items, so
 * banners and other holders are skipped. Short screens set through @Config keep the first page
 * from filling the list, so the next page loads only after a drag.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListItemAdminPlaceSearch;
import com.drarovel.all_in_one.handyman.handyman_ui.ProvidersMapActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.SearchHandymanProviders;
import com.drarovel.all_in_one.handyman.viewholders.AllTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemAdminPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.SortListItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

public class ProvidersNearThePlaceTest extends HandymanTestBase {

    /** A finger drags the list up by most of its height. */
    static void dragUp(View list) {
        // Every event shares down time t. The finger starts 10 px above the bottom and moves up 80
        // px ten times, 10 ms apart, then lifts 800 px higher at t + 120.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 80, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 800, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void bannersAndNearestProvidersThenTheNextPageAtTheEnd() {
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        PlaceHolderView list = view(home, R.id.placeholder_profilelist);
        // Item 0 is the banner, and the 400dp-tall screen holds just the first page of two
        // providers.
        assertTrue(list.getAllViewResolvers().get(0) instanceof ProfileListAdminPricingActivity.Banners);
        assertTrue(texts(home).containsAll(List.of("Ravi", "Kumar", "0.7 km", "4.0")));
        assertEquals(2, countRows(list));

        // The drag reaches the end of the list, which loads the second page, with Arjun.
        dragUp(list);
        waitFor(home, "Arjun");
        // Three providers within reach (the fourth is in Mumbai), two a page, nothing further.
        assertEquals(3, countRows(list));
        // A second drag at the end must add nothing, because no further page exists.
        dragUp(list);
        settle();
        assertEquals(3, countRows(list));
    }

    static int countRows(PlaceHolderView list) {
        int n = 0;
        for (Object item : list.getAllViewResolvers()) {
            if (item instanceof ProfileListItemAdminPlaceHolder) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void noProviderServesAPlaceFarAway() {
        // At a location far from every provider, the list has no provider rows and shows
        // no_provider_available.
        setLocation(12.9716, 77.5946);
        FragmentActivity home = openProviders();
        waitFor(home, app.getString(R.string.no_provider_available));
        assertEquals(0, countRows(view(home, R.id.placeholder_profilelist)));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void theSortSheetReordersTheProviders() {
        // On the 640dp screen, the first page shows both Ravi and Meena, Ravi first by distance.
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        List<String> nearest = texts(home);
        assertTrue(nearest.indexOf("Ravi") < nearest.indexOf("Meena"));
        assertTrue(nearest.contains("2.6 km"));
        PlaceHolderView list = view(home, R.id.placeholder_profilelist);
        click(list, AllTextHolder.class, 0, R.id.nearby_lout);
        // The sheet is looked up by the tag "sometag". Option 2 is price high to low, as the
        // header text then confirms.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("sometag");
        PlaceHolderView options = sheet.getView().findViewById(R.id.placeholder_sorting);
        click(options, SortListItemPlaceHolder.class, 2, R.id.parent_item);
        sheet.getView().findViewById(R.id.btn_apply_Sort).performClick();
        // Price high to low: Arjun (520) and Ravi (450) on the first page, Meena (380) after.
        waitFor(home, "Arjun");
        List<String> texts = texts(home);
        assertTrue(texts.contains("Price : High to Low"));
        assertTrue(texts.indexOf("Arjun") < texts.indexOf("Ravi"));
        assertFalse(texts.contains("Meena"));
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void theMapButtonOpensTheProvidersMapAndSearchFindsByNameAPageAtATime() {
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        // The map opens from the providers screen; search is then opened from the same home, not
        // from the map.
        view(home, R.id.open_map_btn).performClick();
        ProvidersMapActivity map = next(ProvidersMapActivity.class);
        assertTrue(has(map, "Home Cleaning"));

        view(home, R.id.llout_search).performClick();
        SearchHandymanProviders search = next(SearchHandymanProviders.class);
        // Typed, not submitted: each text sends one request, so no earlier reply lands late.
        ((androidx.appcompat.widget.SearchView) view(search, R.id.search_view)).setQuery("mee", false);
        waitFor(search, "Meena");
        assertFalse(texts(search).contains("Ravi"));
        ((androidx.appcompat.widget.SearchView) view(search, R.id.search_view)).setQuery("nobody", false);
        waitFor(search, app.getString(R.string.no_provider_available));
        // After a one-page search, a two-page one: its second page adds to its first.
        ((androidx.appcompat.widget.SearchView) view(search, R.id.search_view)).setQuery("a", false);
        waitFor(search, "Meena");
        PlaceHolderView list = view(search, R.id.placeholder_profilelist);
        // settle lays the list out first, since dragUp takes its start point from the list's width
        // and height.
        settle();
        dragUp(list);
        waitFor(search, "Arjun");
        // Search results are ProfileListItemAdminPlaceSearch items, which countRows does not
        // count, so they are counted here directly.
        long rows = list.getAllViewResolvers().stream().filter(item -> item instanceof ProfileListItemAdminPlaceSearch).count();
        assertEquals(3, rows);
    }

    @Test
    public void theCallButtonCallsTheProviderOnceThePhonePermissionIsGiven() {
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        PlaceHolderView list = view(home, R.id.placeholder_profilelist);
        // With CALL_PHONE denied, the call icon only asks for the permission. The only activity
        // started is the permission request, and no call follows.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(list, ProfileListItemAdminPlaceHolder.class, 0, R.id.info_icon);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the permission is granted, the same click starts ACTION_CALL to the first
        // provider's number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(list, ProfileListItemAdminPlaceHolder.class, 0, R.id.info_icon);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9810000001", call.getDataString());
    }
}
