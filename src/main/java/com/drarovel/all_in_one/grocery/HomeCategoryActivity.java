/*
 * Grocery category screen for one business segment. setupView reads segment ids, slug, title and
 * the selected address from the intent and starts the first category fetch through
 * HomeCategoryViewModel. It also asks FoodDataBaseManager for cart totals from the table
 * "TABLE_FOR_" plus slug. bindObserver then fills the list, opens ProductsScreen when
 * sub-categories arrive for a tapped category, drives the progress bar from status, and shows or
 * hides the cart bar from the stored totals. Scrolling drives onNextPage for later pages, and
 * tapping the cart bar turns the stored cart rows into JSON for GroceryCartActivity.
 */
package com.drarovel.all_in_one.grocery;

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
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.utils.AppConstant;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.utils.ViewUtils;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreen;
import com.google.android.gms.location.FusedLocationProviderClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.Bind;
import butterknife.OnClick;

public class HomeCategoryActivity extends GroceryBaseActivity<HomeCategoryViewModel>
        implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Inject
    NetworkConnection networkConnection;
    @Inject
    Geocoder geocoder;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.progress_bar)
    ProgressBar progress_bar;
    RecyclerViewAdapter recyclerViewAdapter;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Bind(R.id.llout_viewCart)
    RelativeLayout llout_viewCart;
    @Bind(R.id.btn_cart)
    TextView btn_cart;
    private String mParam1;
    private String mParam2;
    int segment_id;
    int business_segment_id;
    String slug;
    @Bind(R.id.txt_price)
    TextView txt_price;
    @Bind(R.id.txt_quantity)
    TextView txt_quantity;
    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;

    Double lat;
    Double longg;
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    GroceryMainViewModel groceryMainViewModel;
    boolean multi_service;

    SelectedAddress selectedAddress;


    @Override
    protected void getDependancies(GroceryActivityComponent activityComponent) {
        activityComponent.injection(this);
    }


    @Override
    protected void setupView(Bundle savedInstanceState) {
        // The layout manager comes from injection rather than being built here, so the list uses
        // whatever LinearLayoutManager the activity's component provides.
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on each change.
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);

        business_segment_id=getIntent().getExtras().getInt("business_segment_id");
        segment_id=getIntent().getExtras().getInt("segment_id");
        slug=getIntent().getExtras().getString("slug");
        // The address arrives under the key "selected_addrees" and is passed on under
        // "delivery_address" to both ProductsScreen and the cart.
        selectedAddress =(SelectedAddress) getIntent().getExtras().getSerializable("selected_addrees");
        // Registers this activity to get onNextPage callbacks from rv_list, using
        // AppConstant.THRESHOLD.
        ViewUtils.setOnNextPageListener(rv_list,AppConstant.THRESHOLD,this);
        viewModel.fetchDataIfNecessary(new GroceryHomeCategoryRequest(segment_id,business_segment_id),slug);
        // The cart table name is built from the slug, and rows are narrowed by
        // business_segment_id. onCartClick uses the same two keys, so the shown totals and the
        // opened cart match. The totals are read from total_count and total_price, which
        // bindObserver observes.
        foodDataBaseManager.getTotalCount_Price("TABLE_FOR_"+slug,business_segment_id);
        TextView textView=findViewById(com.drarovel.all_in_one.R.id.txt_toolbar);
        textView.setText(getIntent().getExtras().getString("title"));
        findViewById(com.drarovel.all_in_one.R.id.back).setOnClickListener((v)->{
            this.finish();
        });
    }


    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Each emission replaces the whole adapter list.
        viewModel.dataResponse.observe(this, listItemViewModels -> {
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });

        viewModel.tabData.observe(this, subTabs -> {
                                  // Runs once per tabData emission. It relies on
                                  // viewModel.category, which onItemClick sets before calling
                                  // fetchCategories, to name the tapped category.
                                  startActivity(new Intent(HomeCategoryActivity.this, ProductsScreen.class)
                                     .putExtra("sub_categories",(Serializable) subTabs)
                                      .putExtra("business_segment_id",business_segment_id)
                                      .putExtra("category",viewModel.category)
                                      .putExtra("segment_id",segment_id)
                                          .putExtra("slug",slug)
                                          .putExtra("delivery_address",(Serializable)selectedAddress));

        });
        // COMPLETED and ERROR hide the progress bar, FETCHING shows it.
        viewModel.status.observe(this, status -> {
                if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)){
                    progress_bar.setVisibility(View.GONE);
                }else  if (status.equals(Status.FETCHING)){
                    progress_bar.setVisibility(View.VISIBLE);
                }
        });

        foodDataBaseManager.total_count.observe(this, integer -> {

            // A count of 0 hides the cart bar. Any other count shows the bar and slides it up from
            // its own height to its resting place over 500 ms, so the slide replays on every count
            // change, such as adding a third item.
            if (integer==0){
                llout_viewCart.setVisibility(View.GONE);
            }else {
                llout_viewCart.setVisibility(View.VISIBLE);
                TranslateAnimation anim = new TranslateAnimation(0, 0, llout_viewCart.getHeight(), 0);
                anim.setDuration(500);
                llout_viewCart.startAnimation(anim);
            }

            // With a count of 3 this reads "3 " followed by the items_cart string.
            txt_quantity.setText(integer+" "+getResources().getString(R.string.items_cart));

        });
        foodDataBaseManager.total_price.observe(this, s -> {

            // Appending "" turns the price value into a string, whatever its type.
            txt_price.setText(s+"");
        });


    }


    @OnClick(R.id.llout_viewCart)
    void onCartClick(){
        // The cart rows are read and converted on an io thread, and the cart activity is started
        // back on the main thread.
        foodDataBaseManager.getFullCart("TABLE_FOR_"+slug,business_segment_id)
                .map(new Function<List<ProductsTable>, JSONArray>() {
                    @Override
                    public JSONArray apply(List<ProductsTable> itemOBJS) throws Exception {
                        JSONArray jsonArray=new JSONArray();
                        for (ProductsTable productsTable:itemOBJS) {
                            JSONObject object=new JSONObject();
                            // Each cart row becomes one object with product_variant_id and
                            // quantity; a row for variant 12 with 2 units gives an object holding
                            // 12 and 2.
                            object.put("product_variant_id",productsTable.getVarient_id());
                            object.put("quantity",productsTable.getProduct_count());
                            jsonArray.put(object);
                        }

                        return jsonArray;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JSONArray jsonArray) -> {
                    Log.e("####",jsonArray.toString());
                    startActivity(new Intent(this,GroceryCartActivity.class)
                            .putExtra("segment_id",segment_id)
                            .putExtra("products",jsonArray.toString())
                            .putExtra("slug",slug)
                            .putExtra("delivery_address",(Serializable)selectedAddress));
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter on destroy lets the RecyclerView release its adapter and the views
        // bound through it.
        rv_list.setAdapter(null);
    }


    @Override
    protected int provideId() {
        return R.layout.fragment_home_category;
    }


    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
                   // The category is stored before fetching so the tabData observer can pass it
                   // on. The payload must be a CellContentsBean, or the cast throws.
                   // A product card (typed cell) is no category.
                   if (((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()).getType() != null)
                       return;
                   viewModel.category=( GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload();
                   // The id from the tapped category's payload selects which sub-categories to
                   // fetch for this segment.
                   viewModel.fetchCategories(segment_id,((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)listItemViewModel.payload()).getId());
    }


    @Override
    public void onNextPage() {
        // The FETCHING check stops repeated scroll callbacks from starting overlapping page
        // requests. The current_page < totalPages check stops after the last page, so with
        // current_page 2 and totalPages 2 nothing is fetched.
        if (!viewModel.status.getValue().equals(Status.FETCHING)) {
            if (viewModel.current_page < viewModel.totalPages) {
                // Status is set to FETCHING before the request, so the very next scroll callback
                // already sees it.
                viewModel.status.setValue(Status.FETCHING);
                viewModel.fetchNextPagedata(new GroceryHomeCategoryRequest(segment_id,business_segment_id),slug);
            }
        }
    }
}
