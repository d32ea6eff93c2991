/*
 * Shows one service tile out of a list of size tiles. The constructor keeps the cell data and
 * callback, then fills foodDataBaseManager by building a Dagger component on the application
 * component. onSetData sets the name, loads the image while a progress bar shows, and hides the
 * count badge. It creates a database table named after the cell's title for some segment values,
 * and shows a right-edge shadow on the last tile. A click on the root passes the title and the
 * cell to the fragment-change callback.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import javax.inject.Inject;

@Layout(R.layout.service_options_view)
public class ServiceOptionsView {
    @View(R.id.ivCategory)
    ImageView ivCategory;
    @View(R.id.number_of_Services)
    TextView number_of_services;
    @View(R.id.frame_service_number)
    FrameLayout frame_service_number;
    @View(R.id.tvServiceName)
    TextView tvServiceName;
    @View(R.id.viewShadowright)
    android.view.View viewShadowright;
    /**
     * Filled by the placeholder library with this tile's index in its list; compared with size to
     * find the last tile.
     */
    @Position
    int position;
    @View(R.id.progressBar)
    ProgressBar progressBar;
    @Inject
    FoodDataBaseManager foodDataBaseManager;
    String service_agent;
    Double lat, lng;
    /**
     * Total number of tiles in the list; the last tile has position size - 1.
     */
    int size;

    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public ServiceOptionsView(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean, Double currentLat, Double currentLng,
                              MultiHomeFragment.OnFrgamentChange onFrgamentChange, int size) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.lat = currentLat;
        this.lng = currentLng;
        this.onFrgamentChange = onFrgamentChange;
        this.size = size;
        // Injection runs in the constructor so foodDataBaseManager is set before onSetData can use
        // it. The application context from FacebookSdk must be a MyApplication, or the cast throws
        // ClassCastException.
        DaggerGroceryItemHolderComponent.builder().applicationComponent(((MyApplication) FacebookSdk.getApplicationContext()).applicationComponent).build().injection(this);

    }

    @Resolve
    public void onSetData() {
        tvServiceName.setText(cellContentsBean.getName());
            // Both callbacks hide the spinner and show ivCategory, so the spinner goes away
            // whether the load succeeds or fails. Returning false lets Glide go on to put the
            // resource, or its error handling, into the target itself.
            Glide.with(context).load(cellContentsBean.getImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(android.view.View.GONE);
                    ivCategory.setVisibility(android.view.View.VISIBLE);
                    return false;

                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(android.view.View.GONE);
                    ivCategory.setVisibility(android.view.View.VISIBLE);
                    return false;

                }
            }).into(ivCategory);
        // The service-count badge is hidden for every tile bound here.
        frame_service_number.setVisibility(android.view.View.GONE);
        // A table is created only when the group id is not 2 and the sub group is present and
        // equals 2. For example, group 1 with sub group 2 creates a table named by the title,
        // while group 2 or a null sub group does nothing. The null check comes first because
        // comparing a null boxed value with 2 would throw while unboxing.
        if (cellContentsBean.getSegment_group_id() != 2) {
            if (cellContentsBean.getSegment_sub_group() != null) {
                if (cellContentsBean.getSegment_sub_group() == 2) {
                    foodDataBaseManager.createTable(cellContentsBean.getTitle());
                }
            }
        }
        // With size 5, only the tile at position 4 turns its shadow on.
        if (position == size - 1) {
            viewShadowright.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Click(R.id.root)
    public void onClick(){
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean);
    }

}
