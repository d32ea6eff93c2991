/*
 * Shows the service providers of a segment as markers on a Google map centred on the place passed
 * in. Two results arrive on their own schedules: the map through onMapReady, and the provider list
 * through a network call started in onCreate. Each callback stores its result in a field and calls
 * showMarkers, which does nothing until both fields are set, so whichever arrives second draws the
 * markers. The request is held in disposables and cancelled in onDestroy.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The providers near the place on a map: one marker each, around the place.
 */
public class ProvidersMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().retrofit.create(HandyManApiService.class);
    /**
     * Holds the provider request so that onDestroy can cancel it before the activity goes away.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    GoogleMap googleMap;
    ModelProfileList modelProfileList;
    double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_providers_map);
        // A missing lat or lng extra becomes 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        ((TextView) findViewById(R.id.service_agents)).setText(getIntent().getStringExtra("service_agent"));
        findViewById(R.id.back_arrow).setOnClickListener(view -> finish());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_providers)).getMapAsync(this);
        SessionManager sessionManager = new SessionManager(this);
        // segment_id comes in as a string extra and is parsed to int here, so it must hold a plain
        // decimal number; the request also carries the place's lat and lng.
        disposables.add(handyManApiService.getAllProviders(1, sessionManager.getAccessToken(), sessionManager.getLanguage(),
                new ProfileListRequestBody(Integer.parseInt(getIntent().getStringExtra("segment_id")), lat, lng, 0, 1, 0, 0, 0, ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelProfileList -> {
                    this.modelProfileList = modelProfileList;
                    showMarkers();
                }, e -> Toast.makeText(this, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(),
                        Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zooms to level 13 around the place; the markers are added on top later without moving
        // the camera.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13));
        showMarkers();
    }

    /**
     * Runs once both the map and the providers are there.
     */
    void showMarkers() {
        // Guards the two-callback race: if the map is ready first, the list is still null, and
        // nothing is drawn until the reply comes in and calls this again.
        if (googleMap == null || modelProfileList == null) {
            return;
        }
        for (ModelProfileList.DataBean provider : modelProfileList.getData()) {
            // Each provider's coordinates arrive as strings and are parsed to doubles; the title
            // joins first and last name with a space.
            googleMap.addMarker(new MarkerOptions().title(provider.getFirst_name() + " " + provider.getLast_name())
                    .position(new LatLng(Double.parseDouble(provider.getCurrent_latitude()), Double.parseDouble(provider.getCurrent_longitude()))));
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
