/*
 * Runs the coupon screen: it lists the coupons the view model fetches for a segment and applies
 * either a typed promo code or a tapped coupon's code to a cart. Both paths call the same view
 * model method with the cart, segment, location and type read from the launch intent's extras. The
 * screen reacts only through observed LiveData: the list feed fills the adapter, the status feed
 * shows or hides a progress dialog, and a successful apply returns the updated cart receipt to the
 * caller and closes the screen.
 */
package com.drarovel.all_in_one.food.foodUi.coupan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.model.CoupanList;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

public class ApplyCoupan extends FoodBaseActivity<ApplyCoupanViewModel> implements RecyclerViewAdapter
        .OnItemClickListener {

    RecyclerView rv_coupanlist;

    RecyclerViewAdapter recyclerViewAdapter;

    TextView txt_applycode;
    EditText promo_code;
    String coupan = "";


    @Override protected int provideId() {
        return R.layout.activity_apply_coupan;
    }

    @Override protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    @Override protected void setupView(Bundle savedInstanceState) {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_coupanlist.setLayoutManager(linearLayoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_coupanlist.setAdapter(recyclerViewAdapter);

        // Fetching starts as soon as the view is set up. getExtras() is not null-checked, so the
        // activity must be launched with extras, and a missing segment_id reads as 0.
        viewModel.getRestoCoupans(getIntent().getExtras().getInt("segment_id"));

        findViewById(R.id.back).setOnClickListener(view -> finish());

        txt_applycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is stopped here with a toast; whitespace-only
                // input passes and is sent as typed.
                if (promo_code.getText().toString().equals("")) {
                    Toast.makeText(ApplyCoupan.this, "Please enter promo code", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
                            getIntent().getExtras().getInt("segment_id"),
                            getIntent().getExtras().getDouble("latitude"),
                            getIntent().getExtras().getDouble("longitude"),
                            promo_code.getText().toString(), getIntent().getExtras().getString("type"));
                }
            }
        });

    }

    @Override protected void bindObserver() {

        super.bindObserver();
        viewModel.items.observe(this, listItemViewModels -> {
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });

        // The coupon extra is read from the field when the response arrives, not captured when the
        // request started, so it reflects whatever the field holds at that moment.
        viewModel.cartitems.observe(this, listItemViewModels -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra("result", listItemViewModels)
                    .putExtra("position", getIntent().getExtras().getInt("position"))
                    .putExtra("coupan", promo_code.getText().toString()));
            this.finish();
        });

        viewModel.status.observe(this, status -> {
            // ERROR hides the dialog as well, so a failed apply leaves the screen open without
            // calling setResult.
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                hideDialog();
            } else if (status.equals(Status.FETCHING)) {
                showDialog();
            }
        });

    }


    @Override public void onItemClick(ListItemViewModel listItemViewModel) {
        // Apply the tapped coupon's code and keep it in the field for the result
        String code = ((CoupanList.DataBean) listItemViewModel.payload()).getPromoCode();
        promo_code.setText(code);
        // Sends the same request as the apply button, but without the empty-code check.
        viewModel.applyCoupans(getIntent().getExtras().getInt("cart_id"),
                getIntent().getExtras().getInt("segment_id"),
                getIntent().getExtras().getDouble("latitude"),
                getIntent().getExtras().getDouble("longitude"), code,
                getIntent().getExtras().getString("type"));
    }

}
