/*
 * Presents one grocery order history entry as a list row: the model pairs a DataBean with the
 * holder_for_order layout and creates an ItemViewHolder, whose fields are attached by the
 * companion binder. bindModel copies the date, amount, item count, status, store name, address and
 * logo from the payload into those views, and a tap on the card passes the bound model to the
 * click listener.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel.DataBean;
import com.bumptech.glide.Glide;

public class HolderForGroceryOrder extends ListItemViewModel<GroceryOrderHistoryModel.DataBean> {


    public HolderForGroceryOrder(DataBean dataBean) {
        super(dataBean, R.layout.holder_for_order);
    }

    @Override
    public ListItemViewHolder<DataBean, ListItemViewModel<DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener,view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<DataBean, ListItemViewModel<DataBean>> {


        // Views are bound by HolderForGroceryOrder$ItemViewHolder$$ViewBinder
        TextView txt_resto_name;
        TextView txt_address;
        TextView txt_amount;
        TextView txt_order_type;
        TextView text_time;

        TextView txt_product;

        TextView txt_status;

        ImageView img_resto;


        public ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<DataBean> itemModel, int position) {
            super.bindModel(itemModel, position);

            text_time.setText(itemModel.payload().getOrder_date());
            // Currency and total are joined by one space, so a currency of "USD" and a total of
            // 12.5 show as "USD 12.5".
            txt_amount.setText(itemModel.payload().getCurrency()+" "+itemModel.payload().getTotal_amount()+"");
            // The localized total_items label is read through the amount view's context and
            // followed by " : " and the count, so a count of 3 ends in " : 3".
            txt_product.setText(txt_amount.getContext().getString(R.string.total_items)+" : "+itemModel.payload().getTotal_items()+"");
            txt_status.setText(itemModel.payload().getOrder_status());
            txt_resto_name.setText(itemModel.payload().getStore_name());
            txt_address.setText(itemModel.payload().getStore_address());
            // Glide fetches the logo asynchronously and fills img_resto when it arrives.
            Glide.with(img_resto.getContext()).load(itemModel.payload().getStore_logo()).into(img_resto);
        }

        /**
         * Reached through the card click that the binder sets up; it hands the inherited itemModel
         * to the listener returned by onClickListener().
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
