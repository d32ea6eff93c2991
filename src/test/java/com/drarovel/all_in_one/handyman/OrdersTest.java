/*
 * Exercises a user's Home Cleaning orders and their detail screen. openOrder opens user 1's orders
 * tab and then one row's details. The tests cover status pushes, cancelling with and without a
 * location, card payment followed by rating, a push switching the shown order, a failing payment
 * modes request, the details view and an empty list. The stub server's handyman section is both
 * edited to script replies (order status, card_charge, a refused route) and read back to check
 * what the app sent.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ViewDetailsActivity;
import com.drarovel.all_in_one.handyman.viewholders.HandyManTripStatusHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentModeItemHolder;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.StubServer;

public class OrdersTest extends HandymanTestBase {

    /** The orders tab, newest first: row 0 is the finished job (order 2), row 1 the accepted one (order 1). */
    HandyManSpecificTripDetails openOrder(int row, String status) {
        FragmentActivity orders = openOrders(1);
        // Waiting for "Job completed" makes sure the list has loaded before its texts are checked.
        waitFor(orders, "Job completed");
        assertTrue(texts(orders).containsAll(List.of("Ravi Kumar", "2024-03-10, 14:00 - 16:00", "Accepted", "Meena Sharma")));
        // The index counts only HandyManTripStatusHolder items, so row 0 and row 1 match the order
        // given above.
        click(view(orders, R.id.placeholder_orders), HandyManTripStatusHolder.class, row, R.id.parent_item);
        HandyManSpecificTripDetails details = next(HandyManSpecificTripDetails.class);
        waitFor(details, status);
        return details;
    }

    @Test
    public void anAcceptedBookingFollowsItsPushesAndIsCancelledWithAReason() {
        HandyManSpecificTripDetails details = openOrder(1, "Accepted");
        assertTrue(texts(details).containsAll(List.of("Home Cleaning", "INR 700.00", "INR 735.00")));
        // An accepted, unfinished job shows no pay bar.
        assertEquals(View.GONE, view(details, R.id.llout_pay).getVisibility());
        // The status changes on the server before the push, and the push carries only the order
        // id, so the new status the screen shows must come from the server.
        order(1).addProperty("status", 4);
        OneSignal.deliver(json("{segment_data: {order_id: 1}}"), false);
        waitFor(details, "Provider on the way");
        assertTrue(has(details, "4821"));
        view(details, R.id.cancel_lout).performClick();
        // Confirming the dialog cancels the booking. The screen finishes, and the server records
        // status 2 with cancel reason 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(details::isFinishing);
        assertEquals("Your booking has been cancelled", toast());
        assertEquals(2, order(1).get("status").getAsInt());
        assertEquals(1, order(1).get("cancel_reason_id").getAsInt());
    }

    @Test
    public void withNoKnownLocationTheCancelStillGoesOut() {
        FragmentActivity orders = openOrders(1);
        waitFor(orders, "Accepted");
        // GPS is disabled before the detail screen opens, so no location is known, yet the cancel
        // must still reach the server.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(view(orders, R.id.placeholder_orders), HandyManTripStatusHolder.class, 1, R.id.parent_item);
        HandyManSpecificTripDetails details = next(HandyManSpecificTripDetails.class);
        waitFor(details, "Accepted");
        view(details, R.id.cancel_lout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> order(1).get("status").getAsInt() == 2);
    }

    /** Pay, the payment modes, Card, the card list answers a card, and the payment goes out. */
    void payByCard(HandyManSpecificTripDetails details) {
        // Mode row 1 is Card. The card list is answered with card_id 7 instead of being shown,
        // then giveBack and settle run before the caller checks.
        view(details, R.id.llout_pay).performClick();
        PaymentModeActivity modes = next(PaymentModeActivity.class);
        waitFor(modes, "Card");
        assertTrue(has(modes, "Cash"));
        click(view(modes, R.id.placeholder_paymode), PaymentModeItemHolder.class, 1, R.id.parent_rlout);
        answer(modes, NewCardListActivity.class, new Intent().putExtra("card_id", 7));
        giveBack(details, modes);
        settle();
    }

    @Test
    public void whatIsPendingIsPaidByCardThenTheJobIsRated() {
        HandyManSpecificTripDetails details = openOrder(0, "Job completed");
        assertTrue(texts(details).containsAll(List.of("Amount to be paid", "INR 630.00", "Please pay the amount due")));
        payByCard(details);
        // While card_charge is not "paid", the attempt ends in this toast, the order stays unpaid
        // and the pay bar stays visible.
        waitUntil(() -> "The card payment was not completed.".equals(toast()));
        assertFalse(order(2).get("paid").getAsBoolean());
        assertEquals(View.VISIBLE, view(details, R.id.llout_pay).getVisibility());

        // Setting card_charge to "paid" makes the next attempt succeed. The paid flag is polled
        // because it lands after the click.
        server.state().section("handyman").addProperty("card_charge", "paid");
        payByCard(details);
        waitUntil(() -> order(2).get("paid").getAsBoolean());
        PlaceHolderView summary = view(details, R.id.placeholder_payment_summary);
        // Once paid, the last summary item becomes a rate card. It is scrolled into view because
        // row() throws for positions that have no holder on screen.
        waitUntil(() -> summary.getAllViewResolvers().get(summary.getViewResolverCount() - 1) instanceof HandyManSpecificTripDetails.HolderRateProvider);
        assertEquals(View.GONE, view(details, R.id.llout_pay).getVisibility());
        summary.scrollToPosition(summary.getViewResolverCount() - 1);
        settle();
        assertTrue(has(details, "Ravi Kumar"));
        View card = row(summary, summary.getViewResolverCount() - 1);
        ((RatingBar) card.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) card.findViewById(R.id.edittext)).setText("Neat work");
        // Submitting stores rating "4" on order 2 and adds the comment as the first provider's
        // second review; the rate card must then leave the summary.
        card.findViewById(R.id.submit).performClick();
        waitUntil(() -> order(2).get("is_rated").getAsBoolean());
        assertEquals("4", order(2).get("rating").getAsString());
        JsonObject review = server.state().section("handyman").getAsJsonArray("providers").get(0).getAsJsonObject()
                .getAsJsonArray("reviews").get(1).getAsJsonObject();
        assertEquals("Neat work", review.get("comment").getAsString());
        waitUntil(() -> !(summary.getAllViewResolvers().get(summary.getViewResolverCount() - 1) instanceof HandyManSpecificTripDetails.HolderRateProvider));
    }

    @Test
    public void payingAfterAPushShowedAnotherOrderPaysTheOrderShown() {
        HandyManSpecificTripDetails details = openOrder(1, "Accepted");
        // The push switches the open screen to order 2, so paying must charge order 2, the order
        // shown, rather than order 1, which the screen was opened with.
        OneSignal.deliver(json("{segment_data: {order_id: 2}}"), false);
        waitFor(details, "Job completed");
        server.state().section("handyman").addProperty("card_charge", "paid");
        payByCard(details);
        waitUntil(() -> order(2).get("paid").getAsBoolean());
    }

    @Test
    public void aFailedPaymentModesRequestShowsItsErrorInsteadOfTheSpinner() {
        // Every POST to user/payment-methods fails with 500, so the modes screen must show the
        // HTTP error as a toast and its list is left with one item.
        server.post("user/payment-methods", r -> {
            throw new StubServer.Refused(500, "Server down");
        });
        HandyManSpecificTripDetails details = openOrder(0, "Job completed");
        view(details, R.id.llout_pay).performClick();
        PaymentModeActivity modes = next(PaymentModeActivity.class);
        waitUntil(() -> "HTTP 500 Internal Server Error".equals(toast()));
        assertEquals(1, ((PlaceHolderView) view(modes, R.id.placeholder_paymode)).getViewResolverCount());
    }

    @Test
    public void viewDetailsShowsTheBooking() {
        HandyManSpecificTripDetails details = openOrder(0, "Job completed");
        view(details, R.id.view_details_lout).performClick();
        ViewDetailsActivity view = next(ViewDetailsActivity.class);
        assertTrue(texts(view).containsAll(List.of("Home Cleaning", "5 Rajpath, New Delhi", "2024-03-10, 14:00 - 16:00",
                "INR 630.00", "Please pay the amount due")));
    }

    @Test
    public void aUserWithoutBookingsSeesNone() {
        // User 2 has no orders, so only the no_orders text is expected.
        FragmentActivity orders = openOrders(2);
        waitFor(orders, app.getString(R.string.no_orders));
    }
}
