/*
 * Presents one past food order as a list row using the holder_for_order layout. The model wraps a
 * FoodOrderHistoryModel.DataBean, and createViewHolder makes an ItemViewHolder for a row view.
 * bindModel then copies the bean's date, total, item count, status and restaurant details into the
 * row's text views and loads the restaurant logo into the image view.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.bumptech.glide.Glide;

public class HolderForOrder extends ListItemViewModel<FoodOrderHistoryModel.DataBean> {


    public HolderForOrder(FoodOrderHistoryModel.DataBean data) {
        super(data, R.layout.holder_for_order);
    }

    @Override
    public ListItemViewHolder<FoodOrderHistoryModel.DataBean, ListItemViewModel<FoodOrderHistoryModel.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View view) {
        return new HolderForOrder.ItemViewHolder(clickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<FoodOrderHistoryModel.DataBean, ListItemViewModel<FoodOrderHistoryModel.DataBean>> {

        TextView text_time;

        TextView txt_order_type;

        TextView txt_address;

        TextView txt_amount;

        TextView txt_product;

        ImageView img_resto;

        TextView txt_resto_name;

        TextView txt_status;

        /**
         * Hands the bound item model to the listener given at construction, so the listener learns
         * which order row was chosen.
         */
        void onClick() {
            onClickListener().onClick(itemModel);

        }
        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);

        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderHistoryModel.DataBean> data, int pos) {
            super.bindModel(data, pos);
            text_time.setText(data.payload().getOrder_date());
            // Joins currency and total with a space, so a currency of "$" and a total of 12.50
            // show as "$ 12.50".
            txt_amount.setText(data.payload().getCurrency()+" "+data.payload().getTotal_amount());
            // Resolves the label through txt_amount's context, so three items read as the
            // total_items text followed by " : 3".
            txt_product.setText(txt_amount.getContext().getString(R.string.total_items)+" : "+data.payload().getTotal_items());
            txt_status.setText(data.payload().getOrder_status());
            txt_resto_name.setText(data.payload().getRestaurant_name());
            txt_address.setText(data.payload().getRestaurant_address());
            // Glide loads the image from getRestaurant_logo() off the main thread and sets it into
            // img_resto once it is ready.
            Glide.with(img_resto.getContext()).load(data.payload().getRestaurant_logo()).into(img_resto);
        }
    }

}
