/*
 * Shows one stored product line, with its variant and option text, as a row carrying its own
 * quantity stepper. The payload is a ProductsTable row, so title, price, option text and count
 * come straight from it, and the holder writes changes back through an injected
 * FoodDataBaseManager keyed by varient_id. While started it observes foodDataBaseManager.product
 * and updates its count from matching changes; when the count reaches zero it calls the host
 * through OnRemoveItems instead of showing an add button.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FoodVariantItemView extends ListItemViewModel<ProductsTable> {
    public FoodVariantItemView(ProductsTable payload) {
        super(payload, R.layout.holder_for_variant);
    }

    @Override
    public ListItemViewHolder<ProductsTable, ListItemViewModel<ProductsTable>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
        return new FoodProductsViewHolder(onClickListener, v);
    }

    public final class FoodProductsViewHolder extends ListItemViewHolder<ProductsTable,
            ListItemViewModel<ProductsTable>> implements Observer<FoodDataBaseManager.Product> {


        ImageView img_resto;
        ImageView dish_type;
        TextView dish_name;
        TextView dish_price;
        Button add_product;
        ImageButton img_remove;
        TextView txt_count;
        LinearLayout llout_add_remove;
        TextView dish_option;
        ImageButton img_add;

        @Inject
        FoodDataBaseManager foodDataBaseManager;
        OnRemoveItems onRemoveItems;

        /**
         * Count last passed to setView; additems and removeitems both act from it.
         */
        int count;

        public FoodProductsViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
            super(onClickListener);


            // Same injection as the menu row: the holder is handed to ItemHolderModule and
            // foodDataBaseManager is set before any bind.
            DaggerItemHolderComponent.builder()
                    .applicationComponent(((MyApplication) v.getContext().getApplicationContext()).applicationComponent)
                    .itemHolderModule(new ItemHolderModule(FoodProductsViewHolder.this))
                    .build().inject(FoodProductsViewHolder.this);

            // The context must implement OnRemoveItems or this cast throws ClassCastException.
            onRemoveItems = (OnRemoveItems) v.getContext();
        }

        @Override
        public void bindModel(ListItemViewModel<ProductsTable> model, int position) {
            super.bindModel(model, position);

            this.dish_name.setText(model.payload().getProduct_title());
            // Price is shown as stored, with no currency prefix added here.
            this.dish_price.setText(model.payload().getProduct_price());

            this.dish_option.setText(model.payload().getOption_text());
            Log.e("#########################",model.payload().getOption_text());
            // Count here comes from the payload itself, not from a fresh table query.
            setView(model.payload().getProduct_count());
            // An empty image string hides the picture; otherwise Picasso loads it resized to 400
            // by 400 pixels.
            if (model.payload().getProduct_image().equals("")) {
                this.img_resto.setVisibility(View.GONE);
            } else {
                this.img_resto.setVisibility(View.VISIBLE);
                Picasso.with(img_resto.getContext()).load(model.payload().getProduct_image()).resize(400, 400).into(img_resto);
            }

            // Add is always styled as enabled and wired, as no availability flag is checked for
            // these rows.
            this.add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.white));
            this.add_product.setBackground(add_product.getContext().getResources().getDrawable(R.drawable.button_selector));
            this.img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_selector));
            this.img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            this.add_product.setOnClickListener(view -> additems(model));
            this.img_add.setOnClickListener(view -> additems(model));

            img_remove.setOnClickListener(view -> removeitems(model));
        }
        void onClick() {
            onClickListener().onClick(itemModel);
        }

        @Override
        public void onStart() {
            super.onStart();
            foodDataBaseManager.product.observeForever(FoodProductsViewHolder.this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(FoodProductsViewHolder.this);
        }

        /**
         * txt_count is updated first, then count 0 hands control to the host through onRemoveItems
         * rather than showing the add button; a positive count shows the stepper, so 1 shows "1".
         */
        void setView(int count) {

            this.count = count;
            txt_count.setText(count + "");
            if(count == 0){
                onRemoveItems.onRemoveItems();
            }
            else{
                llout_add_remove.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);            }


        }
        /**
         * Keyed by variant id and written with count + 1, with no stock check. For example, a
         * shown count of 2 stores 3. The line keeps its option ids and text.
         */
        void additems(ListItemViewModel<ProductsTable> model){
            foodDataBaseManager.addProductsFood(model.payload().getVarient_id(), model.payload().getProduct_id(), model.payload().getProduct_title(),model.payload().getProduct_image(), model.payload().getProduct_price(), model.payload().getCurrency(), count + 1, model.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS",model.payload().getOption(),model.payload().getOption_text());
        }
        /**
         * Keyed by varient_id with the shown count and the owning product_id; what the stored
         * count becomes is decided by removeInServiceTableFood.
         */
        void removeitems(ListItemViewModel<ProductsTable> model){
            foodDataBaseManager.removeInServiceTableFood(model.payload().getVarient_id(), count, model.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS", model.payload().getProduct_id());
        }

        /**
         * Matches product.id against varient_id, not product_id, and takes product.count directly;
         * a null product sets 0, which triggers onRemoveItems.
         */
        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            if (product != null) {
                if (product.id == itemModel.payload().getVarient_id()) {
                    setView(product.count);
                }
            } else {
                setView(0);
            }
        }
    }


    /**
     * Implemented by the host context and called whenever a variant row is set to count 0,
     * including during bind.
     */
    public interface OnRemoveItems {
        public void onRemoveItems();
    }

}
