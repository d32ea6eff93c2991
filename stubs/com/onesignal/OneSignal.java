// Stand-in for the com.onesignal push SDK (not served by any registry here): a device without the
// push service. The player id is a random id made once per process, there is no push token, and
// tags only go to the log. It sends no push of its own: deliver() is the one way for a push from
// outside to reach the app's handlers.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public final class OneSignal {

    private static final String TAG = "OneSignal";
    private static final String PLAYER_ID = UUID.randomUUID().toString();

    /** Receives the player id and the push registration id (null: no push token). */
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /** Told of each push that arrives, with the push's data. */
    public interface NotificationReceivedHandler {
        void notificationReceived(JSONObject data);
    }

    /** Told of each push that the user opens, with the push's data. */
    public interface NotificationOpenedHandler {
        void notificationOpened(JSONObject data);
    }

    private static NotificationReceivedHandler receivedHandler;
    private static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static void setNotificationReceivedHandler(NotificationReceivedHandler handler) {
        receivedHandler = handler;
    }

    public static void setNotificationOpenedHandler(NotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** A push with this data arrives; opened, the user has also tapped it. */
    public static void deliver(JSONObject data, boolean opened) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(data);
        }
        if (opened && openedHandler != null) {
            openedHandler.notificationOpened(data);
        }
    }

    /** Hands the ids to the handler later, on the main thread. */
    public static void idsAvailable(final IdsAvailableHandler handler) {
        Runnable report = new Runnable() {
            @Override
            public void run() {
                handler.idsAvailable(PLAYER_ID, null);
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(report);
        } else {
            report.run();
        }
    }

    /** Tags this player; with no push service the tag only goes to the log. */
    public static void sendTag(String key, String value) {
        Log.d(TAG, "tag " + key + " = " + value + " for player " + PLAYER_ID);
    }
}
