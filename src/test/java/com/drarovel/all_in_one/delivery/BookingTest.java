/*
 * Books a delivery from the main screen, once now with a stop and once later at a chosen day and
 * time. Each booking is checked on the screen and in the checkout record the server keeps.
 * checkout finds a record by id in the delivery section's checkouts list.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BookingTest extends DeliveryTest {

    @Test
    public void bookingNowWithAStopQuotesTheRouteAndLeadsToTheDropDetails() throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.tv_drop_point), "India Gate");
        addStops(main, "Karol");
        click(main, "Mini Truck");
        view(main, R.id.tv_checkout_delivery).performClick();
        RideInfoActivity info = next(RideInfoActivity.class);
        JsonObject checkout = checkout(1);
        // Booking type 1 marks a booking for now; the later test expects 2.
        assertEquals("1", checkout.get("booking_type").getAsString());
        assertEquals("Janpath, New Delhi", checkout.get("pickup").getAsString());
        assertEquals(12, checkout.getAsJsonObject("vehicle").get("id").getAsInt());
        String screen = screen(info);
        assertTrue(screen, screen.contains("Mini Truck  Up to 750 kg"));
        // The route runs through the stop to the drop: 10.3 km at 20 a km on a base fare of 150.
        assertTrue(screen, screen.contains("Drop location: India Gate, New Delhi"));
        // The newlines around the fare require it to stand on a line of its own in the screen's
        // text.
        assertTrue(screen, screen.contains("\nINR 356.00\n"));
        view(info, R.id.btn_ride_continue).performClick();
        Intent steps = started(DeliveryProductsSteps.class);
        // The drop details receive the charge of 50 as a string extra.
        assertEquals("50", steps.getStringExtra("charges"));
    }

    @Test
    public void bookingLaterSendsTheChosenDayAndTime() throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.tv_drop_point), "India Gate");
        view(main, R.id.ll_latter_delivery).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Date Picker Dialog") != null);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The dialog's callback is called directly with tomorrow's date, and Calendar.MONTH is
        // zero-based, just as the picker hands it over.
        main.onDateSet((DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("Date Picker Dialog"),
                tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Time Picker Dialog") instanceof TimePickerDialog);
        // The time picker appears only after the date is set; setting 10:30 then opens the ride
        // info.
        main.onTimeSet(null, 10, 30, 0);
        RideInfoActivity info = next(RideInfoActivity.class);
        // Locale.US keeps the digits of the expected day in ASCII whatever the device's locale.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime());
        assertTrue(has(info, "Later " + day + " 10:30"));
        assertEquals("2", checkout(1).get("booking_type").getAsString());
    }

    JsonObject checkout(int id) {
        return stubserver.State.byId(server.state().list("delivery", "checkouts"), id);
    }
}
