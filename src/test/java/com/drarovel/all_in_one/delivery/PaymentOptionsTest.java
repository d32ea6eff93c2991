/*
 * Tests the payment options screen opened to change the method of an existing delivery booking.
 * openForBooking seeds booking 3 (status 1002, paying with method 1), launches the screen with the
 * extras it reads, and waits for the list to load. Each test then changes the booking's method or
 * follows the add-card and top-up links.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PaymentOptionsTest extends DeliveryTest {

    private PaymentOptions openForBooking() {
        signIn(1);
        JsonObject b = new JsonObject();
        b.addProperty("id", 3);
        b.addProperty("user_id", 1);
        b.addProperty("booking_status", "1002");
        b.addProperty("payment_method_id", 1);
        server.state().list("delivery", "bookings").add(b);
        PaymentOptions options = launch(PaymentOptions.class, new Intent(app, PaymentOptions.class)
                .putExtra("chnage_payment", "2").putExtra("booking_id", "3").putExtra("PAYMENT_OPTION_ID", "1"));
        waitFor(options, "Wallet");
        return options;
    }

    @Test
    public void aBookingsPaymentIsChangedFromTheList() {
        PaymentOptions options = openForBooking();
        assertTrue(has(options, "Cash"));
        click(options, "Wallet");
        waitUntil(options::isFinishing);
        // Wallet is option 2 on the server, so picking it rewrites the booking's payment_method_id
        // from 1 to 2 before the screen closes.
        assertEquals(2, booking(3).get("payment_method_id").getAsInt());
    }

    @Test
    public void cardEntryAndWalletTopUpOpenTheirScreensAndTheListReloads() {
        PaymentOptions options = openForBooking();
        view(options, R.id.cardAddpayment).performClick();
        started(EnterCardDetailsActivity.class);

        view(options, R.id.walletAddmoney).performClick();
        Intent topUp = started(AddMoneyToWalletActivity.class);
        JsonObject upi = new JsonObject();
        upi.addProperty("id", 3);
        upi.addProperty("name", "UPI");
        // UPI is added only after the first load, so seeing it proves the list was fetched again.
        server.state().list("delivery", "payment_options").add(upi);
        // The RESULT_OK coming back from the top-up screen is what triggers that reload.
        shadowOf(options).receiveResult(topUp, Activity.RESULT_OK, new Intent().putExtra("ok", "Done"));
        waitFor(options, "UPI");
    }
}
