/*
 * Shows one restaurant card inside the horizontal popular list. Its ViewBinder supplies the
 * holder's views, and bindModel then loads the cell image and writes the title and delivery time.
 * A tap on the image calls onClick, which hands the bound model to the click listener.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.squareup.picasso.Picasso;

public class FoodMainPopularRestoItemsView extends ListItemViewModel<HomePageModel.Data.CellContents> {

    public FoodMainPopularRestoItemsView(HomePageModel.Data.CellContents result) {
        super(result, R.layout.holder_item_popular_resto);

    }

    @Override
    public ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener, View viewGroup) {
        return new ItemViewHolder(onClickListener, viewGroup);
    }

    static final class ItemViewHolder extends ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> {

        ImageView img;
        ProgressBar progress_bar;
        TextView txt_dish_name;

        TextView txt_delivery_time;
        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);

        }

        @Override
        public void bindModel(final ListItemViewModel<HomePageModel.Data.CellContents> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);
            // Picasso scales the image to 500 by 500 pixels and cancels any earlier request on the
            // same ImageView. A recycled card therefore does not get the previous image when that
            // request finishes late.
            Picasso.with(img.getContext()).load(listViewItemModel.payload().getImage()).resize(500,500)
                    .into(img);
            // Title and time are set as given, with no placeholder for null.
            txt_dish_name.setText(listViewItemModel.payload().getTitle());
            txt_delivery_time.setText(listViewItemModel.payload().getTime());
        }


        void onClick() {

            onClickListener().onClick(itemModel);

        }
    }


}
