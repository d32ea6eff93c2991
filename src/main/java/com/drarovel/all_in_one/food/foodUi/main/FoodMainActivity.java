/*
 * Shows a scrolling home list for one segment around a location, loaded page by page through
 * FoodMainViewModel. setupView reads lat, lng and segment_id from the launching intent. It asks
 * the view model for an address only when it has none, and the first resolved address seeds
 * selected_addrees. Each change of selected_addrees, whether seeded here or returned from
 * SearchLocationActivity, updates the label, resets the view model and requests page 1. Scrolling
 * calls onNextPage for later pages, and the status observer shows or hides the progress bar.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.utils.AppConstant;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.utils.ViewUtils;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import java.io.Serializable;

import javax.inject.Inject;

public class FoodMainActivity extends FoodBaseActivity<FoodMainViewModel> implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {


    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    @Inject
    NetworkConnection networkConnection;
    @Inject
    Geocoder geocoder;
    RecyclerView rv_list;
    RecyclerViewAdapter recyclerViewAdapter;
    RelativeLayout llout_search;
    /**
     * Boxed coordinates: they are first taken from the intent, then replaced by each selected
     * address. Every HomeRequest and the search screen use the current pair.
     */
    Double lat,longg;
    int segment_id;
    TextView txt_address;
    ProgressBar progress_bar;

    @Override
    protected int provideId() {
        return R.layout.activity_food_home;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        // This requires extras on the launching intent. Bundle.getDouble returns 0.0 for a missing
        // key, so absent coordinates become 0.0 without any error.
        lat=getIntent().getExtras().getDouble("lat");
        longg=getIntent().getExtras().getDouble("lng");
        if (viewModel.address.getValue()==null){
            viewModel.getAddress(lat,longg,geocoder);
        }
        segment_id=getIntent().getExtras().getInt("segment_id");
        llout_search.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchRestoActivity.class)
                    .putExtra("lat",lat)
                    .putExtra("longg",longg)
                    .putExtra("delivery_address",viewModel.selected_addrees.getValue())
                    .putExtra("segment_id",segment_id));

        });
        ViewUtils.setOnNextPageListener(rv_list,AppConstant.THRESHOLD, this);

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this,list->{
            recyclerViewAdapter.swapItemsAndNotify(list);
        });
        viewModel.address.observe(this,address->{
            // Only the first resolved address becomes the selection, so a later address value
            // never replaces an address that is already chosen.
            if (viewModel.selected_addrees.getValue()==null){
                viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,address));
            }
        });
        viewModel.selected_addrees.observe(this,address->{
            txt_address.setText(address.address);
            // Order matters here. onReset runs before the page-1 request because each successful
            // response is appended to any list still in dataResponse. lat and longg are updated
            // before the request so that later paging uses the new place.
            viewModel.onReset();
            lat=address.latitude;
            longg=address.longitude;
            viewModel.fetchDataIfNecessary(new HomeRequest(segment_id,lat,longg,1));


        });
        // COMPLETED and ERROR hide the progress bar, FETCHING shows it.
        viewModel.status.observe(this,status->{
            // Other values, such as FETCH_COMPLETED from the view model, leave the bar as it is.
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)){
                progress_bar.setVisibility(View.GONE);
            }
            else if (status.equals(Status.FETCHING)){
                progress_bar.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Request code GETADDRESS must match the check in onActivityResult.
     */
    void onClick(){
        startActivityForResult(new Intent(this, SearchLocationActivity.class),AppConstant.GETADDRESS);

    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // payload() is cast to Serializable so it can travel as an extra; a payload that is not
        // Serializable throws ClassCastException here.
        startActivity(new Intent(this, FoodMainDescriptionActivity.class)
                .putExtra("resto_data",(Serializable)listItemViewModel.payload())
                .putExtra("segment_id",segment_id)
                .putExtra("delivery_address",viewModel.selected_addrees.getValue()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==AppConstant.GETADDRESS){
            SelectedAddress address=(SelectedAddress) data.getExtras().get("address");
            // Setting the value fires the selected_addrees observer, which resets the list and
            // reloads page 1 for the new coordinates.
            viewModel.selected_addrees.setValue(address);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This only delegates. A new intent's extras are not read, so lat, lng and segment_id keep
        // their first-launch values.
        super.onNewIntent(intent);
    }

    @Override
    public void onNextPage() {
        // Requests the next page only while no fetch is running and pages remain. With
        // current_page 2 and totalPages 3 it asks for page 3; with 3 and 3 it does nothing. Both
        // counters start at 0, so nothing is requested before the first response arrives.
        if (!viewModel.status.getValue().equals(Status.FETCHING)&&viewModel.current_page<viewModel.totalPages){
            // FETCHING is set synchronously, before the request, so repeated scroll callbacks fail
            // the guard instead of requesting the same page again.
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new HomeRequest(segment_id,lat,longg,viewModel.current_page+1));

        }
    }
}
