/*
 * Shows one carrier of a delivery carrier list, with its name and image, and marks the one chosen.
 * The chosen id is a static field, so every holder reads the same value and it outlives one list.
 * A tap stores the id, refreshes the whole PlaceHolderView so each holder rebinds and shows or
 * hides its box, then hands the carrier to the listener.
 */
package com.drarovel.all_in_one.taxi.holders.delivery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCarrier;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One carrier that can take the chosen packages; a tap selects it.
 */
@Layout(R.layout.holder_car_delivery)
public class HolderCarrier {

    public interface HolderCarrierListeners {
        void selectedCarrier(ModelResponseCarrier.DataBean dataBean);
    }

    @View(R.id.car_image)
    ImageView carImage;
    @View(R.id.car_name)
    TextView carName;
    @View(R.id.selected_box)
    LinearLayout selectedBox;

    private final Context context;
    private final ModelResponseCarrier.DataBean dataBean;
    private final HolderCarrierListeners listener;
    private final PlaceHolderView placeHolderView;
    /**
     * Belongs to the class, so a choice stays marked when another carrier list is built later.
     */
    private static int selectedId = -1;

    public HolderCarrier(Context context, ModelResponseCarrier.DataBean dataBean, HolderCarrierListeners listener, PlaceHolderView placeHolderView, FragmentManager fragmentManager) {
        this.context = context;
        this.dataBean = dataBean;
        this.listener = listener;
        this.placeHolderView = placeHolderView;
    }

    @Resolve
    void setData() {
        carName.setText(dataBean.getVehicleTypeName());
        Glide.with(context).load(dataBean.getVehicleTypeImage()).into(carImage);
        selectedBox.setVisibility(selectedId == dataBean.getId() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Click(R.id.car_layout)
    void onClick() {
        // Stored before the refresh so that each rebind compares with the new id; e.g. with
        // carriers 3 and 5 shown and 3 marked, a tap on 5 hides the box of 3 and shows the box of
        // 5.
        selectedId = dataBean.getId();
        placeHolderView.refresh();
        listener.selectedCarrier(dataBean);
    }
}
