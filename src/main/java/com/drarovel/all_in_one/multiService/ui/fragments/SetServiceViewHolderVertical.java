/*
 * Renders one titled section as a three-column grid of ServiceOptionsView tiles, one tile per
 * service. The constructor only stores the data; Placer calls the @Resolve method setData when the
 * holder is shown, and setData sets the title and refills the nested PlaceHolderView.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.List;

/**
 * Placer holder for the "ALL SERVICES" section: its heading and a grid of service tiles.
 */
@Layout(R.layout.set_service_view_holder_vertical)
public class SetServiceViewHolderVertical {
    @View(R.id.tvTitle)
    TextView tvTitle;
    @View(R.id.placeHolderServices)
    PlaceHolderView placeHolderServices;

    Context context;
    List<ModelMultService.DataBean.CellContentsBean> services;
    String title;
    Double lat, lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public SetServiceViewHolderVertical(Context context, List<ModelMultService.DataBean.CellContentsBean> services, String title,
                                        Double currentLat, Double currentLng, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.services = services;
        this.title = title;
        this.lat = currentLat;
        this.lng = currentLng;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void setData() {
        tvTitle.setText(title);
        placeHolderServices.setLayoutManager(new GridLayoutManager(context, 3));
        // Clears the tiles of an earlier resolve, so showing the holder again does not duplicate
        // them.
        placeHolderServices.removeAllViews();
        for (ModelMultService.DataBean.CellContentsBean service : services) {
            // Each tile also receives the coordinates, the fragment-change callback and the
            // section's total service count, for example 7 in a seven-service section.
            placeHolderServices.addView(new ServiceOptionsView(context, service, lat, lng, onFrgamentChange, services.size()));
        }
    }
}
