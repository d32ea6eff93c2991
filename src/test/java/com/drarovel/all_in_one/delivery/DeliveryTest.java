package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Helpers of the delivery job tests: the main screen with its map, places chosen through the place
 * search, drops filled with the camera's photos.
 */
abstract class DeliveryTest extends AppTest {

    FakeMap map = new FakeMap();

    /** Runs what the last clicks left queued (ButterKnife re-enables its clicks, for every screen, there). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainScreenActivity openDelivery() throws Exception {
        return openDelivery(false);
    }

    /** The delivery screen as the home's DELIVERY tile opens it (or opened alone), its map ready and loaded. */
    MainScreenActivity openDelivery(boolean fromHome) throws Exception {
        if (fromHome) {
            click(home(), "Delivery");
        } else {
            signIn(1);
        }
        // Background work runs at once, before the replies of what it sent come back, as the
        // network's delay makes it on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainScreenActivity main = fromHome ? next(MainScreenActivity.class) : launch(MainScreenActivity.class, new Intent(app, MainScreenActivity.class));
        main.onMapReady(map.map());
        waitUntil(() -> map.camera.target.latitude == LAT);
        map.loaded();
        waitFor(main, "Bike");
        synchronized (server.state()) {
            // The address is looked up in the background; its reply waits until the lookup's
            // own (empty) result has been shown.
            map.idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(main, "Janpath, New Delhi");
        return main;
    }

    /** Clicks the view, which opens the place search; searches the text, takes the first place. */
    void choosePlace(Activity on, View opener, String text) {
        opener.performClick();
        DropLoacationActivity search = next(DropLoacationActivity.class);
        type(search, R.id.et_search_location, text);
        ListView list = view(search, R.id.lv_locations);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        giveBack(on, search);
    }

    JsonObject booking(int id) {
        return stubserver.State.byId(server.state().list("delivery", "bookings"), id);
    }

    /** Opens the drop details of a delivery to India Gate and the given stops. */
    DeliveryProductsSteps openDropDetails(String... stops) throws Exception {
        MainScreenActivity main = openDelivery();
        choosePlace(main, view(main, R.id.tv_drop_point), "India Gate");
        if (stops.length > 0) {
            addStops(main, stops);
        }
        view(main, R.id.tv_checkout_delivery).performClick();
        view(next(RideInfoActivity.class), R.id.btn_ride_continue).performClick();
        DeliveryProductsSteps steps = next(DeliveryProductsSteps.class);
        waitFor(steps, "Documents");
        return steps;
    }

    /** Adds the stops, each the first place its text finds, after the drop. */
    void addStops(MainScreenActivity main, String... stops) {
        view(main, R.id.llStops).performClick();
        AddStopsActivity adding = next(AddStopsActivity.class);
        for (String stop : stops) {
            choosePlace(adding, view(adding, R.id.btn_add_stop), stop);
        }
        view(adding, R.id.btn_stops_done).performClick();
        giveBack(main, adding);
    }

    /** Fills the products, photos and receiver of the drop shown in the given row, and saves it. */
    void fillDrop(DeliveryProductsSteps steps, int drop) throws Exception {
        View row = ((ViewGroup) view(steps, R.id.placeHolderView)).getChildAt(drop);
        row.findViewById(R.id.cb_select).performClick();
        ((EditText) row.findViewById(R.id.et_product)).setText("3");
        photo(steps, row.findViewById(R.id.llImageFirst));
        photo(steps, row.findViewById(R.id.llImageSecond));
        ((EditText) row.findViewById(R.id.et_receiver_name)).setText("Ravi Kumar");
        ((EditText) row.findViewById(R.id.et_receiver_phone)).setText("9811122233");
        ((EditText) row.findViewById(R.id.et_additional_notes)).setText("Gate 2");
        click(row.findViewById(R.id.ll_save));
    }

    /** Taps the photo area; the camera takes a picture into the media store entry. */
    void photo(Activity steps, View area) throws Exception {
        click(area);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        takePhoto(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(steps).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
