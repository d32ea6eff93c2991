/*
 * Shows a list of home page cells as a swipeable image carousel inside one list row. On each bind
 * the holder wraps every cell in a CollectionItems, builds a new MyAdapter over them and attaches
 * it to the slider. MyAdapter inflates the same page layout for each item and loads that cell's
 * image into it with Picasso.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FoodMainBannerHolder extends ListItemViewModel<List<HomePageModel.Data.CellContents>> {


    public FoodMainBannerHolder(List<HomePageModel.Data.CellContents> result) {
        super(result, R.layout.holder_for_banner);

    }
    @Override
    public ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View view) {
        return new ItemViewHolder(clickListener, view);
    }
    final class ItemViewHolder extends ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> {

        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);

        }

        CardSliderViewPager slider;
        MyAdapter adapter;
        @Override
        public void bindModel(ListItemViewModel<List<HomePageModel.Data.CellContents>> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);

            // Page order follows payload order, and an empty payload gives a slider with no pages.
            ArrayList<CollectionItems> items = new ArrayList<>();
            for (int i = 0; i < listViewItemModel.payload().size(); i++) {

                items.add(new CollectionItems(listViewItemModel.payload().get(i)));

            }
            // A new adapter is built on every bind, so a recycled holder shows only the current
            // row's pages.
            adapter = new MyAdapter(items, onClickListener(), itemModel);
            slider.setAdapter(adapter);
        }
    }
    public class MyAdapter extends CardSliderAdapter<FoodMainBannerHolder.CollectionItems> {

        /**
         * Reassigned in every bindView call, so it holds only the image view of the page bound
         * most recently.
         */
        ImageView imageView;
        ListItemViewHolder.OnClickListener onClickListener;

        public MyAdapter(ArrayList<FoodMainBannerHolder.CollectionItems> arrayList, ListItemViewHolder.OnClickListener onClickListener, ListItemViewModel<List<HomePageModel.Data.CellContents>> itemModel) {
            super(arrayList);

            this.onClickListener = onClickListener;
        }

        @Override
        public int getItemContentLayout(int i) {
            return R.layout.holder_item_for_banner;
        }

        @Override
        public void bindView(int i, View view, FoodMainBannerHolder.CollectionItems collectionItems) {

            imageView = view.findViewById(R.id.image);
            // Picasso fetches the image asynchronously and scales it to exactly 1280 by 720 pixels
            // before setting it.
            Picasso.with(imageView.getContext()).load(collectionItems.cellContents.getImage()).resize(1280, 720).into(imageView);
            imageView.setOnClickListener(v -> {


            });

        }
    }

    /**
     * Gives each carousel page its cell, and the adapter reads only cellContents.
     */
    class CollectionItems {

        HomePageModel.Data.CellContents cellContents;
        public CollectionItems(HomePageModel.Data.CellContents cellContents) {
            this.cellContents = cellContents;
        }
    }
}
