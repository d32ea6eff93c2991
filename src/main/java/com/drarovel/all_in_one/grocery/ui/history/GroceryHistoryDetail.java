/*
 * Shows one order's details as a list. setupView builds the list and asks the view model to load
 * the order whose id came in the intent. bindObserver then redraws the list each time rows arrive.
 * After each update, the tracking button is shown only when the loaded order's actions allow
 * tracking, and the order number is filled in. The view model's status drives a progress dialog,
 * and the tracking button passes the same slug and order id on to TrackingOrder.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;

/**
 * One grocery order ("order_id", "slug"): its number, items and receipt; an order on its way can
 * be tracked.
 */
public class GroceryHistoryDetail extends GroceryBaseActivity<GroceryHistoryDetailsViewModel> implements RecyclerViewAdapter.OnItemClickListener {
    /**
     * Created in setupView and fed rows by the items observer; this activity is its click
     * listener.
     */
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_grocery_history_detail;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        RecyclerView rv_orderDetails = findViewById(R.id.rv_orderDetails);
        rv_orderDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_orderDetails.setAdapter(recyclerViewAdapter);
        // A missing extra reads as 0, which is still passed to getHistoryDetails.
        int order_id = getIntent().getIntExtra("order_id", 0);
        viewModel.getHistoryDetails(order_id);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The slug is read from the intent again at tap time, while order_id is the value read
        // above.
        findViewById(R.id.tracking_btn).setOnClickListener(v -> startActivity(new Intent(this, TrackingOrder.class)
                .putExtra("slug", getIntent().getStringExtra("slug")).putExtra("order_id", order_id)));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, rows -> {
            recyclerViewAdapter.swapItemsAndNotify(rows);
            // orderDetails stays null until a response with result "1" arrives. Until then only
            // the list changes, and the button and order number keep their layout state.
            if (viewModel.orderDetails != null) {
                findViewById(R.id.tracking_btn).setVisibility(viewModel.orderDetails.getData().getArr_action().isTracking() ? View.VISIBLE : View.GONE);
                ((TextView) findViewById(R.id.order_no)).setText(viewModel.orderDetails.getData().getOrder_no());
            }
        });
        viewModel.status.observe(this, status -> {
            // Any status other than FETCHING, including COMPLETED and ERROR, hides the dialog.
            if (status.equals(Status.FETCHING)) showDialog();
            else hideDialog();
        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
    }
}
