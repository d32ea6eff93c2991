/*
 * Shows the user's promotional notifications as rows inflated into a plain LinearLayout. onCreate
 * zeroes the stored notification count and then posts one fetch. Each successful reply rebuilds
 * the rows from scratch. The empty label shows when no rows result or when the server reports a
 * failure.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * The promotions sent to the user (user/promotion/notification). Opening it clears the unread
 * count that the home screen shows.
 */
public class NotificationActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout llNotifications;
    TextView tvEmpty;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        llNotifications = findViewById(R.id.llNotifications);
        tvEmpty = findViewById(R.id.tvEmpty);
        ((TextView) findViewById(R.id.txt_toolbar)).setText(R.string.notifications);
        findViewById(R.id.llBack).setOnClickListener(v -> finish());
        sessionManager = new SessionManager(this);
        // The count is cleared as soon as the screen opens, whether or not the fetch later
        // succeeds.
        sessionManager.setNotificationCount(0);
        new ApiManagerNew(this, this)._post(Apis.Tags.PROMOTIONAL_NOTIFICATION, Apis.EndPoints.PROMOTIONAL_NOTIFICATION, new HashMap<>(), sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Old rows are removed first, so a repeated reply cannot double the list.
        llNotifications.removeAllViews();
        for (JsonElement element : JsonParser.parseString("" + response).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject notification = element.getAsJsonObject();
            // The row is inflated with the parent, so it gets the container's layout params, but
            // it is not attached (false); it is added explicitly below.
            View row = LayoutInflater.from(this).inflate(R.layout.holder_notification, llNotifications, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(notification.get("title").getAsString());
            ((TextView) row.findViewById(R.id.tvMessage)).setText(notification.get("message").getAsString());
            ((TextView) row.findViewById(R.id.tvDate)).setText(notification.get("date").getAsString());
            // image may be absent or JSON null, and either way the row keeps the layout's default
            // image. title, message and date are required.
            if (notification.has("image") && !notification.get("image").isJsonNull()) {
                Glide.with(this).load(notification.get("image").getAsString()).into((ImageView) row.findViewById(R.id.img));
            }
            llNotifications.addView(row);
        }
        // An empty data array leaves no rows, so tvEmpty shows with its layout text.
        tvEmpty.setVisibility(llNotifications.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The server's message replaces the empty label's layout text.
        tvEmpty.setText(message);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
