/*
 * Covers the Orders tab, the notification count and the routing of opened pushes. history() waits
 * until the home container holds TripHistoryFragment, then returns the fragment in that fragment's
 * own container, which changes with the segment tab tapped. push() delivers an opened OneSignal
 * payload about order 7 and returns the home activity it starts, so each case checks what that
 * home launched or shows. Server data such as the booking from deliveryBooking() must exist before
 * the home screen is opened.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.delivery.fragments.TripHistoryDeliveryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryFragemnt;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.TripHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.Fragments.TripHistoryTaxiFragment;
import com.onesignal.OneSignal;

import org.junit.Test;

public class OrdersAndNotificationsTest extends HomeScreenTest {

    private Fragment history(MultiHomeScreenActivity home) {
        // The tab switch is not immediate, so the outer fragment is awaited before its child is
        // read.
        waitUntil(() -> shown(home) instanceof TripHistoryFragment);
        return shown(home).getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theOrdersTabShowsEachSegmentsHistory() {
        // Creates a delivery booking on the test server first, so the delivery history has a row
        // to show.
        deliveryBooking();
        MultiHomeScreenActivity home = home();
        click(home, "Orders");
        assertEquals(GroceryHistoryFragemnt.class, history(home).getClass());
        // The first history shown uses the grocery history fragment with segment_type FOOD, so
        // that fragment class serves food orders too.
        assertEquals("FOOD", history(home).getArguments().getString("segment_type"));
        click(home, "Home Cleaning");
        assertEquals(HandyManHistoryFragment.class, history(home).getClass());
        assertEquals(3, history(home).getArguments().getInt("segment_id"));
        click(home, "Delivery");
        assertEquals(TripHistoryDeliveryFragment.class, history(home).getClass());
        waitFor(home, "India Gate, New Delhi");
        // Each expected text is also the assertion message, so a failure names the missing one.
        for (String shown : new String[]{"#1", "Scheduled", "2030-05-06 10:30", "Janpath, New Delhi", "Karol Bagh, New Delhi", "INR 137.00"}) {
            assertTrue(shown, has(home, shown));
        }
        click(home, "Taxi");
        assertEquals(TripHistoryTaxiFragment.class, history(home).getClass());
        // The taxi history has no bookings on the server, so the empty message is shown.
        waitFor(home, "No bookings yet");
    }

    @Test
    public void aPromotionRaisesTheCountAndTheListShowsThePromotions() {
        MultiHomeScreenActivity home = home();
        TextView count = view(home, R.id.txt_notification);
        assertEquals("0", count.getText().toString());
        // false delivers the push without opening it; only the count should change, from 0 to 1.
        OneSignal.deliver(json("{type: PROMOTION_NOTIFICATION}"), false);
        waitUntil(() -> count.getText().toString().equals("1"));
        view(home, R.id.llNotifications).performClick();
        NotificationActivity list = next(NotificationActivity.class);
        waitFor(list, "Flat 20% off on groceries this weekend.");
        assertTrue(has(list, "New: Home Cleaning"));
        // Opening the list resets the stored count to 0.
        assertEquals(0, new SessionManager(app).getNotificationCount());
    }

    /** The user opens a push about order 7 of the segment; the home screen that it opens routes it. */
    private MultiHomeScreenActivity push(String segmentType, int orderStatus, boolean delivered) {
        forgetHomeFragment();
        // The order id is fixed at 7; the segment type, status and delivered flag choose the
        // route.
        OneSignal.deliver(json("{segment_type: " + segmentType + ", segment_data: {order_id: 7, order_status: " + orderStatus
                + ", delivered: " + delivered + "}}"), true);
        // true marks the push as opened, which starts a home activity to route it.
        return next(MultiHomeScreenActivity.class);
    }

    @Test
    public void aPushOpensWhatItIsAbout() {
        signIn(1);
        // A NOTIFICATION push goes to the notification list; its order status of -1 is not
        // checked.
        push("NOTIFICATION", -1, false);
        started(NotificationActivity.class);
        push("FOOD", 2, false);
        // A FOOD order with status 2 opens tracking with the slug and order id.
        Intent tracking = started(TrackingOrder.class);
        assertEquals("FOOD", tracking.getStringExtra("slug"));
        assertEquals(7, tracking.getIntExtra("order_id", 0));
        // A delivered GROCERY order opens its receipt, while status 5 undelivered shows the
        // grocery order history instead.
        push("GROCERY", 6, true);
        started(ReciptActivity.class);
        MultiHomeScreenActivity orders = push("GROCERY", 5, false);
        assertEquals("GROCERY", history(orders).getArguments().getString("segment_type"));
        // A CLEANING push opens the trip details for order 7 and also leaves the handyman history
        // on the home screen.
        MultiHomeScreenActivity handyman = push("CLEANING", 7, false);
        Intent details = started(HandyManSpecificTripDetails.class);
        assertEquals(7, details.getIntExtra("order_id", 0));
        assertEquals(HandyManHistoryFragment.class, history(handyman).getClass());
    }
}
