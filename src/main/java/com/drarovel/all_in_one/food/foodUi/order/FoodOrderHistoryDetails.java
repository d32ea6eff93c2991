/*
 * Shows one order's details and lets the user track or cancel it. setupView reads the order bean
 * from the "data" extra, asks the view model for the details and wires the buttons. bindObserver
 * renders the returned rows, fills in the order number and shows tracking when allowed. It also
 * drives a progress dialog from status and turns a cancel-reasons response into a single-choice
 * dialog, whose pick sends the cancel request with the chosen reason id.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.taxi.models.ModelCancelReasion;

import java.util.List;

import butterknife.Bind;

public class FoodOrderHistoryDetails extends FoodBaseActivity<FoodOrderHistoryDetailsViewModel>
        implements RecyclerViewAdapter.OnItemClickListener {
    @Bind(R.id.rv_orderDetails)
    RecyclerView rv_orderDetails;
    @Bind(R.id.cancel_trip_btn)
    TextView cancel_trip_btn;
    @Bind(R.id.order_no)
    TextView order_no;
    @Bind(R.id.tracking_btn)
    TextView tracking_btn;
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void getDependancies(ActivityComponent component) {

        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_food_order_details;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        // The "data" extra must be present, or the call on the next lines throws.
        FoodOrderHistoryModel.DataBean dataBean = (FoodOrderHistoryModel.DataBean) getIntent().getSerializableExtra("data");
        rv_orderDetails.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_orderDetails.setAdapter(recyclerViewAdapter);
        viewModel.getHistoryDetails(dataBean.getOrder_id());

        cancel_trip_btn.setOnClickListener(view -> {
            // "BOOKING_ID" is set by FoodListHistoryFragment to the same order id as the bean.
            viewModel.callForCancelReason(getIntent().getExtras().getInt("BOOKING_ID"));
        });
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        // The slug read from the extras is passed on to TrackingOrder together with the order id.
        tracking_btn.setOnClickListener(view -> startActivity(new Intent(this, TrackingOrder.class)
                .putExtra("slug", getIntent().getExtras().getString("slug"))
                .putExtra("order_id", dataBean.getOrder_id())));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, new Observer<List<ListItemViewModel>>() {
            @Override
            public void onChanged(List<ListItemViewModel> listItemViewModels) {
                // Rows are swapped in first, so a failed result still replaces the list, with an
                // empty one.
                recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
                // Details are only stored when the server reported success
                if (viewModel.foodOrderDetail == null) {
                    return;
                }
                // The tracking button is only ever shown here, never hidden, so its starting
                // visibility comes from the layout.
                if (viewModel.foodOrderDetail.getData().getArr_action().isTracking()) {
                    tracking_btn.setVisibility(View.VISIBLE);
                }
                // Adding "" makes sure setText gets text, whatever type getOrder_no returns.
                order_no.setText("" + viewModel.foodOrderDetail.getData().getOrder_no());
            }
        });
        viewModel.status.observe(this, status -> {
            // FETCHING shows the dialog, while COMPLETED and ERROR both hide it; any other status
            // leaves it as it is.
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                hideDialog();
            } else if (status.equals(Status.FETCHING)) {
                showDialog();
            }

        });
        viewModel.cancelReasonse.observe(this, new Observer<ModelCancelReasion>() {
            @Override
            public void onChanged(ModelCancelReasion modelCancelReasion) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FoodOrderHistoryDetails.this);
                // For example, charges "20" give the title "Cancel Charger  20". Charges of "0"
                // are cleared to an empty title below.
                builder.setTitle("Cancel Charger  " + modelCancelReasion.getData().getCancel_charges());
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(FoodOrderHistoryDetails.this, android.R.layout.select_dialog_singlechoice);
                // Reasons are added in response order, so the dialog position `which` indexes the
                // same entry in response_data.
                for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                    arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
                }
                if (modelCancelReasion.getData().getCancel_charges().equals("0")) {
                    builder.setTitle("");
                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The id sent is the reason at the tapped position, and any exception
                            // is shown as a toast. The dialog is dismissed either way.
                            viewModel.callForCancelTrip(getIntent().getExtras().getInt("BOOKING_ID"), modelCancelReasion.getData().getResponse_data().get(which).getId());
                        } catch (Exception e) {
                            Toast.makeText(FoodOrderHistoryDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        viewModel.canceled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
    }

    @Override
    public void onItemClick(ListItemViewModel model) {
    }
}
