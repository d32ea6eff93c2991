/*
 * Hosts the products screen: a toolbar title, a back button, and tabs over a ViewPager with one
 * page per sub-category. onCreate reads the category, the sub-category list, the segment ids, the
 * slug and the delivery address from the launching Intent. It hands them to ProductPagerAdapter,
 * which builds a ProductsFragment for each tab.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class ProductsScreen extends AppCompatActivity {
    ViewPager viewPager;
    ProductPagerAdapter productPagerAdapter;
    TextView txt_toolbar;
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_screen);
        viewPager=(ViewPager)findViewById(R.id.pager);
        txt_toolbar=(TextView)findViewById(R.id.txt_toolbar);
        // Keeps one page on each side of the current one, so the neighbouring tabs' fragments are
        // already created when the user swipes to them.
        viewPager.setOffscreenPageLimit(1);
        TabLayout tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        // TabLayout takes its tab titles from the adapter's getPageTitle once the adapter is set
        // below.
        tabLayout.setupWithViewPager(viewPager);
        // The "category" extra is required: without it, category is null and the title lines below
        // throw.
        category=(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean)getIntent().getSerializableExtra("category");
        productPagerAdapter=new ProductPagerAdapter(getSupportFragmentManager(), getIntent().getSerializableExtra("sub_categories"),getIntent().getExtras().getInt("segment_id"),getIntent().getExtras().getString(ProductsFragment.ARG_SLUG),
                getIntent().getExtras().getInt("business_segment_id"),(SelectedAddress)getIntent().getExtras().get("delivery_address"));
        viewPager.setAdapter(productPagerAdapter);
        Log.e("####",category.getTitle());
        txt_toolbar.setText(category.getTitle());
        // Finishing the activity also tears down every page fragment.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
