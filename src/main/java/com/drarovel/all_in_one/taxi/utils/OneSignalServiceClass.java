package com.drarovel.all_in_one.taxi.utils;

import android.content.Context;
import android.content.Intent;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.NotificationClass;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.events.EventNotification;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The app's push handler, set up by MyApplication. A push's data holds "type" (what it is about,
 * e.g. PROMOTION_NOTIFICATION), "segment_type" (the service, or NOTIFICATION for the list),
 * "segment_data" (an order: order_id, order_status, type, delivered) and "data" (a booking:
 * booking_status, booking_id). A received push goes to the waiting screens through EventBus; an
 * opened one opens the home screen, which routes it.
 */
public class OneSignalServiceClass implements OneSignal.NotificationReceivedHandler, OneSignal.NotificationOpenedHandler {

    private final Context context;

    public OneSignalServiceClass(MyApplication application) {
        context = application;
        application.applicationComponent.injection(this);
    }

    @Override
    public void notificationReceived(JSONObject data) {
        EventBus.getDefault().post(new EventNotification(data.optString("type")));
        if (data.has("segment_data")) {
            EventBus.getDefault().post(SingletonGson.getInstance().fromJson(data.toString(), NotificationClass.class));
        }
        if (data.has("data")) {
            EventBus.getDefault().post(data.toString());
        }
    }

    @Override
    public void notificationOpened(JSONObject data) {
        JSONObject order = data.has("segment_data") ? data.optJSONObject("segment_data") : new JSONObject();
        Intent intent = new Intent(context, MultiHomeScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("notification", true).putExtra("segment_type", data.optString("segment_type", "NOTIFICATION"))
                .putExtra("order_status", order.optInt("order_status", -1)).putExtra("order_id", order.optInt("order_id"))
                .putExtra("delivered", order.optBoolean("delivered"));
        if (order.has("type")) {
            intent.putExtra("type", order.optInt("type"));
        }
        context.startActivity(intent);
    }
}
