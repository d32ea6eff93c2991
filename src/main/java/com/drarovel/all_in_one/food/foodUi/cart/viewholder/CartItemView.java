/*
 * Wraps one cart product as a list row. Its holder shows name, price, image, a diet-type tint,
 * quantity, a stock badge and customisation text, and reports quantity changes to the hosting
 * context through OnItemUpdate. equalsById and equalsByContent compare payloads so the list can
 * tell same-item rows from changed ones.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.squareup.picasso.Picasso;

public class CartItemView extends ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> {

    public CartItemView(CartResponse.DataBean.ProductDetailsBean model) {
        super(model, R.layout.holder_for_cart_items);
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    /**
     * Delegates to the payload's own id comparison; a row of any other view type never matches.
     */
    @Override
    public boolean equalsById(ListItemViewModel listItemViewModel) {
        if (listItemViewModel instanceof CartItemView) {
            CartResponse.DataBean.ProductDetailsBean payload = ((CartItemView) listItemViewModel).payload();
            return payload().equalsById(payload);
        }
        return false;
    }

    /**
     * Content match uses the payload's equals, so a changed quantity or price shows as different
     * content.
     */
    @Override
    public boolean equalsByContent(ListItemViewModel listItemViewModel) {
        if (listItemViewModel instanceof CartItemView) {
            CartResponse.DataBean.ProductDetailsBean payload = ((CartItemView) listItemViewModel).payload();
            return payload().equals(payload);
        }
        return false;
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> {
        ImageView img_resto,dish_type;
        TextView item_name,item_price,txt_out_of_stock,item_total,txt_customization;
        OnItemUpdate onItemUpdate;
        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            // The view's context must implement OnItemUpdate, or this cast throws when the holder
            // is built.
            this.onItemUpdate = (OnItemUpdate) view.getContext();

        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> model, int i) {
            super.bindModel(model, i);
            item_name.setText(model.payload().getProduct_name());
            // Currency, a space, then the total. For example, currency "$" and total 40 give "$
            // 40".
            item_price.setText(model.payload().getCurrency()+" "+model.payload().getTotal_price());


            // An empty cover image URL hides the image. Otherwise Picasso loads it resized to 400
            // by 400.
            if(model.payload().getProduct_cover_image().equals("")){
                img_resto.setVisibility(View.GONE);
            }else {
                img_resto.setVisibility(View.VISIBLE);
                Picasso.with(img_resto.getContext()).load(model.payload().getProduct_cover_image()).resize(400,400).into(img_resto);
            }

            // food_type 1 tints with foodVeg and 2 with foodNonVeg; any other value falls back to
            // foodEgg.
            if (model.payload().getFood_type() == 1) {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),R.color.foodVeg),android.graphics.PorterDuff.Mode.SRC_IN);

            }else if (model.payload().getFood_type() == 2) {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),R.color.foodNonVeg),android.graphics.PorterDuff.Mode.SRC_IN);

            }else {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),R.color.foodEgg),android.graphics.PorterDuff.Mode.SRC_IN);

            }
            setView(model.payload().getQuantity());

            if (model.payload().isItem_out_of_stock()){
                txt_out_of_stock.setVisibility(View.VISIBLE);

            } else {
                txt_out_of_stock.setVisibility(View.GONE);
            }

            String customisationText="";

            // With a heading, the first line is "heading : title" plus a newline. For example,
            // "Size" and "Large" give "Size : Large\n".
            if (!model.payload().getVariant_title_heading().equals("")) {
                customisationText = model.payload().getVariant_title_heading()+" : "+model.payload().getVariant_title()+"\n";

            }

            for (int j = 0; j < model.payload().getArr_option().size(); j++) {
                // Skips the comma at the very start or right after the heading line. Options
                // "Cheese" and "Olives" after the line above give "Size : Large\nCheese,Olives".
                if (customisationText.equals("") || customisationText.endsWith("\n")) {
                    customisationText = customisationText + model.payload().getArr_option().get(j).getOption_name();
                } else {
                    customisationText = customisationText +"," + model.payload().getArr_option().get(j).getOption_name();
                }
            }


            txt_customization.setText(customisationText);
        }

        void setView(int quantity){
                item_total.setText(""+quantity);
        }



        /**
         * Sends the bound item's quantity plus one, so 2 becomes 3.
         */
        void onaddClick(){
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),itemModel.payload().getQuantity()+1,itemModel.payload().getProduct_id());

        }
        /**
         * Sends quantity minus one, so 1 becomes 0.
         */
        void OnremoveClick(){
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),itemModel.payload().getQuantity()-1,itemModel.payload().getProduct_id());

        }
        /**
         * Always sends 0 as the new quantity.
         */
        void OnDeleteClick(){
                onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),0,itemModel.payload().getProduct_id());


        }

    }

    /**
     * updatedQty is the new quantity being asked for, not a change amount.
     */
    public interface OnItemUpdate{
        void onUpdate(int variantId,int updatedQty,int productId);
    }
}
