/*
 * Lets the user pick an address and returns it to the caller as a SelectedAddress under the
 * "address" result extra. Setup builds the list and asks the view model for saved addresses;
 * tapping a saved row returns that row's address with its id. The current-location path takes the
 * device's last known location, has the view model geocode it and returns the resulting text with
 * an empty id once address emits. The add-address path passes the caller's pending result on to
 * AddAddressActivity and closes this screen.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.model.AddAddressResponse;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class SearchLocationActivity extends FoodBaseActivity<SeachLocationViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    RecyclerView rv_addresslist;
    TextView txt_toolbar;
    LinearLayout llout_current_location, llout_addAddress;
    SwipeRefreshLayout swipeToRefresh;
    @Inject
    FusedLocationProviderClient mFusedLocationClient;
    @Inject
    Geocoder geocoder;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Set only in the current-location path; the address observer reads it, so it must be assigned
     * before viewModel.address emits.
     */
    LatLng latLng;

    @Override
    protected int provideId() {
        return R.layout.activity_search_location;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Each emission replaces the adapter's whole contents rather than appending.
        viewModel.items.observe(this, listItemViewModels -> recyclerViewAdapter.swapItemsAndNotify(listItemViewModels));
        // Only COMPLETED and FETCHING change the indicator; any other status leaves it as it is.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED))
                swipeToRefresh.setRefreshing(false);
            else if (status.equals(Status.FETCHING))
                swipeToRefresh.setRefreshing(true);
        });
        viewModel.address.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Location-derived results carry an empty id, whereas saved addresses carry their
                // own id.
                setResult(RESULT_OK, new Intent().putExtra("address", new SelectedAddress("", latLng.latitude, latLng.longitude, s)));
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        // Pull-to-refresh is switched off; the layout only shows progress, driven by the status
        // observer.
        swipeToRefresh.setEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        rv_addresslist.setLayoutManager(new LinearLayoutManager(this));
        rv_addresslist.addItemDecoration(dividerItemDecoration);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_addresslist.setAdapter(recyclerViewAdapter);
        // The adapter is created above before the fetch starts, because every items emission is
        // pushed into recyclerViewAdapter.
        viewModel.getSavedAddress();
    }

    void onBackClick() {
        finish();
    }

    void oncurrentLocationClick() {
        // getLastLocation can yield null when no location is cached; then nothing is geocoded and
        // the screen stays open.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        viewModel.getAddress(latLng.latitude, latLng.longitude, geocoder);
                    }
                });
    }


    void onaddAddressClick() {
        // FLAG_ACTIVITY_FORWARD_RESULT makes AddAddressActivity answer this activity's caller, so
        // the result still arrives even though this screen finishes right away.
        startActivity(new Intent(SearchLocationActivity.this, AddAddressActivity.class).setType("addLocation").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // The cast requires each row's payload to be an AddAddressResponse.DataBean; any other
        // type throws ClassCastException.
        AddAddressResponse.DataBean dataBean = (AddAddressResponse.DataBean) listItemViewModel.payload();
        Intent broadcast = new Intent();
        // Appending "" turns the id into a String whatever its numeric type.
        String id = dataBean.getId() + "";
        double lat = dataBean.getLatitude();
        double lng = dataBean.getLongitude();
        String fulladdress;
        // Trace: house "12", floor "", building "Tower A", address "Main St" gives "12 Tower A,
        // Main St"; an empty house name yields an empty string whatever the other fields hold.
        if (dataBean.getHouse_name().isEmpty()) {
            fulladdress = "";
        } else {
            fulladdress = dataBean.getHouse_name() + " " + (dataBean.getFloor().isEmpty() ? "" : dataBean.getFloor() + " ");
            // the street address follows the building, if any
            fulladdress = fulladdress + (dataBean.getBuilding().isEmpty() ? "" : dataBean.getBuilding() + ", ") + dataBean.getAddress();

        }
        setResult(RESULT_OK, broadcast.putExtra("address", new SelectedAddress(id, lat, lng, fulladdress)));
        finish();
    }
}
