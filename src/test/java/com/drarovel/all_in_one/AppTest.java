package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovel.all_in_one.common.data.remote.ApiClient;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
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

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty(ApiClient.SERVER_SETTING, server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        setLocation(LAT, LNG);
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_SETTING);
        server.stop();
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
        waitUntil(() -> screen(home).contains("Home Cleaning"));
        return home;
    }

    /** Opens the home's orders tab, then the tab of the service of this name. */
    protected MultiHomeScreenActivity orders(MultiHomeScreenActivity home, String service) {
        click(home, "Orders");
        click(home, service);
        return home;
    }

    /** Clicks the first shown text view with this text (or its nearest clickable parent) once it shows. */
    protected void click(Activity activity, String text) {
        View[] shown = new View[1];
        try {
            waitUntil(() -> (shown[0] = find(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in\n" + screen(activity));
        }
        View view = shown[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches the activity that the current one started last, with its intent.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, intent);
    }

    /**
     * The texts of the shown text views (buttons and fields included) of the activity's window.
     */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    protected static String screen(Activity activity) {
        return String.join("\n", texts(activity));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }
}
