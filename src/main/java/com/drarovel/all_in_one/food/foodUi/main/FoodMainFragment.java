/*
 * A fragment form of the food home list. It reads segment_id, lat and lng from getArguments() and
 * builds intents with getContext(). An address is requested only when the view model has none, and
 * the first resolved address seeds selected_addrees. Each selected address resets the list and
 * loads page 1. Scrolling calls onNextPage for later pages, and the status observer shows or hides
 * the progress bar.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.app.Activity;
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
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import java.io.Serializable;

import javax.inject.Inject;

public class FoodMainFragment extends FoodBaseFragment<FoodMainViewModel> implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {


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
    Double lat,longg;
    int segment_id;
    TextView txt_address;
    ProgressBar progress_bar;




    @Override
    protected void getDependancies(FoodFragmentComponent foodFragmentComponent) {
        // Fills viewModel and the @Inject fields; setupView depends on layoutManager and viewModel
        // being set.
        foodFragmentComponent.inject(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_food_home;
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        // Arguments must have been set on the fragment. Missing keys give 0 and 0.0 rather than an
        // error.
        segment_id = getArguments().getInt("segment_id");
        lat=getArguments().getDouble("lat");
        longg=getArguments().getDouble("lng");
        // Prevents a second lookup when the view model already holds an address.
        if (viewModel.address.getValue()==null){
            viewModel.getAddress(lat,longg,geocoder);
        }
        llout_search.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchRestoActivity.class)
                    .putExtra("lat",lat)
                    .putExtra("longg",longg)
                    .putExtra("delivery_address",viewModel.selected_addrees.getValue())
                    .putExtra("segment_id",segment_id));

        });
        ViewUtils.setOnNextPageListener(rv_list,AppConstant.THRESHOLD, FoodMainFragment.this);

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this,list->{
            recyclerViewAdapter.swapItemsAndNotify(list);
        });
        viewModel.address.observe(this,address->{
            if (viewModel.selected_addrees.getValue()==null){
                // Runs only while nothing is selected, so a choice delivered through
                // onActivityResult is not replaced by a late address.
                viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,address));
            }
        });
        viewModel.selected_addrees.observe(this,address->{
            txt_address.setText(address.address);
            // onReset comes before the page-1 request because each successful response is appended
            // to any list still held in dataResponse.
            viewModel.onReset();
            lat=address.latitude;
            longg=address.longitude;
            // The request uses the coordinates just taken from the address, and onNextPage later
            // reads the same lat and longg.
            viewModel.fetchDataIfNecessary(new HomeRequest(segment_id,lat,longg,1));


        });
        // COMPLETED and ERROR hide the progress bar, FETCHING shows it.
        viewModel.status.observe(this,status->{
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)){
                progress_bar.setVisibility(View.GONE);
            }
            else if (status.equals(Status.FETCHING)){
                progress_bar.setVisibility(View.VISIBLE);
            }
        });

    }

    void onClick(){
        // Started from the fragment, so the result comes back to this fragment's onActivityResult,
        // which checks the same GETADDRESS code.
        startActivityForResult(new Intent(getContext(), SearchLocationActivity.class),AppConstant.GETADDRESS);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is used because the fragment has no RESULT_OK of its own; any other
        // result or request code is ignored.
        if (resultCode==Activity.RESULT_OK&&requestCode==AppConstant.GETADDRESS){
            // Expects a SelectedAddress under "address". Setting it triggers the selected_addrees
            // observer, which reloads from page 1.
            SelectedAddress address=(SelectedAddress) data.getExtras().get("address");
            viewModel.selected_addrees.setValue(address);

        }
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // Passes the item's payload as Serializable to the detail screen, together with the
        // segment and the current address.
        startActivity(new Intent(getContext(),FoodMainDescriptionActivity.class)
                .putExtra("resto_data",(Serializable)listItemViewModel.payload())
                .putExtra("segment_id",segment_id)
                .putExtra("delivery_address",viewModel.selected_addrees.getValue()));
    }

    @Override
    public void onNextPage() {
        // Requests page current_page + 1 only when no fetch is running and current_page <
        // totalPages. With 1 and 4 it asks for page 2; with 4 and 4 nothing happens.
        if ((viewModel.status==null||!viewModel.status.getValue().equals(Status.FETCHING))&&viewModel.current_page<viewModel.totalPages){
            // FETCHING is set before the call, so further scroll callbacks fail the guard until
            // the response posts a new status.
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new HomeRequest(segment_id,lat,longg,viewModel.current_page+1));

        }

    }
}
