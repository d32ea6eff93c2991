/*
 * Shows one step of an order's progress as a list row, using layout holder_for_trackstatus.
 * createViewHolder builds an ItemViewHolder. Its bindModel writes the step's status text and uses
 * Glide to load the step's tick icon into img.
 */
package com.drarovel.all_in_one.common.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.TrackingOrder;
import com.bumptech.glide.Glide;

public class TrackingStatusItemView extends ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean> {

    public TrackingStatusItemView(@NonNull TrackingOrder.DataBean.OrderStatusHoldersBean step) {
        super(step, R.layout.holder_for_trackstatus);
    }

    /**
     * Both comparisons return false for any other model, so each step counts as new and changed
     * whenever models are compared.
     */
    @Override
    public boolean equalsByContent(final ListItemViewModel other) {
        return false;
    }

    @Override
    public boolean equalsById(final ListItemViewModel other) {
        return false;
    }

    @Override
    public ListItemViewHolder<TrackingOrder.DataBean.OrderStatusHoldersBean, ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean>> createViewHolder(
            final ListItemViewHolder.OnClickListener onClickListener, final View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends
            ListItemViewHolder<TrackingOrder.DataBean.OrderStatusHoldersBean, ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean>> {
        TextView txt_status;
        ImageView img;

        /**
         * Only the listener is kept here. txt_status and img are assigned by the $$ViewBinder's
         * bind, which must run before bindModel.
         */
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View view) {
            super(onClickListener);


        }

        @Override
        public void bindModel(final ListItemViewModel<TrackingOrder.DataBean.OrderStatusHoldersBean> itemModel,
                              final int position) {
            super.bindModel(itemModel, position);
            txt_status.setText(itemModel.payload().getStatus_text());


            // No placeholder is set, unlike the driver photo in TrackingInfoItenView, so img shows
            // no fallback image while the tick icon loads.
            Glide.with(img.getContext())
                    .load(itemModel.payload().getTick_icon())
                    .into(img);


        }


    }
}
