/*
 * onCreateView finds the list and empty-text views and creates the session and API helpers.
 * onResume posts the history request with the two arguments as text. A normal reply rebuilds the
 * list from the "data" array, one HolderBooking per entry, and shows the empty text only when no
 * row was added. A zero-result reply clears the list and shows the server's message instead.
 */
package com.drarovel.all_in_one.delivery.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The delivery tab of the order history: the user's bookings of the "segment_id" and "type" of
 * the arguments, one row each, newest first. It reloads each time it shows.
 */
public class TripHistoryDeliveryFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    PlaceHolderView placeholder_orders;
    TextView no_orders_text;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handy_man_history, container, false);
        placeholder_orders = view.findViewById(R.id.placeholder_orders);
        no_orders_text = view.findViewById(R.id.no_orders_text);
        sessionManager = new SessionManager(getContext());
        apiManagerNew = new ApiManagerNew(this, getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> params = new HashMap<>();
        // getInt gives 0 for a missing key, so an absent value is sent as "0". The arguments
        // bundle itself must be set.
        params.put("segment_id", "" + getArguments().getInt("segment_id"));
        params.put("type", "" + getArguments().getInt("type"));
        apiManagerNew._post("BOOKING_HISTORY", "https://backend.example/public/api/user/booking/history", params, sessionManager);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // A reply can arrive after the fragment has left its host, and with no context the views
        // are left untouched.
        if (getContext() == null) {
            return;
        }
        // Old rows are removed first, so reloading on each resume does not add duplicates.
        placeholder_orders.removeAllViews();
        for (JsonElement booking : JsonParser.parseString("" + response).getAsJsonObject().getAsJsonArray("data")) {
            placeholder_orders.addView(new HolderBooking(booking.getAsJsonObject()));
        }
        // Counting the resolvers after the loop means an empty "data" array shows the empty text.
        no_orders_text.setVisibility(placeholder_orders.getViewResolverCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        if (getContext() == null) {
            return;
        }
        placeholder_orders.removeAllViews();
        no_orders_text.setText(message);
        no_orders_text.setVisibility(View.VISIBLE);
    }

    /**
     * One booking row. PlaceHolderView inflates holder_delivery_booking, fills the annotated views
     * and then calls setData.
     */
    @Layout(R.layout.holder_delivery_booking)
    static class HolderBooking {
        @com.sam.placer.annotations.View(R.id.tv_booking_number)
        TextView tvNumber;
        @com.sam.placer.annotations.View(R.id.tv_booking_status)
        TextView tvStatus;
        @com.sam.placer.annotations.View(R.id.tv_booking_date)
        TextView tvDate;
        @com.sam.placer.annotations.View(R.id.tv_booking_pickup)
        TextView tvPickup;
        @com.sam.placer.annotations.View(R.id.tv_booking_drops)
        TextView tvDrops;
        @com.sam.placer.annotations.View(R.id.tv_booking_total)
        TextView tvTotal;

        final JsonObject booking;

        HolderBooking(JsonObject booking) {
            this.booking = booking;
        }

        /**
         * Reads id, status, date, pickup, total and the drops array, and each must be present
         * because get returns null for a missing key. For example, drops ["A","B"] show as two
         * lines, and id 42 shows as "#42".
         */
        @Resolve
        void setData() {
            List<String> drops = new ArrayList<>();
            for (JsonElement drop : booking.getAsJsonArray("drops")) {
                drops.add(drop.getAsString());
            }
            tvNumber.setText("#" + booking.get("id").getAsString());
            tvStatus.setText(booking.get("status").getAsString());
            tvDate.setText(booking.get("date").getAsString());
            tvPickup.setText(booking.get("pickup").getAsString());
            tvDrops.setText(String.join("\n", drops));
            tvTotal.setText(booking.get("total").getAsString());
        }
    }
}
