/*
 * Shows one sub-category's products and a cart bar. setupView reads the Bundle that
 * ProductPagerAdapter built, then asks the view model to load products and asks
 * FoodDataBaseManager for the cart totals. bindObserver turns the view model's list and status,
 * and the manager's count and price LiveData, into list rows, the progress bar and the cart bar.
 * Tapping a row opens a description dialog. The cart button reads the saved cart rows off the main
 * thread and opens GroceryCartActivity with them as JSON.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import android.app.Dialog;
import android.content.Intent;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.data.remote.model.ProductsModel;
import com.drarovel.all_in_one.grocery.data.remote.request.SubcategoryRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the products of one sub-category. The cart bar reads its count and price from the local
 * table "TABLE_FOR_" + slug, filtered by the id stored under ARG_BUSINESS_SEGMENT_ID.
 */
public class ProductsFragment extends GroceryBaseFragment<ProductsViewModel>implements RecyclerViewAdapter.OnItemClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These keys are shared with ProductPagerAdapter and the GroceryCartActivity extras.
     * ProductPagerAdapter fills ARG_BUSINESS_SEGMENT_ID, whose key is "category_id", with the
     * business segment id.
     */
    public static final String ARG_OBJECT = "segment_id";
    public static final String ARG_SUB_CATEGORY_ID = "sub_category_id";
    public static final String ARG_BUSINESS_SEGMENT_ID = "category_id";
    public static final String ARG_SELECTED_ADDRESS = "selectedAddress";
    public static final String ARG_SLUG = "slug";

    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.progress_bar)
    ProgressBar progress_bar;
    @Bind(R.id.llout_viewCart)
    RelativeLayout llout_viewCart;
    @Bind(R.id.btn_cart)
    TextView btn_cart;
    @Bind(R.id.txt_quantity)
    TextView txt_quantity;
    @Bind(R.id.txt_price)
    TextView txt_price;

    RecyclerViewAdapter recyclerViewAdapter;


    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    Bundle args;
    private String slug;
    /**
     * Holds the cart read started by onCartClick, so onDestroy can drop it before it opens the
     * cart screen for a fragment that is already gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void getDependancies(GroceryFragmentComponent groceryFragmentComponent) {
        groceryFragmentComponent.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_products;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing first stops a pending cart read from reaching startActivity; detaching the
        // adapter lets the RecyclerView release its item views.
        disposables.clear();
        rv_list.setAdapter(null);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // Views must be bound before rv_list is used below. The arguments come from
        // ProductPagerAdapter.getItem, and a fragment created without them throws when the slug is
        // read.
        ButterKnife.bind(this, view);
        args = getArguments();
        rv_list.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter=new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        slug=args.getString(ARG_SLUG);
        // The request carries the three ids from the arguments. ProductsViewModel later copies the
        // request's business_segment_id into each product as its store id, and the slug goes into
        // every row.
        viewModel.fetchDataIfNecessary(new SubcategoryRequest(args.getInt(ARG_OBJECT),args.getInt(ARG_SUB_CATEGORY_ID),args.getInt(ARG_BUSINESS_SEGMENT_ID)),slug);
        // The totals do not come back here; they arrive through total_count and total_price, which
        // bindObserver watches.
        foodDataBaseManager.getTotalCount_Price("TABLE_FOR_"+slug,args.getInt(ARG_BUSINESS_SEGMENT_ID));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.dataResponse.observe(this, listItemViewModels -> {
            Log.e("####p",listItemViewModels.size()+"");
            recyclerViewAdapter.swapItemsAndNotify(listItemViewModels);
        });
        foodDataBaseManager.total_count.observe(this, aLong -> {
            // A count of zero hides the bar. Any other count shows it and replays the slide, so
            // every change of count animates again.
            if (aLong==0){
                llout_viewCart.setVisibility(View.GONE);
            }else {
                llout_viewCart.setVisibility(View.VISIBLE);
                // slide the cart bar up from below
                TranslateAnimation animate = new TranslateAnimation(
                        0,0,llout_viewCart.getHeight(), 0);
                // The start offset is the bar's own height. If the bar has not been laid out yet,
                // that height is 0 and nothing visibly moves.
                animate.setDuration(500);
                llout_viewCart.startAnimation(animate);
            }
            // Runs for zero too, so the text stays current while the bar is hidden; a count of 3
            // gives "3 " followed by the items_cart string.
            txt_quantity.setText(aLong+" "+getContext().getString(R.string.items_cart));
        });
        foodDataBaseManager.total_price.observe(this, aFloat -> {
            txt_price.setText(aFloat+"");
        });

        // COMPLETED and ERROR hide the progress bar, FETCHING shows it.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                progress_bar.setVisibility(View.GONE);
            } else if (status.equals(Status.FETCHING)) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(ListItemViewModel item) {
       // Casts the row's payload to ProductsModel.DataBean; a row with any other payload type
       // throws ClassCastException.
       showDialog((ProductsModel.DataBean)item.payload());
    }

    @OnClick(R.id.btn_cart)
    void onCartClick(){

        // Reads every cart row for this table and business segment id on the io scheduler and maps
        // each row to an object holding its variant id and quantity. For example, rows (variant 7,
        // count 2) and (variant 9, count 1) become
        // [{"product_variant_id":7,"quantity":2},{"product_variant_id":9,"quantity":1}].
        disposables.add(foodDataBaseManager.getFullCart("TABLE_FOR_"+slug,args.getInt(ARG_BUSINESS_SEGMENT_ID)).map(new Function<List<ProductsTable>, JSONArray>() {
            @Override
            public JSONArray apply(List<ProductsTable> productsTables)throws Exception {
                JSONArray jsonArray=new JSONArray();
                for (ProductsTable productsTable:productsTables){
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("product_variant_id", productsTable.getVarient_id());
                    jsonObject.put("quantity", productsTable.getProduct_count());
                    jsonArray.put(jsonObject);
                }
                return jsonArray;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonArray -> {
            Log.e("####",jsonArray.toString());
            // observeOn puts this on the main thread. The cart screen receives the segment id, the
            // JSON text, the slug and the delivery address taken from this page's arguments.
            startActivity(new Intent(getContext(), GroceryCartActivity.class)
                    .putExtra(ARG_OBJECT,args.getInt(ARG_OBJECT))
                    .putExtra("products",jsonArray.toString())
                    .putExtra(ARG_SLUG,slug)
                    .putExtra("delivery_address",args.getSerializable(ARG_SELECTED_ADDRESS)));
        }));

    }
    void showDialog(ProductsModel.DataBean dataBean){
        // The translucent, untitled theme lets the centred dialog float over the page.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_description);
        TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
        TextView txt_ingredients = (TextView) dialog.findViewById(R.id.txt_ingredients);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        txtName.setText(""+dataBean.getTitle());
        // Empty ingredients or an empty description show "-" instead of a blank field.
        if(dataBean.getIngredients().equals("")){
            txt_ingredients.setText("-");
        }else {
            txt_ingredients.setText(dataBean.getIngredients());
        }
        if(dataBean.getProduct_description().equals("")){
            txt_description.setText("-");
        }else {
            txt_description.setText(dataBean.getProduct_description());
        }
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        // Picasso loads the image asynchronously into the dialog's ImageView, so the dialog can
        // show before the image arrives.
        Picasso.with(getContext()).load(dataBean.getImage()).into(img);
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
