/*
 * Shows one banner image in a list row whose payload is just the image location string. The model
 * supplies the layout and builds an ItemViewHolder, which looks up its ImageView once when it is
 * constructed and, on each bind, hands the payload to Picasso to load asynchronously into that
 * view.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.squareup.picasso.Picasso;

public class BannerItemView extends ListItemViewModel<String> {

    public BannerItemView(String payload) {
        super(payload, R.layout.holder_item_for_banner_grocery);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View rootView) {
        return new ItemViewHolder(onClickListener, rootView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<String, ListItemViewModel<String>> {

        ImageView img;

        public ItemViewHolder(OnClickListener onClickListener, View rootView) {
            super(onClickListener);
            // The view lookup happens once here, so each bind only has to reload the image.
            img = rootView.findViewById(R.id.img);
        }

        @Override
        public void bindModel(ListItemViewModel<String> itemModel, int position) {
            super.bindModel(itemModel, position);
            Picasso.with(img.getContext())
                    .load(itemModel.payload())
                    .into(img);
        }

        void onClick() {
            // Forwards the bound model wrapper, not the view, to the shared click listener.
            super.onClickListener().onClick(itemModel);
        }
    }
}
