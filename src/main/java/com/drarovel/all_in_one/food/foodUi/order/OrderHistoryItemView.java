/*
 * Shows one order's pickup, drop-off and status as a list row on the holder_for_orderplaces
 * layout. The model wraps a FoodOrderDetails.DataBean, and createViewHolder builds an
 * ItemViewHolder for a row view. bindModel copies the three bean values into text views that the
 * matching view binder assigns.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;

public class OrderHistoryItemView extends ListItemViewModel<FoodOrderDetails.DataBean> {

    public OrderHistoryItemView(FoodOrderDetails.DataBean  data) {
        super(data, R.layout.holder_for_orderplaces);
    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View view) {
        return new ItemViewHolder(clickListener, view);
    }

    /**
     * Not static, so each holder keeps a reference to the OrderHistoryItemView that created it.
     */
    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> {
        TextView txt_restoAddress;

        TextView txt_drop;

        TextView txt_status;



        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);

        }
        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean> data, int pos) {
            super.bindModel(data, pos);

            // The pickup value goes into the field named for the restaurant address.
            txt_restoAddress.setText(data.payload().getPickup());
            txt_drop.setText(data.payload().getDrop_off());
            txt_status.setText(data.payload().getOrder_status());

        }
    }

}
