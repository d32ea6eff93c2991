/*
 * Builds one drawer row. It reads the stored configuration when the row is constructed, fills the
 * name and icon once the views are bound, and passes the entry's slug back to MainScreenActivity
 * on a tap.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One entry of the drawer, from the configuration's navigation_drawer list at the given index; a
 * tap hands its slug to the screen.
 */
@Layout(R.layout.holder_navigation)
public class Holder_Navigation {

    /**
     * Bound by the placeholder library from holder_navigation before setData runs.
     */
    @View(R.id.iv_nav_icon)
    ImageView ivNavIcon;
    @View(R.id.tv_nav_name)
    TextView tvNavName;

    private final Context context;
    private final ModelAppConfiguration.NavigationDrawerBean entry;
    private final MainScreenActivity activity;

    /**
     * Needs a stored configuration and an index inside navigation_drawer. Otherwise the lookup
     * throws while the drawer is being built.
     */
    public Holder_Navigation(Context context, SessionManager sessionManager, int index, MainScreenActivity activity) {
        this.context = context;
        // The entry is taken once here, so a configuration refreshed later does not change rows
        // that already exist.
        this.entry = sessionManager.getAppConfig().getData().getNavigation_drawer().get(index);
        this.activity = activity;
    }

    @Resolve
    void setData() {
        tvNavName.setText(entry.getName());
        Glide.with(context).load(entry.getImage()).into(ivNavIcon);
    }

    @Click(R.id.ll_nav_item)
    void onClick() {
        // The activity decides what the slug opens. This row only reports which entry was tapped.
        activity.onNavigationMenuClick(entry.getSlug());
    }
}
