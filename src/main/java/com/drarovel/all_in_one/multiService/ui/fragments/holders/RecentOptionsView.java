/*
 * Shows one recent-service tile. The constructor keeps the context, the cell data and the
 * fragment-change callback. The placeholder library then calls onResolve, which loads the cell's
 * image into the bound ImageView with Glide. A click anywhere on the root view hands the cell's
 * title and the cell itself back through the callback.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.recent_options_view)
public class RecentOptionsView {

    @View(R.id.ivServiceImage)
    ImageView ivServiceImage;


    Context context;
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    String service_agent;

    MultiHomeFragment.OnFrgamentChange onFrgamentChange;

    public RecentOptionsView(Context context, ModelMultService.DataBean.CellContentsBean cellContentsBean,MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void onResolve() {
        // The image is loaded with the stored context, so the request follows that context's
        // lifecycle rather than the view's.
        Glide.with(context).load(cellContentsBean.getImage())
                .into(ivServiceImage);

    }

    @Click(R.id.root)
    public void onClick() {
        // The title goes first and the whole cell second, so the listener gets every field of the
        // tapped tile.
        onFrgamentChange.fragmentChangeListner(cellContentsBean.getTitle(), cellContentsBean);
    }
}
