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

    /** The device's media store: the camera writes the picture to the file of the entry made for it. */
    public static class MediaStoreProvider extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the drop details of a delivery to India Gate and the given stops. */
    DeliveryProductsSteps openDropDetails(String... stops) throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.tv_drop_point), "India Gate");
        if (stops.length > 0) {
            view(main, R.id.llStops).performClick();
            Intent request = started(com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity.class);
            Activity adding = launch(com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity.class, request);
            for (String stop : stops) {
                choosePlace(adding, view(adding, R.id.btn_add_stop), stop);
            }
            view(adding, R.id.btn_stops_done).performClick();
            giveBack(main, request, adding);
        }
        view(main, R.id.tv_checkout_delivery).performClick();
        RideInfoActivity info = launch(RideInfoActivity.class, started(RideInfoActivity.class));
        view(info, R.id.btn_ride_continue).performClick();
        DeliveryProductsSteps steps = launch(DeliveryProductsSteps.class, started(DeliveryProductsSteps.class));
        waitUntil(() -> screen(steps).contains("Documents"));
        return steps;
    }

    /** Fills the products, photos and receiver of the drop shown in the given row, and saves it. */
    void fillDrop(DeliveryProductsSteps steps, int drop) throws Exception {
        android.view.View row = ((android.view.ViewGroup) view(steps, R.id.placeHolderView)).getChildAt(drop);
        row.findViewById(R.id.cb_select).performClick();
        ((EditText) row.findViewById(R.id.et_product)).setText("3");
        photo(steps, row.findViewById(R.id.llImageFirst), "first");
        photo(steps, row.findViewById(R.id.llImageSecond), "second");
        ((EditText) row.findViewById(R.id.et_receiver_name)).setText("Ravi Kumar");
        ((EditText) row.findViewById(R.id.et_receiver_phone)).setText("9811122233");
        ((EditText) row.findViewById(R.id.et_additional_notes)).setText("Gate 2");
        clickRow(row.findViewById(R.id.ll_save));
    }

    /** Taps the photo area; the camera takes a picture into the media store entry. */
    void photo(Activity steps, android.view.View area, String name) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.picture = new File(app.getCacheDir(), name + ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", MediaStoreProvider.picture);
        clickRow(area);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(steps).receiveResult(camera, Activity.RESULT_OK, null);
    }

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

        waitUntil(() -> view(steps, R.id.expandableView).getVisibility() != android.view.View.VISIBLE);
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
