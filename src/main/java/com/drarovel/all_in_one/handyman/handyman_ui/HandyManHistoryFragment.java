/*
 * Lists the user's handyman orders for one segment and type. onResume posts segment_id and type to
 * the order-details endpoint through ApiManagerNew, which answers through onFetchComplete or
 * onFetchResultZero. Each answer replaces the whole list, so repeated resumes do not stack
 * duplicate cards.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelOrderDetails;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.viewholders.HandyManTripStatusHolder;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * The orders tab of a handyman segment: one card per booking, newest first. It reloads each time
 * it shows, so a cancelled or paid booking shows its new state.
 */
public class HandyManHistoryFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    PlaceHolderView placeholder_orders;
    TextView no_orders_text;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    int segment_id, type;
    double lat, lng;
    String segment_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so whoever creates the fragment must set them.
        // lat, lng and segment_type are not sent in the request; they are handed to each order
        // card.
        segment_id = getArguments().getInt("segment_id");
        type = getArguments().getInt("type");
        lat = getArguments().getDouble("lat");
        lng = getArguments().getDouble("lng");
        segment_type = getArguments().getString("segment_type");
        sessionManager = new SessionManager(getContext());
        // The manager holds this fragment as its callback, together with the context for its
        // requests.
        apiManagerNew = new ApiManagerNew(this, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handy_man_history, container, false);
        placeholder_orders = view.findViewById(R.id.placeholder_orders);
        no_orders_text = view.findViewById(R.id.no_orders_text);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values are sent as strings, so segment 3 and type 1 go as "3" and "1". The tag
        // HANDYMAN_ORDERS comes back with the reply but is never checked.
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", "" + segment_id);
        params.put("type", "" + type);
        apiManagerNew._post("HANDYMAN_ORDERS", HandyManApiService.ORDER_DETAILS, params, sessionManager);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // A reply can arrive after the fragment is detached. getContext is then null, and the
        // reply is dropped before any view is touched.
        if (getContext() == null) {
            return;
        }
        // The raw response is turned into text and parsed with the shared Gson.
        ModelOrderDetails modelOrderDetails = SingletonGson.getInstance().fromJson("" + response, ModelOrderDetails.class);
        placeholder_orders.removeAllViews();
        for (ModelOrderDetails.DataBean dataBean : modelOrderDetails.getData()) {
            placeholder_orders.addView(new HandyManTripStatusHolder(getContext(), dataBean, lat, lng, segment_id, segment_type));
        }
        // The empty text shows only when the order list comes back empty.
        no_orders_text.setVisibility(modelOrderDetails.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        if (getContext() == null) {
            return;
        }
        // A zero result clears the old cards and puts the server's message in place of the default
        // text.
        placeholder_orders.removeAllViews();
        no_orders_text.setText(message);
        no_orders_text.setVisibility(View.VISIBLE);
    }
}
