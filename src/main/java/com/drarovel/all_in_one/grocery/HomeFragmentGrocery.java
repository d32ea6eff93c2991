/*
 * Fragment that shows the grocery home list for one segment and location, and routes taps to the
 * product, category, search, address and cart screens. `setupView` reads the segment, coordinates
 * and slug from the arguments, then asks the view model for an address. In `bindObserver`, the
 * first address seeds `selected_addrees`, and every selected address resets the view model and
 * fetches home cells into the adapter. Tapping a single-store category stores it in `category` and
 * fetches its subcategories; the `tabData` observer then opens `ProductsScreen` using that stored
 * `category`. Cart count and price from `FoodDataBaseManager` drive the view-cart bar, and
 * `onCartClick` turns the stored cart into JSON for the cart screen.
 */
package com.drarovel.all_in_one.grocery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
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
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.utils.AppConstant;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.common.utils.ViewUtils;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreen;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragmentGrocery extends GroceryBaseFragment<GroceryMainViewModel>implements RecyclerViewAdapter.OnItemClickListener, ViewUtils.OnNextPageListener {

    RecyclerView rv_list;
    @Inject
    Geocoder geocoder;
    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;
    @Inject
    LinearLayoutManager layoutManager;
    RelativeLayout llout_search;
    TextView txt_address;
    int segment_id;
    RecyclerViewAdapter recyclerViewAdapter;
    Double lat;
    Double longg;
    String slug;
    @Inject
    NetworkConnection networkConnection;
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    ProgressBar progress_bar;
    RelativeLayout llout_viewCart;
    TextView txt_quantity;
    TextView txt_price;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    TextView btn_cart;
    private final CompositeDisposable cartDisposables = new CompositeDisposable();

    public static HomeFragmentGrocery newInstance(String param1, String param2) {
        HomeFragmentGrocery fragment = new HomeFragmentGrocery();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(recyclerViewAdapter);
        // These argument keys must be present; the search screen below is sent the longitude under
        // the key "longg", not "lng".
        segment_id = getArguments().getInt("segment_id");
        lat = getArguments().getDouble("lat");
        longg = getArguments().getDouble("lng");
        slug = getArguments().getString("slug");
        // The lookup result is expected on `viewModel.address`, whose observer turns it into the
        // first selected address, and that starts the first fetch.
        viewModel.getAddress(lat, longg, geocoder);

        llout_search.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), SearchGroceryActivity.class).putExtra("lat", lat)
                    .putExtra("longg", longg).putExtra("delivery_address", viewModel.selected_addrees.getValue()).putExtra("segment_id",segment_id).putExtra("slug", slug));
        });
        // Registers `onNextPage` as this list's paging callback, using `AppConstant.THRESHOLD`.
        ViewUtils.setOnNextPageListener(rv_list, AppConstant.THRESHOLD, this);

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.dataResponse.observe(this, cellContentsBeans -> {
            // Cart totals are refreshed only for single-store data, from a table named per slug;
            // slug "fresh" gives "TABLE_FOR_fresh".
            if (viewModel.groceryHomeModel != null && !viewModel.groceryHomeModel.getData().isMulti_store())
                foodDataBaseManager.getTotalCount_Price("TABLE_FOR_" + slug, viewModel.groceryHomeModel.getData().getBusiness_segment_id());
            recyclerViewAdapter.swapItemsAndNotify(cellContentsBeans);
        });
        viewModel.tabData.observe(this, subCategoriesBeans -> {

            // Relies on `category` having been set in `onItemClick` before `fetchCategories` was
            // called.
            startActivity(new Intent(getContext(), ProductsScreen.class)
                    .putExtra("sub_categories", (Serializable) subCategoriesBeans)
                    .putExtra("category", category)
                    .putExtra("segment_id", segment_id)
                    .putExtra("slug", slug)
                    .putExtra("business_segment_id", viewModel.groceryHomeModel.getData().getBusiness_segment_id())
                    .putExtra("delivery_address", viewModel.selected_addrees.getValue()));

        });
        viewModel.address.observe(this, s -> {
            // Seeds the address only when none is chosen, so a geocoded result never overwrites an
            // address picked through `onActivityResult`.
            if (viewModel.selected_addrees.getValue() == null)
                viewModel.selected_addrees.setValue(new SelectedAddress("", lat, longg, s));
        });
        viewModel.selected_addrees.observe(this, selectedAddress -> {
            txt_address.setText(selectedAddress.address);
            viewModel.onReset();
            // `lat`/`longg` are updated before fetching, so later paging, search and `onNewIntent`
            // calls use the newly selected coordinates.
            lat = selectedAddress.latitude;
            longg = selectedAddress.longitude;

            viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id, lat, longg), slug);

        });
        // COMPLETED and ERROR hide the progress bar, FETCHING shows it.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                progress_bar.setVisibility(View.GONE);
            } else if (status.equals(Status.FETCHING)) {
                progress_bar.setVisibility(View.VISIBLE);

            }
        });


        // The bar and quantity text change only for single-store data.
        foodDataBaseManager.total_count.observe(this, count -> {
            if (viewModel.groceryHomeModel != null && !viewModel.groceryHomeModel.getData().isMulti_store()) {

                // A count of zero hides the bar. Any other count shows it and slides it up from
                // its own height to its resting place over 500 ms, each time the count changes.
                if (count == 0) {

                    llout_viewCart.setVisibility(View.GONE);
                } else {
                    llout_viewCart.setVisibility(View.VISIBLE);

                    TranslateAnimation animate = new TranslateAnimation(
                            0,                 // fromXDelta
                            0,                 // toXDelta
                            llout_viewCart.getHeight(),  // fromYDelta
                            0);                // toYDelta
                    animate.setDuration(500);
                    llout_viewCart.startAnimation(animate);
                }
                // For count 3 this shows "3 " followed by the `items_cart` string.
                txt_quantity.setText(count + " " + getContext().getString(R.string.items_cart));
            }
        });
        foodDataBaseManager.total_price.observe(this, total_price -> {
            // Concatenating with "" turns the total into its string form.
            txt_price.setText("" + total_price);
        });
    }

    @Override
    protected int provideId() {
        return R.layout.activity_grocery_main;
    }

    @Override
    protected void getDependancies(GroceryFragmentComponent component) {
        component.injection(this);
    }


    /**
     * Request code GETADDRESS is the one onActivityResult checks for.
     */
    void onClick() {
        startActivityForResult(new Intent(getContext(), SearchLocationActivity.class), AppConstant.GETADDRESS);
    }

    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        // A cell with a non-null type only shows its description dialog. Otherwise, multi-store
        // data opens the category screen for that cell's business segment, and single-store data
        // fetches the cell's subcategories.
        if (((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()).getType() != null)
            showDialog(((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()));
        else {
            if (viewModel.groceryHomeModel.getData().isMulti_store())
                startActivity(new Intent(getContext(), HomeCategoryActivity.class).putExtra("segment_id", segment_id).
                        putExtra("slug", slug).putExtra("selected_addrees", viewModel.selected_addrees.getValue()).
                        putExtra("business_segment_id", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()).getBusiness_segment_id())
                        .putExtra("title", ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()).getTitle())

                );
            else {
                category = (GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload();
                viewModel.fetchCategories(segment_id, ((GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) listItemViewModel.payload()).getId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. The extras must hold a
        // `SelectedAddress` under "address", and setting it triggers the address observer, which
        // resets and refetches.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.GETADDRESS) {
            SelectedAddress address = (SelectedAddress) data.getExtras().get("address");
            viewModel.selected_addrees.setValue(address);
        }
    }


    @Override
    public void onNextPage() {
        // Skips the request while a fetch is running or once the last page is reached; with
        // `current_page` 2 and `totalPages` 2, nothing is fetched. `status` must already hold a
        // value here.
        if (!viewModel.status.getValue().equals(Status.FETCHING) && viewModel.current_page < viewModel.totalPages) {
            // Marks `FETCHING` before the request, so repeated scroll callbacks are ignored until
            // the status changes; the status observer also shows the progress bar.
            viewModel.status.setValue(Status.FETCHING);
            viewModel.fetchNextPagedata(new GroceryHomeRequest(segment_id, lat, longg), slug);
        }
    }

    public void onNewIntent() {
        // Resets and refetches using the current coordinates and slug.
        viewModel.onReset();
        viewModel.fetchDataIfNecessary(new GroceryHomeRequest(segment_id, lat, longg), slug);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending cart reads stops their callback from starting the cart screen after
        // the fragment is destroyed.
        cartDisposables.clear();
        rv_list.setAdapter(null);
    }

    void onCartClick() {

        // Reads the cart rows for this slug and business segment on the IO scheduler and maps each
        // row to an object with "product_variant_id" and "quantity". It then starts the cart
        // screen on the main thread with the array as a string. For example, rows (11, 2) and (15,
        // 1) give [{"product_variant_id":11,"quantity":2},{"product_variant_id":15,"quantity":1}].
        // Requires `groceryHomeModel` to be loaded.
        cartDisposables.add(foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, viewModel.groceryHomeModel.getData().getBusiness_segment_id())
                .map(new Function<List<ProductsTable>, JSONArray>() {
                    @Override
                    public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                        JSONArray array = new JSONArray();
                        for (ProductsTable table : productsTables)
                        {
                            JSONObject object = new JSONObject();
                            object.put("product_variant_id", table.getVarient_id());
                            object.put("quantity", table.getProduct_count());
                            array.put(object);
                        }
                        return array;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonArray -> {
                    Log.e("####", jsonArray.toString());
                    startActivity(new Intent(getContext(), GroceryCartActivity.class)
                            .putExtra("segment_id", segment_id)
                            .putExtra("products", jsonArray.toString()).
                                    putExtra("slug", slug)
                            .putExtra("delivery_address", viewModel.selected_addrees.getValue())
                    );

                }));

    }

    void showDialog(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean payload) {
        // A translucent, title-less dialog centred in the window, showing the cell's title,
        // ingredients, description and image.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_description);
        TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
        TextView txt_ingredients = (TextView) dialog.findViewById(R.id.txt_ingredients);
        TextView txt_name = (TextView) dialog.findViewById(R.id.txtName);
        txt_name.setText("" + (payload).getTitle());
        // An empty ingredients string is shown as "-", and the same applies to the description
        // below.
        if (payload.getIngredients().equals(""))
            txt_ingredients.setText("-");
        else
            txt_ingredients.setText(payload.getIngredients());


        if (payload.getProduct_description().equals(""))
            txt_description.setText("-");
        else
            txt_description.setText(payload.getProduct_description());

        // Picasso loads the image URL asynchronously into the dialog's image view.
        Picasso.with(getContext())
                .load(payload.getImage()).into((ImageView) dialog.findViewById(R.id.img));
        // The OK button is the only shown way to close the dialog.
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
