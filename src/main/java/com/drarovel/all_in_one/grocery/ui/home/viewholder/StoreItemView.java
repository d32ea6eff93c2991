/*
 * Describes one store in the grocery home list: the model pairs a cell's contents with the
 * holder_for_store layout, and its ItemViewHolder fills the store image, title, optional rating,
 * style list and distance, forwarding a tap on the list view to the click listener. StoreView
 * creates one of these per store inside its nested list.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel.ResponseBean.DataBean.CellContentsBean;
import com.squareup.picasso.Picasso;

public class StoreItemView extends ListItemViewModel<CellContentsBean> {


    public StoreItemView(CellContentsBean cellContentsBean) {
        super(cellContentsBean, R.layout.holder_for_store);
    }

    @Override
    public ListItemViewHolder<CellContentsBean, ListItemViewModel<CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<CellContentsBean, ListItemViewModel<CellContentsBean>> {


        @Bind(R.id.txt_store)
        TextView txt_store;
        @Bind(R.id.txt_store_rating)
        TextView txt_store_rating;
        @Bind(R.id.txt_delivery_distance)
        TextView txt_delivery_distance;
        @Bind(R.id.txt_store_style)
        TextView txt_store_style;
        @Bind(R.id.img_store)
        ImageView img_store;
        @Bind(R.id.card_rating)
        CardView card_rating;




        public ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<CellContentsBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            // The image is resized to 600 by 600 pixels before Picasso places it in img_store.
            Picasso.with(img_store.getContext()).load(itemModel.payload().getImage()).resize(600,600).into(img_store);

            txt_store.setText(itemModel.payload().getTitle());

            // Both branches set the visibility because a recycled holder would otherwise keep the
            // rating card state of the store it showed before; a rating of 4.5 is shown as "4.5"
            // through string concatenation.
            if(itemModel.payload().getRating()!=null){
                card_rating.setVisibility(View.VISIBLE);
                txt_store_rating.setText(itemModel.payload().getRating()+"");
            }else {
                card_rating.setVisibility(View.GONE);
            }

            // A null or empty style list shows "-"; otherwise the entries are joined with commas and no spaces, so
            // ["Bakery","Dairy"] becomes "Bakery,Dairy".
            if(itemModel.payload().getStyle() != null){
                if(itemModel.payload().getStyle().size()==0){
                    txt_store_style.setText("-");
                }
                else {
                    txt_store_style.setText(TextUtils.join(",", itemModel.payload().getStyle()));
                }
            } else {
                txt_store_style.setText("-");
            }
            // Distance is shown exactly as the payload provides it, with no unit or formatting
            // added here.
            txt_delivery_distance.setText(itemModel.payload().getDistance());
        }



        /**
         * ButterKnife wires this to the view with id list, and the listener receives the bound
         * itemModel, that is this StoreItemView.
         */
        @OnClick(R.id.list)
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
