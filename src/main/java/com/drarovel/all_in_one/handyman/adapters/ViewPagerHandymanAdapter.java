/*
 * Supplies the three tabs of a provider profile screen: services, gallery and reviews, in that
 * order. The constructor stores the profile data and pricing values, and each new fragment
 * receives them through its newInstance method. Tab titles come from string resources through the
 * stored context. Because it extends FragmentStatePagerAdapter, pages that move out of reach may
 * be destroyed and later rebuilt through getItem.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.fragements.FragmentGridViewHandyMan;
import com.drarovel.all_in_one.handyman.fragements.FragmentReviewsHanyMan;
import com.drarovel.all_in_one.handyman.fragements.FragmentServicesHandyman;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;

import java.io.Serializable;

public class ViewPagerHandymanAdapter extends FragmentStatePagerAdapter  implements Serializable {
    Context context;
    ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner;
    ModelProviderProfile.DataBean dataBean;
    String pricing_tag,segment_id;
    String slug,price_type;
    public ViewPagerHandymanAdapter(FragmentManager fm, Context con, int type,
                                    ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner, ModelProviderProfile.DataBean dataBean, String pricing_tag, String segment_id, String slug, String price_type) {
        // type is the FragmentStatePagerAdapter behavior flag, passed straight to the superclass.
        super(fm, type);
        this.onCountChangeListner = onCountChangeListner;
        this.dataBean = dataBean;
        this.pricing_tag = pricing_tag;
        this.context = con;
        this.segment_id = segment_id;
        this.slug = slug;
        this.price_type = price_type;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0:
                return new FragmentServicesHandyman().newInstance(dataBean,pricing_tag,segment_id,slug,price_type);
            case 1:
                return new FragmentGridViewHandyMan().newInstance(dataBean);
            // Every position other than 0 and 1 gets the reviews page; with getCount returning 3,
            // only position 2 reaches here.
            default:
                return new FragmentReviewsHanyMan().newInstance(dataBean);
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps the existing
        // fragments instead of recreating them.
        return super.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position)
        {
            case 0 : return context.getResources().getString(R.string.tab_services);
            case 1 : return context.getResources().getString(R.string.gallery);
            case 2 : return context.getResources().getString(R.string.tab_reviews);
            default:
                // Positions outside 0 to 2 get an empty title.
                return "";
        }

    }

    @Override
    public int getCount() {
        return 3;
    }
}
