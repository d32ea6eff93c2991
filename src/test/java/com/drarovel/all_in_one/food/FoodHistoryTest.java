/*
 * Tests the food order history reached from the home screen's orders tab, checked against the
 * orders the server holds. history() and details() give every test the same path: open the list,
 * wait for a known restaurant row, then click a row by its status text and wait for the details
 * screen's receipt. The tests cover the list, an order's details and its tracking screen,
 * cancelling with a reason picked from a dialog, and pull-to-refresh. The cancel and refresh
 * checks read or change the server's order list directly.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

public class FoodHistoryTest extends FoodTest {

    /** The order list in the home screen's orders tab. */
    private FragmentActivity history() {
        // Waiting for a known restaurant row means the list has loaded from the server before any
        // caller checks it; without this, has() could run against an empty list.
        FragmentActivity host = orders(home(), "Food");
        waitFor(host, "Dilli Dhaba");
        return host;
    }

    private FoodOrderHistoryDetails details(FragmentActivity history, String status) {
        // The order is picked only by its shown status text, so the status passed in must single
        // out the intended order in the list.
        click(history, status);
        FoodOrderHistoryDetails details = next(FoodOrderHistoryDetails.class);
        waitFor(details, "Receipt");
        return details;
    }

    @Test
    public void ordersListOpenDetailsAndTracking() {
        FragmentActivity history = history();
        assertTrue(has(history, "Delivered"));
        assertTrue(has(history, "INR 345.00"));
        FoodOrderHistoryDetails details = details(history, "On the way");
        assertTrue(has(details, "FD1002"));
        assertTrue(has(details, "Paneer Tikka × 1"));
        assertTrue(has(details, "INR 20.00"));
        assertTrue(has(details, "INR 291.00"));
        // Only the order that is on its way shows a tracking button; the tracking screen gets the
        // segment through its slug extra.
        click(view(details, R.id.tracking_btn));
        TrackingOrder tracking = next(TrackingOrder.class);
        assertEquals("FOOD", tracking.getIntent().getStringExtra("slug"));
        waitFor(tracking, "Your order is on the way");
        assertTrue(has(tracking, "FD1002"));
    }

    @Test
    public void orderIsCancelledWithTheChosenReason() {
        FoodOrderHistoryDetails details = details(history(), "Placed");
        assertTrue(has(details, "Hot,Raita"));
        // A placed order is not tracked yet, so its tracking button is hidden, but it can still be
        // cancelled.
        assertEquals(View.GONE, view(details, R.id.tracking_btn).getVisibility());
        click(view(details, R.id.cancel_trip_btn));
        // The reasons dialog appears after the click is handled, so the test waits until the
        // latest dialog exists and is showing before reading it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the adapter's item at index 1 pins which reason the click on the next line
        // chooses.
        assertEquals("Delivery takes too long", reasons.getListView().getAdapter().getItem(1));
        shadowOf(reasons).clickOnItem(1);
        // The third stored food order (index 2) is read once and then polled, so the wait below
        // depends on the cancel changing this stored object in place.
        JsonObject order = server.state().list("food", "orders").get(2).getAsJsonObject();
        waitUntil(() -> order.get("status").getAsString().equals("Cancelled"));
        assertEquals("Delivery takes too long", order.get("cancel_reason").getAsString());
    }

    @Test
    public void pullToRefreshShowsOrdersPlacedSince() throws Exception {
        FragmentActivity history = history();
        // Deep-copying the first order gives the new one every field the list needs while leaving
        // the stored original unchanged; only the id and restaurant are replaced.
        JsonObject placed = server.state().list("food", "orders").get(0).getAsJsonObject().deepCopy();
        placed.addProperty("id", 4);
        placed.addProperty("restaurant_id", 13);
        // The order is added after the list has loaded, so it can show only if the refresh fetches
        // the orders again.
        server.state().list("food", "orders").add(placed);
        // The user pulls the list down; its spinner's animation, which then calls the refresh
        // listener, does not run here, so the listener is called as the animation's end would.
        SwipeRefreshLayout pull = view(history, R.id.swipeRefreshLayout);
        // The refresh listener sits in a private field with no public getter, so reflection reads
        // it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first puts the view in the state a real pull leaves it in; the
        // assertion at the end then proves that finishing the refresh turned it off.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(history, "Night Owl Cafe");
        assertFalse(pull.isRefreshing());
    }
}
