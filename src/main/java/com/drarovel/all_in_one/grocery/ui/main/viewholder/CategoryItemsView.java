/*
 * Renders a category tile from a CellContentsBean, with the picture from getImage and the text
 * from getTitle. The model ties the payload to the category layout and creates an ItemViewHolder.
 * Its bindModel loads the picture through Picasso and sets the title each time the row is bound.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.squareup.picasso.Picasso;

public class CategoryItemsView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {


    public CategoryItemsView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean payload) {
        super(payload, R.layout.holder_item_category_grocery);
    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View rootView) {
        return new ItemViewHolder(onClickListener, rootView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {

        ImageView img;
        TextView txt_category;

        public ItemViewHolder(OnClickListener onClickListener, View rootView) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            Picasso.with(img.getContext())
                    .load(itemModel.payload().getImage())
                    .resize(400,400)
                    .into(img);
            txt_category.setText(itemModel.payload().getTitle());
        }

        void onClick() {
            // Passes the model wrapper rather than the raw bean, so the handler receives the same
            // object the holder was bound with.
            super.onClickListener().onClick(itemModel);
        }
    }
}
