/*
 * Shows the tracking of one order. setupView wires the list, reads the user's currency from the
 * session and asks the view model to load the order; bindObserver then feeds each row list the
 * view model posts into the adapter. Row callbacks come back here: a call request opens the
 * dialer, and a new tip goes to the view model, which reloads the rows when the tip succeeds.
 */
package com.drarovel.all_in_one.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.viewholder.TrackingInfoItenView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;

import javax.inject.Inject;

/**
 * Tracks a food or grocery order on its way (extras "slug" and "order_id"): the order, its driver
 * (call), a tip, and the status steps.
 */
public class TrackingOrder extends GroceryBaseActivity<TrackingOrderViewModel>
        implements RecyclerViewAdapter.OnItemClickListener, TrackingInfoItenView.OnPhoneCall, TrackingInfoItenView.OnTipAdded {
    @Inject
    LinearLayoutManager layoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    String currency;

    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_tracking_order;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        RecyclerView rv_tracking = findViewById(R.id.rv_tracking);
        rv_tracking.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_tracking.setAdapter(recyclerViewAdapter);
        ((TextView) findViewById(R.id.txt_toolbar)).setText(R.string.food_track_order);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Kept in a field because the tip callback sends the same currency when it adds a tip and
        // reloads.
        currency = sessionManager.getUserDetails().get("currency");
        // A missing order_id extra falls back to 0, which is still sent on to the view model.
        viewModel.trackOrder(getIntent().getIntExtra("order_id", 0), currency);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // swapItemsAndNotify diffs the new rows against the shown ones, so a reload after a tip
        // redraws only what changed.
        viewModel.items.observe(this, rows -> recyclerViewAdapter.swapItemsAndNotify(rows));
    }

    @Override
    public void onPhoneCall(String PhoneNo, boolean status) {
        // Dials only when the row says the call is allowed; ACTION_DIAL opens the dialer with the
        // number filled in and does not place the call.
        if (status) startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneNo)));
    }

    @Override
    public void onTipchange(String tip) {
        viewModel.addTip(getIntent().getIntExtra("order_id", 0), tip, getIntent().getStringExtra("slug"), currency);
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
    }
}
