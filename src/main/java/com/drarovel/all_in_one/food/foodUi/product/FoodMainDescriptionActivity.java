/*
 * Shows one restaurant's products, passed in the "resto_data" extra, and lets the user put them
 * into the local food cart. Data comes from the view model's LiveData into the main list, while
 * the category jump menu is rebuilt each time from the view model's hashMap of title to list
 * position. Two bottom sheets share one dimming view: the first picks variants, options and a
 * quantity and writes a cart row, and the second lists the product's existing cart rows. Cart
 * totals come from the database manager's total_count and total_price LiveData, and the cart bar
 * turns the stored rows into JSON and opens CartActivity. setupView must run before any callback,
 * since every handler reads cellContents and the bound views.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodFilterView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.apsalar.sdk.ApSingleton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class FoodMainDescriptionActivity extends FoodBaseActivity<FoodMainDescriptionViewModel>
        implements RecyclerViewAdapter.OnItemClickListener,
        FoodProductsItemView.OnCustomized,
        FoodVariantItemView.OnRemoveItems,
        FoodFilterView.OnSwitchChange {

    SwipeRefreshLayout swipeToRefresh;
    RecyclerView rv_list;
    RecyclerView rv_customization;
    RecyclerView rv_customization2;
    TextView txt_itemCount;
    TextView txt_total;
    LinearLayout llout_viewCart;
    ImageView bg_img;
    Button btn_menu;


    LinearLayoutManager linearLayoutManager;
    /**
     * Three adapters: the main product list, the option picker in the first sheet, and the
     * product's cart rows in the second sheet.
     */
    RecyclerViewAdapter recyclerViewAdapter,recyclerViewAdapter2,recyclerViewAdapter3;




    PowerMenu powerMenu;

    LinearLayout bottom_sheet;
    LinearLayout bottom_sheet2;

    Button add_variant;
    Button add_new_variant;

    ImageButton img_remove;
    ImageButton img_add;
    ImageButton close_bottomsheet;
    ImageButton close_bottomsheet2;

    TextView txt_product;
    TextView tvNoProductFound;
    TextView txt_product_option;
    TextView txt_count;
    View bg;


    @Inject FoodDataBaseManager foodDataBaseManager;

    LinearLayoutManager linearLayoutManager2;

    private BottomSheetBehavior sheetBehavior;
    private BottomSheetBehavior sheetBehavior2;

    /**
     * Restaurant data from the intent, set in setupView and read by the observers, the cart bar
     * and the add handlers.
     */
    HomePageModel.Data.CellContents cellContents;
    HashMap<String, HashSet<Integer>> map = new HashMap<>();


    @Override
    protected int provideId() {
        return R.layout.activity_food_main_description;
    }

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
         // Binding comes first because every following step uses the bound view fields.
         ButterKnife.bind(this);

        recyclerViewAdapter = new RecyclerViewAdapter(this);
        // Item clicks in the two sheet lists do nothing here.
        recyclerViewAdapter2 = new RecyclerViewAdapter( new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemViewModel item) {

            }
        });
        recyclerViewAdapter3= new RecyclerViewAdapter( new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemViewModel item) {

            }
        });

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, which the layout must provide for both sheets.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        sheetBehavior2 = BottomSheetBehavior.from(bottom_sheet2);

        linearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(recyclerViewAdapter);

        rv_customization.setLayoutManager(new LinearLayoutManager(this));
        linearLayoutManager2 = new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_customization.setAdapter(recyclerViewAdapter2);

        rv_customization2.setLayoutManager(new LinearLayoutManager(this));
        rv_customization2.setAdapter(recyclerViewAdapter3);
        // With no item animator, swapping the cart rows redraws the list without change
        // animations.
        rv_customization2.setItemAnimator(null);

        // The pull gesture is off; the refresh spinner is driven only by the status observer.
        swipeToRefresh.setEnabled(false);
        // If the extra is missing, cellContents is null and the next line throws a
        // NullPointerException.
        cellContents = (HomePageModel.Data.CellContents) getIntent().getSerializableExtra("resto_data");

        Picasso.with(this).load(cellContents.getImage()).into(bg_img);

        // Totals are reset to zero, so the count observer hides the cart bar until
        // getTotalCount_Price runs in the list observers.
        foodDataBaseManager.total_count.setValue(0);
        foodDataBaseManager.total_price.setValue("0.0");
        viewModel.fetchData( new ProductRequest(cellContents.getBusiness_segment_id()), cellContents.is_business_segment_open());


        // The lambda reads powerMenu when clicked, so building the menu later in this method is
        // enough; it opens at the right edge with a y offset of 900.
        btn_menu.setOnClickListener(v -> powerMenu.showAtLocation(v, Gravity.RIGHT, 0, 900));

        // Collapses only from the expanded state; other states are left as they are.
        close_bottomsheet.setOnClickListener(v -> {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

         close_bottomsheet2.setOnClickListener(v -> {
            if (sheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        // Both sheets drive the shared bg view: sliding shows it with alpha equal to the slide
        // offset, e.g. 0.5 gives half opacity, and reaching collapsed hides it.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                bg.setVisibility(View.VISIBLE);
                bg.setAlpha(slideOffset);
            }
        });

        sheetBehavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                bg.setVisibility(View.VISIBLE);
                bg.setAlpha(slideOffset);
            }
        });

        // Built empty; the list observers fill its items from the view model's hashMap keys.
        powerMenu= new PowerMenu.Builder(this)
                     .setAnimation(MenuAnimation.SHOWUP_BOTTOM_RIGHT)
                     .setHeight(700)
                     .setWidth(500)
                     .setMenuRadius(10f)
                     .setMenuShadow(10f)
                     .setTextColor(ContextCompat.getColor(this, R.color.text_color_dark))
                     .setTextGravity(Gravity.CENTER)
                     .setTextSize(14)
                     .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                     .setSelectedTextColor(Color.WHITE)
                     .setMenuColor(Color.WHITE)
                     .setSelectedMenuColor(ContextCompat.getColor(this, R.color.colorPrimary))
                     .setOnMenuItemClickListener(onMenuItemClickListener).build();

    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        viewModel.items.observe(this, listItemViewModels -> {
            // A list of exactly two rows is treated as having no products and shows the message;
            // any other size hides it.
            if (listItemViewModels.size() ==2) {
                tvNoProductFound.setVisibility(View.VISIBLE);
            } else {
                tvNoProductFound.setVisibility(View.GONE);
            }
            foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS", cellContents.getBusiness_segment_id());
            // Unlike the filterData observer, this one does not clear the adapter before adding
            // the rows.
            recyclerViewAdapter.addItems(listItemViewModels);
            // Menu items are rebuilt from hashMap keys in HashMap order, not list order. An empty
            // map hides the menu button.
            powerMenu.clearItems();
            List<PowerMenuItem> c = new ArrayList<>();
            for (Map.Entry<String, Integer> pair : viewModel.hashMap.entrySet()) {
                c.add(new PowerMenuItem(pair.getKey().toString(), false));
            }
            if (c.size() == 0) {
                btn_menu.setVisibility(View.GONE);
            } else {
                btn_menu.setVisibility(View.VISIBLE);
                powerMenu.addItemList(c);
            }
        });

        viewModel.filterData.observe(this, listItemViewModels -> {
            if (listItemViewModels.size() ==2) {
                tvNoProductFound.setVisibility(View.VISIBLE);
            } else {
                tvNoProductFound.setVisibility(View.GONE);
            }
            // Old rows and their views are removed before the filtered rows are added.
            rv_list.removeAllViews();
            recyclerViewAdapter.clearItems();

            foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS", cellContents.getBusiness_segment_id());
            recyclerViewAdapter.addItems(listItemViewModels);
            powerMenu.clearItems();
            List<PowerMenuItem> c = new ArrayList<>();
            for (Map.Entry<String, Integer> pair : viewModel.hashMap.entrySet()) {
                c.add(new PowerMenuItem(pair.getKey().toString(), false));
            }
            if (c.size() == 0) {
                btn_menu.setVisibility(View.GONE);
            } else {
                btn_menu.setVisibility(View.VISIBLE);
                powerMenu.addItemList(c);
            }
        });
        // COMPLETED and ERROR stop the spinner, FETCHING starts it, and any other status leaves it
        // as it is.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                swipeToRefresh.setRefreshing(false);
            } else if (status.equals(Status.FETCHING)) {
                swipeToRefresh.setRefreshing(true);
            }
        });

        // A count of zero hides the cart bar. Otherwise the bar is shown, tinted light gray when
        // the segment is closed, and its text is the items string, a space and the count.
        foodDataBaseManager.total_count.observe(this, aInteger -> {
            if (aInteger == 0) {
                llout_viewCart.setVisibility(View.GONE);
            } else {
                llout_viewCart.setVisibility(View.VISIBLE);
                if(!cellContents.is_business_segment_open()){
                    llout_viewCart.setBackgroundColor(getResources().getColor(R.color.light_gray));
                }
            }
            txt_itemCount.setText(getString(R.string.items) + " " + aInteger);
        });

        foodDataBaseManager.total_price.observe(this, s -> {
            txt_total.setText("Total : " + s);
        });
    }

    /**
     * The chosen title is looked up in hashMap to get its list position, and the list scrolls
     * there with a 20 pixel offset. Titles come from that map's keys, so the lookup matches one of
     * its entries.
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            linearLayoutManager.scrollToPositionWithOffset(viewModel.hashMap.get(item.getTitle()), 20);
            powerMenu.dismiss();
        }
    };

    void onBackClick() {
        finish();
    }

    /**
     * Does nothing when the segment is closed. Otherwise it reads this segment's cart rows on the
     * io scheduler, maps them to a JSON array, and opens CartActivity on the main thread.
     */
    void onClick() {
        if (cellContents.is_business_segment_open()) {
            foodDataBaseManager.getFullCartFood("FOOD_TABLE_PRODUCTS", cellContents.getBusiness_segment_id()).map(new Function<List<ProductsTable>, JSONArray>() {
                @Override
                public JSONArray apply(List<ProductsTable> productsTables) throws Exception {

                    JSONArray jsonArray = new JSONArray();
                    for (ProductsTable cartModel : productsTables) {
                        JSONArray jsonArray1 = new JSONArray();
                        // An empty option string leaves out the "options" key; e.g. option "3,7"
                        // with variant 12 and quantity 2 gives
                        // {"product_variant_id":12,"quantity":2,"options":[3,7]}. A part that is
                        // not a number makes parseInt throw.
                        if (!cartModel.getOption().equals("")) {
                            String[] split = cartModel.getOption().split(",");
                            for (int i = 0; i < split.length; i++) {
                                jsonArray1.put(Integer.parseInt(split[i]));
                            }
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("product_variant_id", cartModel.getVarient_id());
                        jsonObject.put("quantity", cartModel.getProduct_count());
                        if (jsonArray1.length() != 0) {
                            jsonObject.put("options", jsonArray1);
                        }
                        jsonArray.put(jsonObject);
                    }
                    return jsonArray;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonArray -> {
                Log.e("####",jsonArray.toString());

                // "segment_id" is read with getInt, so it is 0 when the extra is absent.
                startActivity(new Intent(this, CartActivity.class)
                        .putExtra("segment_id",getIntent().getExtras().getInt("segment_id"))
                       .putExtra("products",jsonArray.toString())
                       .putExtra("delivery_time",cellContents.getTime())
                       .putExtra("delivery_address",getIntent().getSerializableExtra("delivery_address"))
                );
            });
        }
    }


    /**
     * Taps in the main list show the details dialog for the row's Product payload.
     */
    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {
        showDialog((ProductResponse.Data.ProductList.Product) listItemViewModel.payload());
    }

    /**
     * Detaching the adapter lets the list drop its item views when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rv_list.setAdapter(null);
    }

    /**
     * Shows a full-screen translucent dialog with the product's name, image, ingredients and
     * description. The dish icon is tinted by food_type: 1 uses the veg colour, 2 the non-veg
     * colour, and any other value the egg colour.
     */
    void showDialog(ProductResponse.Data.ProductList.Product singleProduct) {
        final Dialog dial = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dial.getWindow();
        window.setGravity(Gravity.CENTER);
        dial.setContentView(R.layout.dialog_for_description);
        TextView txt_description = (TextView) dial.findViewById(R.id.txt_description);
        TextView txt_ingredients = (TextView) dial.findViewById(R.id.txt_ingredients);
        TextView txtName = (TextView) dial.findViewById(R.id.txtName);
        ImageView dish_type = (ImageView) dial.findViewById(R.id.dish_type);
        dish_type.setVisibility(View.VISIBLE);
        if (singleProduct.getFood_type() == 1) {
            dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodVeg), PorterDuff.Mode.SRC_IN);

        } else if (singleProduct.getFood_type() == 2) {
            dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodNonVeg), PorterDuff.Mode.SRC_IN);

        } else {
            dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodEgg), PorterDuff.Mode.SRC_IN);
        }
        // Concatenating with "" shows the text "null" if the name is null.
        txtName.setText("" + singleProduct.getProduct_name());
        // Empty ingredients or description are shown as "-".
        if (singleProduct.getIngredients().equals("")) {
            txt_ingredients.setText("-");

        } else {
            txt_ingredients.setText(singleProduct.getIngredients());
        }
        if (singleProduct.getProduct_description().equals("")) {
            txt_description.setText("-");

        } else {
            txt_description.setText(singleProduct.getProduct_description());
        }
        ImageView img = (ImageView) dial.findViewById(R.id.img);
        Picasso.with(ApSingleton.getContext()).load(singleProduct.getProduct_cover_image()).into(img);
        dial.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial.dismiss();
            }
        });

        dial.show();
    }

 @Override
    public void onCustomizedClick(ListItemViewModel<ProductResponse.Data.ProductList.Product> product, boolean productSelected) {
        Log.e("###","click");
         setSheetData(product, productSelected);
    }

    /**
     * productSelected true opens the second sheet with the product's existing cart rows; false
     * opens the first sheet to build a new cart row. Each call sets the sheet's button listeners
     * again, replacing those of the previous product.
     */
    void setSheetData(ListItemViewModel<ProductResponse.Data.ProductList.Product> product, boolean productSelected) {
        if (productSelected) {
            txt_product.setText(product.payload().getProduct_name());

            recyclerViewAdapter3.clearItems();
            recyclerViewAdapter3.notifyDataSetChanged();
            // Switches from the cart-rows sheet to the picker sheet for the same product.
            add_new_variant.setOnClickListener(v -> {
                setSheetData(product,false);
                sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });


            // Cart rows for this product are read on the io scheduler, each is wrapped in a
            // FoodVariantItemView, and the sheet expands only after the rows are swapped in on the
            // main thread.
            foodDataBaseManager.getFullCartAccordingProductId("FOOD_TABLE_PRODUCTS",cellContents.getBusiness_segment_id(),product.payload().getProduct_id()).map(new Function<List<ProductsTable>, List>() {
                @Override
                public List apply(List<ProductsTable> productsTables) throws Exception {

                    List list=new ArrayList();
                    for(ProductsTable productsTable:productsTables){
                        list.add(new FoodVariantItemView(productsTable));
                    }
                    return list;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listItemViewModels -> {
                recyclerViewAdapter3.swapItemsAndNotify(listItemViewModels);
                recyclerViewAdapter3.notifyDataSetChanged();
                sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        } else {
            Log.e("#######","yes....");
            txt_product_option.setText(product.payload().getProduct_name());
            recyclerViewAdapter2.clearItems();
            recyclerViewAdapter2.notifyDataSetChanged();
            // Resets the quantity to 1 and sets the plus and minus listeners again.
            setCount();

            // The sheet expands only once the variant rows have loaded.
            viewModel.getVarientList(product).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listItemViewModels -> {
                recyclerViewAdapter2.swapItemsAndNotify(listItemViewModels);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });

            add_variant.setOnClickListener(v -> {
                // The row id starts as the product's id and is replaced by the id of each selected
                // cell in a mandatory variant group, so the last selected cell wins.
                int id = product.payload().getId();
                ArrayList<Integer> option_id_list = new ArrayList<>();
                double mandatory_price = 0;
                for (int i = 0; i < product.payload().getArr_variant().size(); i++) {
                    if (product.payload().getArr_variant().get(i).isMandatory()) {
                        for (int j = 0; j < product.payload().getArr_variant().get(i).getCell_contents().size(); j++) {
                            if (product.payload().getArr_variant().get(i).getCell_contents().get(j).isSelected()) {
                                id = product.payload().getArr_variant().get(i).getCell_contents().get(j).getId();
                                // A null or empty price counts as 0.
                                mandatory_price += product.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice() == null || product.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice().equals("") ? 0 : Double.parseDouble(product.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice());
                            }
                        }
                    }
                }
                // Falls back to the product price when the selected variants add nothing. Example:
                // variants sum to 0 and the product price is "120", giving 120; a selected option
                // priced "20" then makes 140.
                if (mandatory_price == 0.0 && (product.payload().getProduct_price() != null && !product.payload().getProduct_price().equals(""))) {
                    mandatory_price = Double.parseDouble(product.payload().getProduct_price());

                }
                String option_details = "";
                // Adds each selected option's price, collects its id, and builds the option text
                // line by line per group.
                for (int i = 0; i < product.payload().getArr_option().size(); i++) {
                    int optionCount = 0;
                    for (int j = 0; j < product.payload().getArr_option().get(i).getCell_contents().size(); j++) {
                        if (product.payload().getArr_option().get(i).getCell_contents().get(j).isSelected()) {
                            mandatory_price += product.payload().getArr_option().get(i).getCell_contents().get(j).getPrice() == null || product.payload().getArr_option().get(i).getCell_contents().get(j).getPrice().equals("") ? 0 : Double.parseDouble(product.payload().getArr_option().get(i).getCell_contents().get(j).getPrice());
                            option_id_list.add(product.payload().getArr_option().get(i).getCell_contents().get(j).getId());
                            optionCount++;
                            // The first selected cell of a group starts a new line and the others
                            // follow with commas. Example: cells 0 and 2 of group A plus cell 1 of
                            // group B give "A0,A2\nB1".
                            if (optionCount == 1) {
                                if (option_details.equals("")) {
                                    option_details = product.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                                } else {
                                    option_details += "\n" + product.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                                }
                            } else {
                                option_details += "," + product.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                            }
                            // Each selected cell is cleared as it is read, so these groups come
                            // back unselected the next time the sheet opens.
                            product.payload().getArr_option().get(i).getCell_contents().get(j).setSelected(false);

                        }

                    }
                    // A mandatory group with no selected cell shows a toast and returns before
                    // anything is saved; groups read earlier have already been cleared.
                    if (product.payload().getArr_option().get(i).isMandatory()) {
                        if (optionCount == 0) {
                            Toast.makeText(this, "Please select mandatory option", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                }
                // A row is added only when none exists with this id. The quantity comes from
                // txt_count, and the price is stored as a string, e.g. 140.0 becomes "140.0".
                if(foodDataBaseManager.getProductCountById(id,"FOOD_TABLE_PRODUCTS")==0) {
                    foodDataBaseManager.addProductsFood(id, product.payload().getProduct_id(), product.payload().getProduct_name(), product.payload().getProduct_cover_image(), "" + mandatory_price, product.payload().getCurrency(), Integer.parseInt(txt_count.getText().toString()), product.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS"
                            , viewModel.GetStringArray(option_id_list), option_details);
                    // The picker sheet collapses only after a successful add.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else{
                    Toast.makeText(this, "Product alredy added in your card. Please choose different Product", Toast.LENGTH_SHORT).show();

                }

            });

        }
    }

    @Override
    public void onRemoveItems() {
        sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The quantity starts at 1, has no upper bound, and never goes below 1. Each call replaces
     * both listeners.
     */
    public void setCount() {
        txt_count.setText("1");

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the shown number, so the text must stay a plain integer.
                int count = Integer.parseInt(txt_count.getText().toString()) + 1;
                txt_count.setText("" + count);
            }
        });

        img_remove.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                int countt = Integer.parseInt(txt_count.getText().toString());
                if (countt != 1) {
                    txt_count.setText("" + (countt - 1));
                }
            }
        });

    }

    @Override
    public void onSwitchChange(boolean first) {
        Log.e("####kk",""+first);
        viewModel.setFilter(first?1:2,first);
    }

}
