package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class DropDetailsTest extends DeliveryTest {

    @Test
    public void eachDropsDetailsAreSavedAndContinueOpensTheCheckout() throws Exception {
        DeliveryProductsSteps steps = openDropDetails();
        view(steps, R.id.btn_continue).performClick();
        assertEquals("please upload delivery details for all locations", ShadowToast.getTextOfLatestToast());
        clickRow(view(steps, R.id.ll_save));
        assertEquals("Please put at least one product detail", ShadowToast.getTextOfLatestToast());

        fillDrop(steps, 0);
        JsonObject drop = stubserver.State.byId(server.state().list("delivery", "checkouts"), 1).getAsJsonArray("drops").get(0).getAsJsonObject();
        waitUntil(() -> drop.get("details_fill_status").getAsBoolean());
        assertEquals("Ravi Kumar", drop.get("receiver_name").getAsString());
        assertEquals("+919811122233", drop.get("receiver_phone").getAsString());
        assertEquals("[{\"id\":\"1\",\"quantity\":\"3\"}]", drop.get("product_data").toString());
        assertTrue(drop.get("product_image_two").getAsString().startsWith("images/upload-"));

        waitUntil(() -> steps.readyForNextScreen);
        view(steps, R.id.btn_continue).performClick();
        Intent checkout = started(CheckOutActivity.class);
        assertEquals("0", checkout.getStringExtra("mover"));
        assertEquals("50", checkout.getStringExtra("mover_charges"));
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void eachDropKeepsItsOwnProductsAndEveryDropMustBeFilled() throws Exception {
        DeliveryProductsSteps steps = openDropDetails("Karol");
        waitUntil(() -> screen(steps).contains("Karol Bagh, New Delhi"));
        fillDrop(steps, 1);
        JsonObject second = stubserver.State.byId(server.state().list("delivery", "checkouts"), 1).getAsJsonArray("drops").get(1).getAsJsonObject();
        waitUntil(() -> second.get("details_fill_status").getAsBoolean());
        waitUntil(() -> screen(steps).contains("Documents"));

        clickRow(((android.view.ViewGroup) view(steps, R.id.placeHolderView)).getChildAt(0).findViewById(R.id.ll_save));
        assertEquals("Please put at least one product detail", ShadowToast.getTextOfLatestToast());
        view(steps, R.id.btn_continue).performClick();
        assertEquals("please upload delivery details for all locations", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
