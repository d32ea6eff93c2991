/*
 * Runs the grocery home screen for one segment. The launching intent supplies segment_id and slug.
 * The last known device location is passed with the Geocoder to the view model, and the address it
 * publishes becomes the selected address unless one is already set. Each change of selected
 * address updates lat/longg and asks the view model for home rows, which its dataResponse feeds
 * into the list adapter. Tapping a row either opens a multi-store page or fetches category tabs,
 * whose arrival opens ProductsScreen. The cart bar follows the count and price held by
 * FoodDataBaseManager.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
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
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreen;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;
import com.apsalar.sdk.ApSingleton;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.io.Serializable;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;

public class GroceryMainActivity extends GroceryBaseActivity<GroceryMainViewModel> implements
        RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {

    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.llout_search)
    RelativeLayout llout_search;
    @Bind(R.id.txt_address)
    TextView txt_address;

    @Bind(R.id.progress_bar)
    ProgressBar progress_bar;

    @Inject
    NetworkConnection networkConnection;
    @Inject
    Geocoder geocoder;
    @Inject
    LinearLayoutManager layoutManager;

    @Bind(R.id.llout_viewCart)
    RelativeLayout llout_viewCart;

    @Bind(R.id.txt_quantity)
    TextView txt_quantity;

    @Bind(R.id.txt_price)
    TextView txt_price;

    @Bind(R.id.btn_cart)
    TextView btn_cart;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    /**
     * Read from the launching intent in setupView and reused by every later request and intent;
     * getInt yields 0 when the extra is absent.
     */
    int segment_id;
    String slug;

    /**
     * Set from the device location and then from each selected address; they stay null until one
     * of these arrives and are passed as they are into requests and intents.
     */
    Double lat,longg;

    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;

    RecyclerViewAdapter recyclerViewAdapter ;
    /**
     * Remembers the tapped category between onItemClick and the tabData callback, which forwards
     * it to ProductsScreen.
     */
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        // getLastLocation can succeed with a null location when there is no fix yet; then nothing
        // is geocoded and the screen waits for an address picked by the user.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this,location -> {
            if (location != null) {
                lat=location.getLatitude();
                longg=location.getLongitude();
                viewModel.getAddress(lat,longg,geocoder);
            }
        });
        segment_id=getIntent().getExtras().getInt("segment_id");
        slug=getIntent().getExtras().getString("slug");
        // The search screen gets the current selected address, which is null until a geocode or a
        // pick has set it, plus the same coordinates and segment.
        llout_search.setOnClickListener(view -> {
            startActivity(new Intent(GroceryMainActivity.this,SearchGroceryActivity.class).putExtra("slug",slug).
                    putExtra("delivery_address",viewModel.selected_addrees.getValue()).
                    putExtra("lat",lat).putExtra("longg",longg).putExtra("segment_id",segment_id));
        });
        // Calls onNextPage once scrolling comes within AppConstant.THRESHOLD of the end of the
        // list.
        ViewUtils.setOnNextPageListener(rv_list,AppConstant.THRESHOLD,GroceryMainActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The refetch uses the segment_id, slug and coordinates already held, not the extras of
        // the new intent.
        viewModel.onReset();
        viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id,lat,longg),slug);
    }
 @Override
 protected void bindObserver() {
  super.bindObserver();
  viewModel.dataResponse.observe(this,listItemViewModels -> {
   Log.e("###size1", "" + viewModel.dataResponse.getValue().size());
   recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
  });
  // Fires when fetchCategories delivers tabs; the list is cast to Serializable so it can travel as
  // an extra, and business_segment_id comes from the last home response.
  viewModel.tabData.observe(this,modelTabs -> {
   startActivity(new Intent(GroceryMainActivity.this, ProductsScreen.class)
           .putExtra("sub_categories", (Serializable) modelTabs)
           .putExtra("category",category)
           .putExtra("slug",slug)
           .putExtra("business_segment_id",viewModel.groceryHomeModel.getData().getBusiness_segment_id())
           .putExtra("segment_id",segment_id)
           .putExtra("delivery_address",viewModel.selected_addrees.getValue()));

  });
  viewModel.address.observe(this,s -> {
   // Only the first geocoded address is taken, so a late geocode result never replaces an address
   // the user chose through SearchLocationActivity.
   if (viewModel.selected_addrees.getValue()==null)
    viewModel.selected_addrees.setValue(new SelectedAddress("",lat,longg,s));
  });
  viewModel.selected_addrees.observe(this,selectedAddress -> {
   txt_address.setText(selectedAddress.address);
   viewModel.onReset();
   // Coordinates are updated before the request so later search intents and onNewIntent use the
   // chosen place; each new address thus reloads the home rows for it.
   lat=selectedAddress.latitude;longg=selectedAddress.longitude;
   viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id,lat,longg),slug);
  });
  viewModel.status.observe(this, status -> {
   // Any status other than these three leaves the progress bar as it is.
   if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
    progress_bar.setVisibility(View.GONE);
   } else if (status.equals(Status.FETCHING)) {
    progress_bar.setVisibility(View.VISIBLE);
   }
  });
  foodDataBaseManager.total_count.observe(this, total_count -> {
   if (total_count == 0) {
    llout_viewCart.setVisibility(View.GONE);
   } else {
    llout_viewCart.setVisibility(View.VISIBLE);
    // Slides the bar up into place from one bar-height below over 500 ms, replayed on every
    // non-zero count; before the first layout the height is 0, so the bar does not move.
    TranslateAnimation animate = new TranslateAnimation(0,0,llout_viewCart.getHeight(),0);
    animate.setDuration(500);
    llout_viewCart.startAnimation(animate);
   }
   // For example, a count of 3 shows "3 " followed by the items_cart string.
   txt_quantity.setText(total_count + " " + ApSingleton.getContext().getString(R.string.items_cart));
  });

  foodDataBaseManager.total_price.observe(this, total_price ->   txt_price.setText("" + total_price));

 }
    @Override
    protected int provideId() {
        return R.layout.activity_grocery_main;
    }

    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }
    @OnClick(R.id.llout_selectAddress)
    void onClick(){
        // Request code GETADDRESS must match the check in onActivityResult.
        startActivityForResult(new Intent(GroceryMainActivity.this, SearchLocationActivity.class), AppConstant.GETADDRESS);
    }
    @Override
    public void onItemClick(ListItemViewModel viewModel) {
        // Every item in this adapter that reaches this callback is expected to carry a
        // CellContentsBean payload; any other type throws ClassCastException. As on the home
        // fragment, a product card is no category, and a store of several opens its own page.
        if (((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) viewModel.payload()).getType() != null)
            return;
        if (this.viewModel.groceryHomeModel.getData().isMulti_store()) {
            startActivity(new Intent(this, HomeCategoryActivity.class).putExtra("segment_id", segment_id).putExtra("slug", slug)
                    .putExtra("selected_addrees", this.viewModel.selected_addrees.getValue())
                    .putExtra("business_segment_id", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) viewModel.payload()).getBusiness_segment_id())
                    .putExtra("title", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) viewModel.payload()).getTitle()));
            return;
        }
        // Stored before the request so the tabData observer can attach it when the tabs arrive.
        category=(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)viewModel.payload();
        this.viewModel.fetchCategories(segment_id,((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) viewModel.payload()).getId());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== RESULT_OK && requestCode==AppConstant.GETADDRESS){
            // The picked place comes back as a SelectedAddress under "address"; setting it fires
            // the selected_addrees observer, which reloads the home rows.
            SelectedAddress selectedAddress=(SelectedAddress)data.getExtras().get("address");
            viewModel.selected_addrees.setValue(selectedAddress);
        }
    }

    @Override
    public void onNextPage() {

        // Marks a fetch only when none is running and current_page is below totalPages, so
        // repeated scroll callbacks near the end set it once; the status observer then shows the
        // progress bar.
        if (!viewModel.status.getValue().equals(Status.FETCHING) &&
                viewModel.current_page< viewModel.totalPages){
            viewModel.status.setValue(Status.FETCHING);
        }

    }
}
