/*
 * Sends the area and segment from the intent extras to the cars endpoint. It parses the reply into
 * ModelViewServcesAndCars and writes one formatted fare line per vehicle of every service type. A
 * failure reply shows the server's message instead.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;

import java.util.HashMap;

/**
 * The drawer's price card screen: the fares of the vehicles of the segment ("segment") in the
 * area ("SELECTED_AREA_ID"), one line each.
 */
public class PriceCardActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    TextView tvFares;
    /**
     * Kept in a field because onFetchComplete reads the currency from it after the reply arrives.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.price_card);
        tvFares = findViewById(R.id.tv_info_text);
        sessionManager = new SessionManager(this);
        HashMap<String, String> params = new HashMap<>();
        // A missing extra puts a null value in the parameter map. The area and the segment both
        // come from the screen that started this one.
        params.put("area", getIntent().getStringExtra("SELECTED_AREA_ID"));
        params.put("segment_id", getIntent().getStringExtra("segment"));
        new ApiManagerNew(this, this)._post("PRICE_CARD", "https://backend.example/public/api/user/cars", params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        StringBuilder fares = new StringBuilder();
        ModelViewServcesAndCars cars = SingletonGson.getInstance().fromJson("" + response, ModelViewServcesAndCars.class);
        // Walks every service type and then every vehicle in it, so all vehicles end up in one
        // flat list whatever their type.
        for (ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceType : cars.getData().getResponse_data().getService_types()) {
            for (ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehicle : serviceType.getVehicles()) {
                // price_card_fare takes four arguments: name, currency, base fare and per-km rate.
                // The currency comes from the stored login details, so before a login session it
                // is the string "null". getUserDetails re-reads all fourteen keys for every
                // vehicle.
                fares.append(getString(R.string.price_card_fare, vehicle.getVehicleTypeName(), sessionManager.getUserDetails().get("currency"),
                        vehicle.getBase_fare(), vehicle.getPer_km())).append('\n');
            }
        }
        // trim drops the newline after the last vehicle. With no vehicles the text is empty.
        tvFares.setText(fares.toString().trim());
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        tvFares.setText(message);
    }
}
