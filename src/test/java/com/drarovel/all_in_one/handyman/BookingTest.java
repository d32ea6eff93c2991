/*
 * Books a Home Cleaning job end to end against the stub server. openCheckout selects the first
 * provider and supplies the place picker's address, and pay picks a payment mode on its own screen
 * before returning to the checkout. Each test then changes services, promo, date and slot before
 * confirming. The first test checks that the new order (id 3) carries every choice and that the
 * local CLEANING store is emptied. The second checks that a slot is required, that a promo below
 * its minimum is refused, and that a card mode can be booked.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.CheckoutHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.PaymentModeActivity;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentModeItemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemAdminPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.PromoListtemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class BookingTest extends HandymanTestBase {

    /** Select on the first provider row, then the place picker answers with an address. */
    CheckoutHandyManActivity openCheckout() {
        // Waiting for "Ravi" makes sure the provider rows are bound before row 0's select button
        // is clicked.
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        click(view(home, R.id.placeholder_profilelist), ProfileListItemAdminPlaceHolder.class, 0, R.id.btn_select);
        // The place picker's result is an Intent carrying a SelectedAddress, and its street text
        // is later expected as the order's drop_location.
        answer(home, SearchLocationActivity.class, new Intent().putExtra("address", new SelectedAddress("", LAT, LNG, "5 Rajpath, New Delhi")));
        CheckoutHandyManActivity checkout = next(CheckoutHandyManActivity.class);
        waitFor(checkout, "Sofa cleaning");
        return checkout;
    }

    /** Opens the payment modes from the checkout and chooses the mode in this row (0 Cash, 1 Card). */
    void pay(CheckoutHandyManActivity checkout, int mode) {
        // Waiting for "Card" makes sure the mode rows exist before one is clicked by index;
        // giveBack and settle run before the caller reads the checkout again.
        view(checkout, R.id.payment_lout).performClick();
        PaymentModeActivity modes = next(PaymentModeActivity.class);
        waitFor(modes, "Card");
        click(view(modes, R.id.placeholder_paymode), PaymentModeItemHolder.class, mode, R.id.parent_rlout);
        giveBack(checkout, modes);
        settle();
    }

    @Test
    public void aBookingCarriesTheServicesDaySlotPromoAndPaymentMode() throws InterruptedException {
        CheckoutHandyManActivity checkout = openCheckout();
        // The preselected provider, the address, the first service with its price and an offered
        // promo code must all show before anything is changed.
        for (String shown : List.of("Ravi Kumar", "5 Rajpath, New Delhi", "Kitchen cleaning", "INR 499.5", "CLEAN10")) {
            waitFor(checkout, shown);
        }
        PlaceHolderView services = view(checkout, R.id.placeholder_services);
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_bluebtn);
        // With one unit of the first service, the bill equals its single price.
        waitFor(checkout, "INR 499.50");
        // Two quick changes whose bills come back in reverse order: the bill stays that of the last.
        List<Runnable> checks = new ArrayList<>();
        // Every io-scheduled task is collected into checks instead of running, so the two bill
        // requests from the next clicks are held back. Resetting the handler right after lets all
        // later work run normally.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(checks::add));
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_btn);
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.add_bluebtn);
        RxJavaPlugins.setIoSchedulerHandler(null);
        // The second captured task runs first, each on its own thread and joined, so the older
        // bill answers last. 1599.00 is the later state: 2 × 499.50 plus 600.00 for the third
        // row's service.
        for (Runnable check : List.of(checks.get(1), checks.get(0))) {
            Thread thread = new Thread(check);
            thread.start();
            thread.join();
        }
        waitFor(checkout, "INR 1599.00");

        click(view(checkout, R.id.placeholder_promo), PromoListtemHolder.class, 0, R.id.parent_item);
        waitFor(checkout, "Promo code CLEAN10 applied: INR 100.00 off");
        // 1573.95 equals (1599.00 − 100.00) × 1.05.
        waitFor(checkout, "INR 1573.95");

        // Date row 1 is tomorrow, as booking_date confirms. Its grid has two slots, and picking
        // position 1 posts slot_id 2.
        click(view(checkout, R.id.placeholder_dates), DateItemPlaceHolder.class, 1, R.id.datetimeparent);
        GridView slots = view(checkout, R.id.gridview_timeslot);
        assertEquals(2, slots.getAdapter().getCount());
        slots.performItemClick(null, 1, slots.getAdapter().getItemId(1));
        // Mode row 0 is Cash, posted as payment_method_id 1; row 1, Card, posts 2.
        pay(checkout, 0);
        assertTrue(has(checkout, "Cash"));
        type(checkout, R.id.additional_notes, "Gate code 42");

        view(checkout, R.id.btn_confirm).performClick();
        HandyManSpecificTripDetails details = next(HandyManSpecificTripDetails.class);
        waitFor(details, "Booking placed");
        assertTrue(has(details, "INR 1573.95"));
        // The server held two orders before this booking, so the new one is id 3. Its first
        // service line has quantity 2 and its second is service 33.
        JsonObject order = order(3);
        assertEquals(1, order.get("provider_id").getAsInt());
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("booking_date").getAsString());
        assertEquals(2, order.get("slot_id").getAsInt());
        assertEquals(1, order.get("payment_method_id").getAsInt());
        assertEquals("CLEAN10", order.get("promo_code").getAsString());
        assertEquals("Gate code 42", order.get("additional_notes").getAsString());
        assertEquals("5 Rajpath, New Delhi", order.get("drop_location").getAsString());
        assertEquals(2, order.getAsJsonArray("services").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(33, order.getAsJsonArray("services").get(1).getAsJsonObject().get("service_id").getAsInt());
        // Placing the booking must leave no services in the CLEANING store.
        assertEquals(0, new DataBaseStore(app, "CLEANING").getNumberOfServices());
    }

    @Test
    public void aBookingNeedsASlotAndARefusedPromoCodeTakesNothingOffAndACardIsChargedAfterTheJob() {
        CheckoutHandyManActivity checkout = openCheckout();
        // Service row 1 alone comes to INR 367.50, which is under CLEAN10's 500.00 minimum, so the
        // promo is refused.
        click(view(checkout, R.id.placeholder_services), ServicelistItemPlaceHolder.class, 1, R.id.add_bluebtn);
        waitFor(checkout, "INR 367.50");
        click(view(checkout, R.id.placeholder_promo), PromoListtemHolder.class, 0, R.id.parent_item);
        waitFor(checkout, "The promo code CLEAN10 needs bookings of INR 500.00 or more.");
        click(view(checkout, R.id.placeholder_dates), DateItemPlaceHolder.class, 1, R.id.datetimeparent);
        pay(checkout, 1);
        // No slot has been chosen, so confirming only toasts and the server still holds just its
        // two orders.
        view(checkout, R.id.btn_confirm).performClick();
        assertEquals("Please choose a time slot", toast());
        assertEquals(2, server.state().section("handyman").getAsJsonArray("orders").size());

        GridView slots = view(checkout, R.id.gridview_timeslot);
        // Once slot 0 is chosen, the confirm goes through. Order 3 has a zero discount and Card's
        // method id.
        slots.performItemClick(null, 0, slots.getAdapter().getItemId(0));
        view(checkout, R.id.btn_confirm).performClick();
        waitFor(next(HandyManSpecificTripDetails.class), "To pay by Card once the job is done");
        assertEquals(0, order(3).get("discount_amount").getAsDouble(), 0);
        assertEquals(2, order(3).get("payment_method_id").getAsInt());
    }
}
