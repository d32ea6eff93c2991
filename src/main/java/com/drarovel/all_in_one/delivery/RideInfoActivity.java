/*
 * Reads the checkout reply and the mover charge from the intent and fills the summary views from
 * the reply's nested vehicle, request type, location and estimate data. Continue passes the same
 * checkout object and charge on unchanged to DeliveryProductsSteps.
 */
package com.drarovel.all_in_one.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;

/**
 * The quote of a delivery checkout ("CHECK_OUT_RESPONSE", with the mover charge as "charges"):
 * vehicle, request type, places and estimate; Continue goes on to the drop details.
 */
public class RideInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_info);
        // The cast result is dereferenced without a null check, so this screen needs the
        // "CHECK_OUT_RESPONSE" extra to be present.
        ModelResponseCheckOut checkOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
        // A missing "charges" becomes "". The equals check below then leaves the movers line
        // empty, and the forwarded extra is never null.
        String charges = getIntent().getStringExtra("charges") == null ? "" : getIntent().getStringExtra("charges");
        ModelResponseCheckOut.DataBean data = checkOut.getData();
        Glide.with(this).load(data.getVehicle_details().getIcon()).into((ImageView) findViewById(R.id.iv_ride_vehicle));
        ((TextView) findViewById(R.id.tv_ride_vehicle)).setText(data.getVehicle_details().getName() + "  " + data.getVehicle_details().getWeight());
        ((TextView) findViewById(R.id.tv_ride_request)).setText((data.getRequest_type().getType() + " " + data.getRequest_type().getDate() + " " + data.getRequest_type().getTime()).trim());
        ((TextView) findViewById(R.id.tv_ride_pickup)).setText(getString(R.string.pickup_location) + ": " + data.getLocation().getPickup().getAddress().getName());
        ((TextView) findViewById(R.id.tv_ride_drop)).setText(getString(R.string.drop_location) + ": " + data.getLocation().getDrop().getAddress().getName());
        ((TextView) findViewById(R.id.tv_ride_estimate)).setText(data.getEstimate_bill());
        ((TextView) findViewById(R.id.tv_ride_movers)).setText(charges.equals("") ? "" : getString(R.string.additional_movers) + ": " + charges);
        // Forwards the same keys this screen read, so the next screen reads them the same way.
        findViewById(R.id.btn_ride_continue).setOnClickListener(v -> startActivity(new Intent(this, DeliveryProductsSteps.class)
                .putExtra("CHECK_OUT_RESPONSE", checkOut).putExtra("charges", charges)));
    }
}
