/*
 * Carries a delivery from the filled drop through the payment choice to the confirmed booking. It
 * then follows what ends the wait for a driver: a push accepting the booking, the user's cancel,
 * or the server reporting that nobody accepted. openCheckout builds the checkout for each test.
 * booking reads the server's record, and the tests change its booking_status directly to drive the
 * app.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * All tests run on a screen 400dp wide and 2400dp tall.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class CheckoutTest extends DeliveryTest {

    /** The checkout of a delivery whose drop is filled, paid by the given option. */
    CheckOutActivity openCheckout(String payment) throws Exception {
        DeliveryProductsSteps steps = openDropDetails();
        fillDrop(steps, 0);
        // Continue is clicked only once saving the drop has set readyForNextScreen.
        waitUntil(() -> steps.readyForNextScreen);
        // Adds one extra mover, which the checkout shows as charge times count, e.g. INR 50(50X1).
        view(steps, R.id.imgIncreaseMover).performClick();
        view(steps, R.id.btn_continue).performClick();
        CheckOutActivity checkout = next(CheckOutActivity.class);
        view(checkout, R.id.cvPaymentMethod).performClick();
        PaymentOptions options = next(PaymentOptions.class);
        click(options, payment);
        giveBack(checkout, options);
        return checkout;
    }

    @Test
    public void aConfirmedDeliveryWaitsForADriverUntilTracking() throws Exception {
        CheckOutActivity checkout = openCheckout("Wallet");
        assertEquals("Wallet", ((TextView) view(checkout, R.id.tvPaymentName)).getText().toString());
        assertTrue(has(checkout, "Bike"));
        assertEquals("INR 50(50X1)", ((TextView) view(checkout, R.id.tv_mover_charges)).getText().toString());

        view(checkout, R.id.btnConfirm).performClick();
        waitFor(checkout, "RIDE ID: #1");
        // After confirming, the booking waits with status 1001. Wallet is sent as payment method
        // 2, with one additional mover.
        assertEquals("1001", booking(1).get("booking_status").getAsString());
        assertEquals(2, booking(1).get("payment_method_id").getAsInt());
        assertEquals(1, booking(1).get("additional_movers").getAsInt());

        // Clearing the started activities makes the assertion below see only what the push starts.
        shadowOf(app).clearNextStartedActivities();
        booking(1).addProperty("booking_status", "1002");
        // The driver's acceptance comes as a push, before the next poll.
        OneSignal.deliver(json("{type: RIDE_NOTIFICATION, data: {booking_status: 1002, booking_id: 1}}"), false);
        assertEquals("1", started(TrackingActivity.class).getStringExtra("BOOKING_ID"));
    }

    @Test
    public void aDecimalMoverChargeKeepsItsFractionAndOtherPushesLeaveTheCheckoutOpen() throws Exception {
        server.state().section("delivery").addProperty("additional_mover_charge", "12.5");
        CheckOutActivity checkout = openCheckout("Cash");
        // A charge of 12.5 keeps its fraction both in the total and in the charge times count.
        assertEquals("INR 12.5(12.5X1)", ((TextView) view(checkout, R.id.tv_mover_charges)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        // A push with status 1003 neither finishes the checkout nor starts a screen.
        OneSignal.deliver(json("{type: RIDE_NOTIFICATION, data: {booking_status: 1003, booking_id: 1}}"), false);
        assertFalse(checkout.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theWaitCanBeCancelled() throws Exception {
        CheckOutActivity checkout = openCheckout("Cash");
        view(checkout, R.id.btnConfirm).performClick();
        waitFor(checkout, "RIDE ID: #1");
        view(checkout, R.id.cancel).performClick();
        Intent main = started(MainScreenActivity.class);
        assertEquals("1", main.getStringExtra("flag"));
        // Cancelling sets status 1016 on the server and sends the user back to the main screen
        // with flag 1.
        assertEquals("1016", booking(1).get("booking_status").getAsString());
        assertEquals("Your booking has been cancelled", toast());
    }

    @Test
    public void whenNoDriverAcceptsTheWaitEndsOnTheMainScreen() throws Exception {
        CheckOutActivity checkout = openCheckout("Cash");
        view(checkout, R.id.btnConfirm).performClick();
        waitFor(checkout, "RIDE ID: #1");
        booking(1).addProperty("booking_status", "1006");
        // Moving the clock ten seconds lets the next poll see status 1006, which ends the wait.
        later(Duration.ofSeconds(10));
        assertEquals("1", started(MainScreenActivity.class).getStringExtra("flag"));
        assertEquals("No driver accepted your request", toast());
        assertTrue(checkout.isFinishing());
    }
}
