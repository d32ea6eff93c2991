/*
 * Checks how the delivery home screen starts: from the device location, or by resuming a booking
 * the server already holds for user 1. addBooking seeds that booking with a given status. The
 * tests expect status 1001 to show as a pending request that can be cancelled to 1016, and status
 * 1002 to go straight to tracking.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class StartDeliveryTest extends DeliveryTest {

    @Test
    public void theDeviceLocationBecomesThePickupWithTheVehiclesThere() throws Exception {
        MainScreenActivity main = openDelivery(true);
        assertEquals("Janpath, New Delhi", ((TextView) view(main, R.id.pick_address_txt)).getText().toString());
        // The camera is centred on the device longitude, to within 1e-9.
        assertEquals(LNG, map.camera.target.longitude, 1e-9);
        assertTrue(has(main, "Mini Truck"));
    }

    @Test
    public void aPendingRequestResumesAndCanBeCancelled() throws Exception {
        addBooking(5, "1001");
        MainScreenActivity main = openDelivery();
        waitFor(main, "RIDE ID: #5");
        view(main, R.id.cancel).performClick();
        // The status is read only once the loading overlay is gone, after the cancel request has
        // finished.
        waitUntil(() -> view(main, R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals("1016", booking(5).get("booking_status").getAsString());
    }

    @Test
    public void anAcceptedDeliveryResumesInTracking() {
        addBooking(6, "1002");
        signIn(1);
        // Launched directly; the next started screen must be tracking for booking 6.
        launch(MainScreenActivity.class, new Intent(app, MainScreenActivity.class));
        TrackingActivity tracking = next(TrackingActivity.class);
        assertEquals("6", tracking.getIntent().getStringExtra("BOOKING_ID"));
        waitFor(tracking, "Driver is on the way");
    }

    private void addBooking(int id, String status) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("user_id", 1);
        b.addProperty("booking_type", "1");
        b.addProperty("booking_status", status);
        server.state().list("delivery", "bookings").add(b);
    }
}
