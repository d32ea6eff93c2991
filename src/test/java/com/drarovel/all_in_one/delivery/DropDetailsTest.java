/*
 * Checks the drop-details step of a delivery booking against the server's checkout record. Filling
 * a drop must store its receiver, products and image on the server, and Continue must start
 * checkout only once every drop is filled. drop(index) reads the live checkout 1 entry on each
 * call, so waitUntil sees server changes as they land.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.drarovel.all_in_one.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class DropDetailsTest extends DeliveryTest {

    JsonObject drop(int index) {
        return stubserver.State.byId(server.state().list("delivery", "checkouts"), 1).getAsJsonArray("drops").get(index).getAsJsonObject();
    }

    @Test
    public void eachDropsDetailsAreSavedAndContinueOpensTheCheckout() throws Exception {
        DeliveryProductsSteps steps = openDropDetails();
        fillDrop(steps, 0);
        waitUntil(() -> drop(0).get("details_fill_status").getAsBoolean());
        assertEquals("Ravi Kumar", drop(0).get("receiver_name").getAsString());
        assertEquals("+919811122233", drop(0).get("receiver_phone").getAsString());
        // Product ids and quantities are stored as strings inside a JSON array.
        assertEquals("[{\"id\":\"1\",\"quantity\":\"3\"}]", drop(0).get("product_data").toString());
        assertTrue(drop(0).get("product_image_two").getAsString().startsWith("images/upload-"));

        // The screen's readyForNextScreen flag must be set before Continue is pressed.
        waitUntil(() -> steps.readyForNextScreen);
        view(steps, R.id.btn_continue).performClick();
        Intent checkout = started(CheckOutActivity.class);
        // Checkout receives the mover choice "0" and mover charges of 50 as string extras.
        assertEquals("0", checkout.getStringExtra("mover"));
        assertEquals("50", checkout.getStringExtra("mover_charges"));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void eachDropKeepsItsOwnProductsAndEveryDropMustBeFilled() throws Exception {
        // With "Karol" passed, a second drop at Karol Bagh is shown; only drop 1 is filled, so
        // drop 0 stays empty.
        DeliveryProductsSteps steps = openDropDetails("Karol");
        waitFor(steps, "Karol Bagh, New Delhi");
        fillDrop(steps, 1);
        waitUntil(() -> drop(1).get("details_fill_status").getAsBoolean());
        waitFor(steps, "Documents");

        // Child 0 of the placeholder is drop 0's card; saving it with no products is refused.
        click(((ViewGroup) view(steps, R.id.placeHolderView)).getChildAt(0).findViewById(R.id.ll_save));
        assertEquals("Please put at least one product detail", toast());
        view(steps, R.id.btn_continue).performClick();
        assertEquals("please upload delivery details for all locations", toast());
        // No started activity means the refusal kept the user on this step.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
