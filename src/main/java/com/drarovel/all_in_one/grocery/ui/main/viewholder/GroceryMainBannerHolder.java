/*
 * Turns a list of CellContentsBean items into a swipeable card slider inside one list row. The
 * outer model carries the whole list. On every bind its ItemViewHolder wraps each bean in a
 * CollectionItems, builds a new MyAdapter and hands it to the CardSliderViewPager. MyAdapter then
 * binds each page by loading that bean's image with Picasso into the page layout.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroceryMainBannerHolder extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {


    public GroceryMainBannerHolder(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> payload) {
        super(payload, R.layout.holder_for_banner);
    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View rootView) {
        return new ItemViewHolder(onClickListener, rootView);
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to the
     * GroceryMainBannerHolder that created it.
     */
    final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> {

        CardSliderViewPager slider;
        MyAdapter adapter;

        public ItemViewHolder(OnClickListener onClickListener, View rootView) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> itemModel, int position) {
            super.bindModel(itemModel, position);
            // A fresh list and adapter on each bind means a reused holder shows only the pages of
            // the list it is bound to now; an empty payload gives the slider an adapter with no
            // pages.
            ArrayList<CollectionItems> collectionItems = new ArrayList<>();
            for (int i=0;i<itemModel.payload().size();i++){
                collectionItems.add(new CollectionItems(itemModel.payload().get(i)));
            }
            adapter = new MyAdapter(collectionItems, onClickListener(), itemModel);
            slider.setAdapter(adapter);
        }
    }

    /**
     * Thin wrapper that gives the slider adapter its own item type around one bean.
     */
    class CollectionItems{
        GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cellContents;

        public CollectionItems(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }
    }

    public class MyAdapter extends CardSliderAdapter<CollectionItems> {


        ImageView imageView;
        ListItemViewHolder.OnClickListener onClickListener;

        public MyAdapter(ArrayList<CollectionItems> items, ListItemViewHolder.OnClickListener onClickListener, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> itemModel) {
            super(items);
            this.onClickListener = onClickListener;
        }

        @Override
        public void bindView(int position, View view, CollectionItems collectionItems) {

            // The field is reassigned on every page bind, so it only refers to the most recently
            // bound page's image.
            imageView = view.findViewById(R.id.image);
            Picasso.with(imageView.getContext())
                    .load(collectionItems.cellContents.getImage())
                    .resize(1280,720)
                    .into(imageView);
            imageView.setOnClickListener(v -> {

            });
        }

        @Override
        public int getItemContentLayout(int position) {
            // Every page uses the same content layout, whatever its position.
            return R.layout.holder_item_for_banner;
        }
    }
}
