package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.R;

import org.junit.Test;

public class StartDeliveryTest extends DeliveryTest {

    @Test
    public void theDeviceLocationBecomesThePickupWithTheVehiclesThere() throws Exception {
        MainScreenActivity main = openDelivery();
        map.idle();
        waitUntil(() -> ((android.widget.TextView) view(main, R.id.pick_address_txt)).getText().toString().equals("Janpath, New Delhi"));
        assertEquals(LNG, map.camera.target.longitude, 1e-9);
        assertTrue(screen(main), screen(main).contains("Mini Truck"));
    }
}
