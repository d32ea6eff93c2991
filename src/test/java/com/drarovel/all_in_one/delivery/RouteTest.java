/*
 * Checks how the delivery home screen routes on the map. One test chooses a drop, adds stops on
 * the stops screen and reads the polyline the screen hands the map. The other moves the pickup to
 * another city and checks the vehicle list and the address label.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.List;

public class RouteTest extends DeliveryTest {

    @Test
    public void theDropAndTwoStopsAreRoutedThroughEveryStop() throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.tv_drop_point), "India Gate");
        assertEquals("India Gate, New Delhi", ((TextView) view(main, R.id.tv_drop_point)).getText().toString());
        // A non-empty line list shows the drop-only route was drawn before any stops are added.
        waitUntil(() -> !map.lines.isEmpty());

        view(main, R.id.llStops).performClick();
        AddStopsActivity stops = next(AddStopsActivity.class);
        choosePlace(stops, view(stops, R.id.btn_add_stop), "Karol");
        choosePlace(stops, view(stops, R.id.btn_add_stop), "Connaught");
        view(stops, R.id.btn_add_stop).performClick();
        // The drop plus two stops already make three drops, so a third stop is refused.
        assertEquals("At most 3 drops", toast());
        view(stops, R.id.btn_stops_done).performClick();
        // Lines are cleared before returning, so the next wait sees only the route drawn with the
        // stops.
        map.lines.clear();
        giveBack(main, stops);

        assertEquals("2 stops", ((TextView) view(main, R.id.tvStops)).getText().toString());
        waitUntil(() -> !map.lines.isEmpty());
        // The first line must pass each of the three points below, within the tolerance of passes.
        List<LatLng> route = map.lines.get(0).getPoints();
        assertTrue(passes(route, 28.6519, 77.1909));
        assertTrue(passes(route, 28.6315, 77.2167));
        assertTrue(passes(route, 28.6129, 77.2295));
    }

    @Test
    public void aPickupElsewhereBringsThatPlacesVehiclesAndKeepsItsName() throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.ll_pickup_delivery), "Mumbai");
        waitFor(main, "Tempo");
        assertFalse(has(main, "Bike"));
        // After the camera settles and a second passes, the label must still hold the chosen
        // place's name.
        map.idle();
        later(java.time.Duration.ofSeconds(1));
        assertEquals("Mumbai Central, Mumbai", ((TextView) view(main, R.id.pick_address_txt)).getText().toString());
    }

    /**
     * True when any point lies within 1e-4 degrees on both axes; for example, 28.65195 against
     * 28.6519 differs by 5e-5 and matches. An empty route matches nothing.
     */
    private static boolean passes(List<LatLng> route, double lat, double lng) {
        for (LatLng p : route) {
            if (Math.abs(p.latitude - lat) < 1e-4 && Math.abs(p.longitude - lng) < 1e-4) {
                return true;
            }
        }
        return false;
    }
}
