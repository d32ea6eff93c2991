/*
 * Turns one coupon from the list response into a row that uses the coupon row layout. The row's
 * view holder shows the coupon's description and promo code. Its onClick hands the bound item
 * model to the listener the holder was built with.
 */
package com.drarovel.all_in_one.food.foodUi.coupan.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.CoupanList;

public class ApplyCoupanItemView extends ListItemViewModel<CoupanList.DataBean> {


    public ApplyCoupanItemView(CoupanList.DataBean dataBean) {
        super(dataBean, R.layout.holder_for_coupan);
    }

    @Override public ListItemViewHolder<CoupanList.DataBean, ListItemViewModel<CoupanList
            .DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view);
    }

    @Override public boolean equalsByContent(ListItemViewModel other) {
        return true;
    }

    @Override public boolean equalsById(ListItemViewModel other) {
        return true;
    }


    final static class ItemViewHolder extends ListItemViewHolder<CoupanList.DataBean,
            ListItemViewModel<CoupanList.DataBean>> {


        /**
         * Set by the view binder, not by the constructor, so they stay null until binding runs.
         */
        TextView txt_description;
        TextView txt_code;

        ItemViewHolder(ListItemViewHolder.OnClickListener listener, View itemView) {
            super(listener);
        }

        @Override public void bindModel(ListItemViewModel<CoupanList.DataBean> itemModel, int
                position) {
            super.bindModel(itemModel, position);
            Log.e("###dklkld", String.valueOf(itemModel.payload().getPromo_code_description()));
            txt_description.setText(itemModel.payload().getPromo_code_description());
            txt_code.setText(itemModel.payload().getPromoCode());
        }

        /**
         * Called from the debounced listener that the view binder puts on the apply view.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
