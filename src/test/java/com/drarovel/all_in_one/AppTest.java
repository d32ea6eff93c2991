package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.remote.ApiClient;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: each test gets a fresh backend stand-in, the app pointed at it, a device
 * location, and helpers to drive the real screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    public static final double LAT = 28.6139, LNG = 77.2090;

    protected StubServer server;
    protected Application app;
    /** Errors that an Rx chain of the app had no handler for: on a device each one ends the app. */
    private final List<Throwable> unhandled = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        setLocation(LAT, LNG);
        RxJavaPlugins.setErrorHandler(unhandled::add);
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        System.clearProperty(ApiClient.SERVER_SETTING);
        server.stop();
        if (!unhandled.isEmpty()) {
            throw new AssertionError("the app did not handle an error", unhandled.get(0));
        }
    }

    /** The device's geocoder (for the tests that install it): every point is "Near <lat>, <lng>, New Delhi". */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, String.format(Locale.US, "Near %.4f, %.4f, New Delhi", latitude, longitude));
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    protected void setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Signs a seeded user in as the login screen leaves the session: configuration, token and
     * details.
     */
    protected SessionManager signIn(int userId) {
        SessionManager session = new SessionManager(app);
        session.setAppConfig(StubServer.ok("", server.state().config()).toString());
        JsonObject user = server.state().user(userId);
        session.setAccessToken(server.state().issueToken(user));
        session.createLoginSession("" + userId, s(user, "first_name"), s(user, "last_name"), s(user, "email"),
                s(user, "password"), s(user, "userPhone"), s(user, "phone_code"), s(user, "userProfileImage"),
                s(user, "user_gender"), s(user, "smoker_type"), s(user, "allow_other_smoker"),
                s(user, "userSignupType"), "", s(user, "isoCode"));
        session.makUserLoggedIn();
        return session;
    }

    /** Gives user 1 a delivery booked for later (#1) from Janpath through Karol Bagh to India Gate. */
    protected void deliveryBooking() {
        server.state().list("delivery", "checkouts").add(JsonParser.parseString("{id: 1, user_id: 1, pickup: 'Janpath, New Delhi',"
                + " drops: [{name: 'Karol Bagh, New Delhi'}, {name: 'India Gate, New Delhi'}]}"));
        server.state().list("delivery", "bookings").add(JsonParser.parseString(
                "{id: 1, user_id: 1, checkout_id: 1, booking_status: '1000', date: '2030-05-06 10:30', total: 137}"));
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive from other threads).
     */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the clock run, e.g. to a poll due in ten seconds. */
    protected static void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Before
    public void forgetHomeFragment() {
        // The home fragment is kept in a static field: each home screen must get its own.
        MultiHomeFragment.frag = null;
    }

    protected MultiHomeScreenActivity home() {
        return home(1);
    }

    /** Signs the user in and opens the home screen at the device location, its services shown. */
    protected MultiHomeScreenActivity home(int userId) {
        forgetHomeFragment();
        signIn(userId);
        MultiHomeScreenActivity home = launch(MultiHomeScreenActivity.class, new Intent(app, MultiHomeScreenActivity.class));
        waitFor(home, "Home Cleaning");
        return home;
    }

    /** Opens the home's orders tab, then the tab of the service of this name. */
    protected MultiHomeScreenActivity orders(MultiHomeScreenActivity home, String service) {
        click(home, "Orders");
        click(home, service);
        return home;
    }

    /** Clicks the first shown view with this text once it shows (see find). */
    protected void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected void click(View root, String text) {
        View[] shown = new View[1];
        try {
            waitUntil(() -> (shown[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in\n" + String.join("\n", collect(root, new ArrayList<>())));
        }
        click(shown[0]);
    }

    /** Taps the view, or else its nearest parent that takes taps; the app then runs what the tap set off. */
    protected void click(View view) {
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitUntil(() -> true);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** The first shown text view under root whose text is text, else the first whose text contains it. */
    protected static View find(View root, String text) {
        View whole = find(root, text, true);
        return whole != null ? whole : find(root, text, false);
    }

    private static View find(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean has(View root, String text) {
        return find(root, text) != null;
    }

    protected static boolean has(Activity activity, String text) {
        return has(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a shown view's text contains text. */
    protected void waitFor(Activity activity, String text) {
        try {
            waitUntil(() -> has(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + screen(activity));
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a message dialog (not a progress dialog) and gives its message. */
    protected String dialogMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the message dialog shown last. */
    protected void dialogButton(int which) {
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** A push's data, as the push service hands it on. */
    protected static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity that the app started next (choosers and other implicit intents left out); it must open type. */
    protected Intent started(Class<? extends Activity> type) {
        waitUntil(() -> {
            while (shadowOf(app).peekNextStartedActivity() != null && shadowOf(app).peekNextStartedActivity().getComponent() == null) {
                shadowOf(app).getNextStartedActivity();
            }
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return intent;
    }

    /** Launches the activity that the app started next, with its intent. */
    protected <T extends Activity> T next(Class<T> type) {
        return launch(type, started(type));
    }

    /** Hands the result of the activity, once it finishes, back to the one that started it. */
    protected void giveBack(Activity to, Activity from) {
        waitUntil(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        waitUntil(() -> true);
    }

    /** Answers the screen that activity started last, as that screen would on leaving. */
    protected void answer(Activity activity, Class<? extends Activity> started, Intent result) {
        shadowOf(activity).receiveResult(started(started), Activity.RESULT_OK, result);
        later(Duration.ofMillis(100));
    }

    /** The camera writes its photo (a small PNG) where the app asked it to. */
    protected void takePhoto(Uri output) throws IOException {
        try (Cursor row = app.getContentResolver().query(output, null, null, null, null)) {
            row.moveToFirst();
            Path photo = Paths.get(row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA)));
            Files.createDirectories(photo.getParent());
            Files.copy(Paths.get("src/main/res/drawable/grocery_add.png"), photo, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The app's local cart store (food and grocery carts). */
    protected FoodDataBaseManager cartStore() {
        return ((MyApplication) app).applicationComponent.getFoodDatabaseManager();
    }

    /**
     * The texts of the shown text views (buttons and fields included) of the activity's window.
     */
    protected static List<String> texts(Activity activity) {
        return collect(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    protected static String screen(Activity activity) {
        return String.join("\n", texts(activity));
    }

    private static List<String> collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }
}
