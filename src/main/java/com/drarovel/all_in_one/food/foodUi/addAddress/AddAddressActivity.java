/*
 * Lets the user pick a point on a map and submit it as an address with extra details. Each time
 * the camera settles, the map centre is reverse-geocoded through the view model and the text shown
 * in txt_address. A bottom sheet holds the detail fields. The confirm button first expands the
 * sheet and, on the next tap, sends an AddAddressRequest built from those fields and the chosen
 * point. When the view model publishes a SelectedAddress, the activity returns it with RESULT_OK
 * and finishes. Status updates open and close a progress dialog.
 */
package com.drarovel.all_in_one.food.foodUi.addAddress;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.request.AddAddressRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

public class AddAddressActivity extends FoodBaseActivity<AddAddressViewModel> implements OnMapReadyCallback{

    /**
     * Bottom sheet controller; its current state decides whether the confirm button expands the
     * sheet or submits.
     */
    BottomSheetBehavior behavior;
    @Inject
    FusedLocationProviderClient mFusedLocationClient;


    /**
     * Starting point, taken from the "latlong" extra or the device's last location. When it is
     * non-null, it is submitted in preference to the camera centre.
     */
    LatLng latLng;
    private GoogleMap mGoogleMap;
    private SupportMapFragment mapFragment;


    /**
     * Injected and passed to viewModel.getAddress for every camera-idle lookup.
     */
    @Inject
    Geocoder geocoder;
    Button btn_confirm;
    RelativeLayout ll_enter_address;
    TextView  txt_address;


    EditText edt_officename, edt_floor, edt_tower, edt_landmark;

    ProgressDialog progressDialog ;



    @Override
    protected int provideId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        // Fills the @Inject fields here and in the base class; mFusedLocationClient and geocoder
        // stay null until this runs.
        activityComponent.injection(this);

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();


        viewModel.address.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // The text comes from the reverse-geocoded camera centre. It is also what gets
                // submitted as the address line, so it must be set before the confirm tap.
                txt_address.setText(s);


            }
        });


        viewModel.formatted_address.observe(this, new Observer<SelectedAddress>() {
            @Override
            public void onChanged(SelectedAddress s) {

                // The caller reads the result under the "address" key, and one emission ends the
                // screen.
                setResult(RESULT_OK, new  Intent().putExtra("address",s));
                finish();
            }
        });

        viewModel.status.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(Status status) {


                // FETCHING shows the dialog, COMPLETED and ERROR dismiss it.
                if(status == Status.FETCHING){

                    progressDialog.show();

                }
                else if(status == Status.COMPLETED || status == Status.ERROR){

                    progressDialog.dismiss();


                }



            }
        });

    }

    @Override
    protected void setupView(Bundle savedInstanceState) {


        // Binds the view fields first, because the listeners set up below use them.
        ButterKnife.bind(this);



        View bottomSheet = findViewById(R.id.bottom_sheet);
        progressDialog = new ProgressDialog(this);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, as they do inside a CoordinatorLayout.
        behavior = BottomSheetBehavior.from(bottomSheet);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        if (mapFragment != null) {
            // The callback can run after setupView returns, so mGoogleMap is null until the map is
            // ready. Code that runs earlier must either check it or rely on latLng being applied
            // here.
            mapFragment.getMapAsync(googleMap -> {

                mGoogleMap = googleMap;
                // The Maps SDK throws a SecurityException from setMyLocationEnabled if location
                // permission has not been granted.
                mGoogleMap.setMyLocationEnabled(true);
                // Reverse-geocode the map centre whenever the camera stops moving
                mGoogleMap.setOnCameraIdleListener(() -> {
                    LatLng midLatLng = mGoogleMap.getCameraPosition().target;
                    viewModel.getAddress(midLatLng.latitude, midLatLng.longitude, geocoder);
                });
                // A starting point found before the map was ready is shown now.
                if (latLng != null) {
                    // Moves the camera straight to the point with no animation, at the same zoom
                    // of 16 used for the other camera moves.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
            });

        } else {
            Toast.makeText(AddAddressActivity.this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
        }


        // The intent's type string selects the starting point. "currentLocation" uses a LatLng
        // passed in extras, and "addLocation" asks for the device's last known location. Any other
        // type leaves the camera where the map opens.
        if(getIntent().getType().equals("currentLocation")){

            latLng = getIntent().getExtras().getParcelable("latlong");



            Log.e("####",""+latLng.latitude);


            CameraPosition googlePlex = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(16)
                    .build();
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex));



        }
        else if(getIntent().getType().equals("addLocation")){


            // The success listener is bound to this activity, so Play services removes it when the
            // activity stops. A location that arrives after that point is dropped.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        // getLastLocation can yield null when there is no recent fix. In that case
                        // the camera is not moved and latLng is left unchanged. Before the map is
                        // ready, the map moves there once it is.
                        if (location != null) {
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            CameraPosition googlePlex = new CameraPosition.Builder()
                                    .target(latLng)
                                    .zoom(16)
                                    .build();
                            if (mGoogleMap != null) mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
                        }
                    });



        }





        // Detail fields show only while the sheet is fully expanded and hide when it collapses.
        // Dragging and settling states keep whatever visibility was set last.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    ll_enter_address.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {


                    ll_enter_address.setVisibility(View.GONE);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // First tap expands the sheet, a tap on the expanded sheet submits the address
        btn_confirm.setOnClickListener(view -> {

            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                view.animate().setDuration(200);



                Log.e("###","kdkf");

                // Example: if the screen opened with latlong (12.9, 77.6) and the user then panned
                // the map, the request still carries 12.9 and 77.6, because latLng wins. The
                // camera target is used only when latLng is null, and if neither exists the tap
                // does nothing.
                LatLng point = latLng != null ? latLng
                        : (mGoogleMap != null ? mGoogleMap.getCameraPosition().target : null);
                if (point == null) return;


                // Coordinates are turned into strings by concatenation, so 12.9 becomes "12.9".
                // The office, floor, tower and landmark values are sent as typed, even when empty.
                viewModel.callAddAddress(new AddAddressRequest("",edt_officename.getText().toString(),
                        edt_floor.getText().toString(),
                        edt_tower.getText().toString(),
                        txt_address.getText().toString(),
                        edt_landmark.getText().toString(),
                        point.latitude+"",
                        point.longitude+""),
                        getString(R.string.please_add_check));



            }

                else {

                Log.e("###","kadkksddkf");
                view.animate().setDuration(200);

                // Expanding fires onStateChanged above, which reveals the detail fields, so the
                // next tap takes the submit branch.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }

        });







    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

    }
}
