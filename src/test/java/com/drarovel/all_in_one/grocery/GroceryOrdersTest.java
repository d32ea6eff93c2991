/*
 * Tests grocery receipts and ratings, the order history and tracking against the server's stored
 * orders 501 and 502. On a delivered order's receipt, a rating with a tip is saved on the server
 * and closes the screen. A rating with no stars, or one for an order not yet delivered, is refused
 * with a message. The history opens an order's details, whose tracking screen takes a tip and
 * shows the new total.
 */
package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Receipts and ratings, the order history and tracking. */
public class GroceryOrdersTest extends GroceryTest {

    @Test
    public void receiptOfADeliveredOrderSendsTheRatingWithATip() {
        signIn(1);
        ReciptActivity receipt = launch(ReciptActivity.class, new Intent(app, ReciptActivity.class)
                .putExtra("slug", "GROCERY").putExtra("order_id", 501));
        waitFor(receipt, "Bananas");
        // Each receipt line shows the unit price times the quantity.
        assertTrue(has(receipt, "INR 60.00 × 2"));
        assertTrue(has(receipt, "INR 156.00"));
        type(receipt, R.id.edt_tip, "15");
        ((RatingBar) view(receipt, R.id.rating_bar)).setRating(4);
        click(view(receipt, R.id.btn_rate));
        // The screen closes only after the server has accepted the rating, and only then is the
        // thank-you toast checked.
        waitUntil(receipt::isFinishing);
        assertEquals("Thank you for your rating and tip", toast());
        JsonObject order = order(501);
        assertEquals(4, order.get("rating").getAsInt());
        assertEquals(15.0, order.get("tip").getAsDouble(), 0);
    }

    @Test
    public void ratingIsRefusedWithoutStarsAndForAnOrderNotDelivered() {
        signIn(1);
        ReciptActivity receipt = launch(ReciptActivity.class, new Intent(app, ReciptActivity.class)
                .putExtra("slug", "GROCERY").putExtra("order_id", 501));
        waitFor(receipt, "Bananas");
        click(view(receipt, R.id.btn_rate));
        // A zero rating is refused before anything is sent: the screen stays open and the stored
        // order gets no rating field.
        waitUntil(() -> "Please choose 1 to 5 stars.".equals(toast()));
        assertFalse(receipt.isFinishing());
        assertFalse(order(501).has("rating"));

        ReciptActivity onTheWay = launch(ReciptActivity.class, new Intent(app, ReciptActivity.class)
                .putExtra("slug", "GROCERY").putExtra("order_id", 502));
        // For an order not yet delivered, the receipt shows a toast and none of its items.
        waitUntil(() -> "This order is not delivered yet.".equals(toast()));
        assertFalse(has(onTheWay, "Tomatoes"));
    }

    @Test
    public void historyListsTheOrdersAndTracksTheOneOnItsWay() {
        FragmentActivity orders = orders(home(), "Grocery");
        waitFor(orders, "On the way");
        assertTrue(has(orders, "Delivered"));
        assertTrue(has(orders, "INR 156.00"));
        click(orders, "On the way");
        GroceryHistoryDetail detail = next(GroceryHistoryDetail.class);
        waitFor(detail, "GR1502");
        assertTrue(has(detail, "Tomatoes"));
        click(view(detail, R.id.tracking_btn));
        TrackingOrder tracking = next(TrackingOrder.class);
        waitFor(tracking, "Your order is on the way");
        assertTrue(has(tracking, "Ravi Kumar"));
        type(tracking, R.id.edt_tip, "10");
        click(view(tracking, R.id.add_tip));
        // The tip is saved on the stored order, and the tracking screen shows the total with the
        // tip added.
        waitUntil(() -> "Thank you! A tip of 10.00 was added.".equals(toast()));
        waitFor(tracking, "INR 166.00");
        assertEquals(10.0, order(502).get("tip").getAsDouble(), 0);
    }

    JsonObject order(int id) {
        // Returns the server's stored order itself, so the tests see the rating and tip the app
        // has saved.
        return stubserver.State.byId(grocery().getAsJsonArray("orders"), id);
    }
}
