/*
 * Supplies one ProductsFragment page per sub-category tab for the products screen's ViewPager. The
 * constructor keeps the sub-category list together with the segment id, slug, business segment id
 * and address that every page shares. getCount and getPageTitle read the list size and category
 * names for the tabs. getItem packs the shared values, plus the sub-category id at that position,
 * into the page's argument Bundle.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;

import java.io.Serializable;
import java.util.List;

public class ProductPagerAdapter extends FragmentStatePagerAdapter {
    List<ModelTab.DataBean> modelTab;
    int segment_id;
    String slug;
    SelectedAddress selectedAddress;
    int business_segment_id;
    public ProductPagerAdapter(FragmentManager fm, Serializable sub_categories, int segment_id, String slug, int business_segment_id, SelectedAddress delivery_address) {
        super(fm);
        // The unchecked cast checks only that the value is a List: a non-List throws
        // ClassCastException here, while wrong element types fail only later, when getItem or
        // getPageTitle reads an element.
        this.modelTab=(List<ModelTab.DataBean>)sub_categories;
        this.segment_id=segment_id;
        this.slug=slug;
        this.business_segment_id=business_segment_id;
        this.selectedAddress=delivery_address;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putInt(ProductsFragment.ARG_OBJECT, segment_id);
        // Only this id differs between pages; the other arguments are the same for every tab.
        args.putInt(ProductsFragment.ARG_SUB_CATEGORY_ID, modelTab.get(position).getId());
        args.putInt(ProductsFragment.ARG_BUSINESS_SEGMENT_ID, business_segment_id);
        args.putSerializable(ProductsFragment.ARG_SELECTED_ADDRESS, selectedAddress);
        args.putSerializable(ProductsFragment.ARG_SLUG, slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return modelTab.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return modelTab.get(position).getCategory_name();
    }
}
