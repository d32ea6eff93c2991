/*
 * Shows one delivery time slot as a list row, with its time text and a radio image that is drawn
 * selected when the slot's id equals the selection's selected time. The Selection passed to the
 * item is handed on to its holder, so both refer to the same instance, and a change to its
 * selected time shows on the next bind. onClick forwards the bound item to the holder's click
 * listener.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;

import java.util.ArrayList;

public class TimeHolderItem extends ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean> {

    CartResponse.DataBean.Selection selection;
    public TimeHolderItem(CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean serviceTimeSlotBean,
                          CartResponse.DataBean.Selection selection) {
        super(serviceTimeSlotBean, R.layout.holder_for_time_item);
        this.selection=selection;
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean, ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View root) {
        return new TimeHolderItem.ItemViewHolder(listener,selection);
    }


    /**
     * Both comparisons return false, so any content or id check treats every pair of items as
     * different.
     */
    @Override
    public boolean equalsByContent(ListItemViewModel otherItem) {
        return false;
    }

    @Override
    public boolean equalsById(ListItemViewModel otherItem) {
        return false;
    }


    public final class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean, ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean>>
            implements RecyclerViewAdapter.OnItemClickListener {
        TextView txt_time;
        ImageView img;
        LinearLayout root;
        ArrayList<ListItemViewModel> dataList = new ArrayList<>();
        RecyclerViewAdapter recyclerViewAdapter;
        CartResponse.DataBean.Selection selection;
        public ItemViewHolder(ListItemViewHolder.OnClickListener listener,
                              CartResponse.DataBean.Selection selection) {
            super(listener);
            this.selection=selection;
        }


        @Override
        public void onItemClick(ListItemViewModel serviceCategory) {
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            txt_time.setText(itemModel.payload().getSlot_time_text());
            // selection must be non-null at bind time, since it is read without a check.
            if(selection.getSelectedTime()== (itemModel.payload().getId())){
                // The background is set on both branches, so a recycled holder never keeps the
                // previous slot's state.
                img.setBackground(img.getContext().getResources().getDrawable(R.drawable.radio_bg_selected));
            }else{
                img.setBackground(img.getContext().getResources().getDrawable(R.drawable.radio_bg_unselect));
            }
        }

        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
