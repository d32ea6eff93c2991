/*
 * Renders one menu product as a list row and lets the user change how many of it are held in the
 * local FOOD_TABLE_PRODUCTS table. Each holder gets a FoodDataBaseManager injected through Dagger
 * and takes its host context as an OnCustomized callback. bindModel draws the row and reads the
 * stored count; the add and remove buttons write the table directly for plain products and hand
 * products with options or variants to the host. Between onStart and onStop the holder observes
 * foodDataBaseManager.product and redraws its count when a change concerns its product.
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FoodProductsItemView extends ListItemViewModel<ProductResponse.Data.ProductList.Product> {

    public FoodProductsItemView(ProductResponse.Data.ProductList.Product payload) {
        super(payload, R.layout.holder_for_menu_items);
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Product, ListItemViewModel<ProductResponse.Data.ProductList.Product>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
        return new FoodProductsViewHolder(onClickListener, v);
    }

    public final class FoodProductsViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Product,
            ListItemViewModel<ProductResponse.Data.ProductList.Product>> implements Observer<FoodDataBaseManager.Product> {


        ImageView img_resto;
        ImageView dish_type;
        TextView dish_name;
        TextView dish_price;
        Button add_product;
        ImageButton img_remove;
        TextView txt_count;
        LinearLayout llout_add_remove;
        ImageButton img_add;

        @Inject
        FoodDataBaseManager foodDataBaseManager;
        OnCustomized onCustomized ;
        /**
         * Last count shown by setView; additems writes count + 1 and removeitems passes it as is,
         * so it must match the stored count before a click.
         */
        int count ;
        View itemView;
        public FoodProductsViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
            super(onClickListener);


                // The holder itself is passed to ItemHolderModule and inject fills
                // foodDataBaseManager; this must happen before bindModel, which queries the
                // manager, and MyApplication's applicationComponent must already exist.
                DaggerItemHolderComponent.builder()
                        .applicationComponent(((MyApplication)v.getContext().getApplicationContext()).applicationComponent)
                        .itemHolderModule(new ItemHolderModule(FoodProductsViewHolder.this))
                        .build().inject(FoodProductsViewHolder.this);

            // The view's context must implement OnCustomized, otherwise this cast throws
            // ClassCastException.
            onCustomized = (OnCustomized) v.getContext();
            itemView = v;
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Product> model, int position) {
            super.bindModel(model, position);
            // food_type 1 tints the type icon with the veg color, 2 with the non-veg color, and
            // any other value, including 0, with the egg color.
            if (model.payload().getFood_type() == 1) {
                this.dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            } else if (model.payload().getFood_type() == 2) {
                this.dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodNonVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                this.dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),R.color.foodEgg), android.graphics.PorterDuff.Mode.SRC_IN);

            }

            this.dish_name.setText(model.payload().getProduct_name());
            this.dish_price.setText(model.payload().getCurrency()+" "+model.payload().getProduct_price());
            // The count comes from the stored row for this product_id rather than from the
            // payload, so a recycled row shows the stored quantity.
            setView(foodDataBaseManager.getProductCountByProductId(model.payload().getProduct_id(), "FOOD_TABLE_PRODUCTS"));
            // An empty cover image string hides the picture; any other value is loaded by Picasso
            // resized to 600 by 600 pixels.
            if (model.payload().getProduct_cover_image().equals("")) {
                this.img_resto.setVisibility(View.GONE);
            } else {
                this.img_resto.setVisibility(View.VISIBLE);
                Picasso.with(img_resto.getContext()).load(model.payload().getProduct_cover_image()).resize(600, 600).into(img_resto);
            }

            // Add listeners are attached only for available products. Unavailable ones get the
            // grey styling and their add listeners cleared in this bind.
            if (model.payload().isProduct_availability()) {
             this.add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.white));
                this.add_product.setBackground(add_product.getContext().getResources().getDrawable(R.drawable.button_selector));
                this.img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_selector));
                this.img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                // Both add buttons call additems with this bind's model, replacing any listener
                // left by an earlier bind of a recycled holder.
                this.add_product.setOnClickListener( view ->additems(model));
                this.img_add.setOnClickListener(view ->additems(model));
            } else {
                this.add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.light_gray));
                this.add_product.setBackground(add_product.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                this.img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                this.img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
                this.add_product.setOnClickListener(null);
                this.img_add.setOnClickListener(null);
            }



            // Remove is wired for every product, available or not.
            img_remove.setOnClickListener(view -> {

                        removeitems(model);
            });

        }

        /**
         * Forwards the holder's current item model to the click listener given to the constructor.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever has no lifecycle owner, so the matching removeObserver in onStop is
            // what stops updates; without it the holder keeps receiving changes.
            foodDataBaseManager.product.observeForever(FoodProductsViewHolder.this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(FoodProductsViewHolder.this);
        }

        /**
         * Count 0 shows the single add button; any positive count hides it and shows the
         * add/remove stepper with the number, so 2 shows "2" between the buttons.
         */
        void setView(int count) {
            this.count = count;
            txt_count.setText(count + "");
            if(count == 0){
                add_product.setVisibility(View.VISIBLE);
                llout_add_remove.setVisibility(View.GONE);
            }
            else{
                llout_add_remove.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);            }

        }
        void additems(ListItemViewModel<ProductResponse.Data.ProductList.Product> model){
            // Only products with no options and no variants are written here; the rest are handed
            // to the host through onCustomizedClick.
            if(model.payload().getArr_option().size() == 0 && model.payload().getArr_variant().size() == 0 ){
                if(model.payload().getManage_inventory() == 1) {
                    // When inventory is managed (manage_inventory 1), adding is refused once the
                    // shown count reaches the stock. For example, stock 3 with count 3 shows
                    // out-of-stock, while count 2 writes 3.
                    if (model.payload().getStock_quantity() <= count)  {
                        Toast.makeText(img_add.getContext(), img_add.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
                    } else {
                        foodDataBaseManager.addProductsFood(model.payload().getId(), model.payload().getProduct_id(), model.payload().getProduct_name(),model.payload().getProduct_cover_image(), model.payload().getProduct_price(), model.payload().getCurrency(), count + 1, model.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");

                    }
                }
                else{
                    // Without inventory management the count grows by one per click with no upper
                    // limit, so 5 becomes 6.
                    foodDataBaseManager.addProductsFood(model.payload().getId(), model.payload().getProduct_id(), model.payload().getProduct_name(),model.payload().getProduct_cover_image(), model.payload().getProduct_price(), model.payload().getCurrency(), count + 1, model.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");

                }
            }
            else {
                // productSelected is true when the stored count for this product_id is non-zero,
                // so a stored count of 0 passes false and 3 passes true.
                if (foodDataBaseManager.getProductCountByProductId(model.payload().getProduct_id(), "FOOD_TABLE_PRODUCTS") == 0)
                {
                    onCustomized.onCustomizedClick(model, false);
                } else {
                    onCustomized.onCustomizedClick(model, true);
                }
            }
        }
                /**
                 * Plain products pass the current count to removeInServiceTableFood, keyed by
                 * payload id; for products with options or variants the host is called with
                 * productSelected true only when some are stored, and nothing happens at zero.
                 */
                void removeitems(ListItemViewModel<ProductResponse.Data.ProductList.Product> model){
                    if(model.payload().getArr_option().size() == 0  && model.payload().getArr_variant().size() == 0 ){
                        foodDataBaseManager.removeInServiceTableFood(model.payload().getId(), count, model.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS", model.payload().getProduct_id());
                    }
                    else {
                        if (foodDataBaseManager.getProductCountByProductId(model.payload().getProduct_id(), "FOOD_TABLE_PRODUCTS") != 0) {
                            onCustomized.onCustomizedClick(model, true);
                        }
                    }
                }

        /**
         * A null product resets the row to 0; otherwise only changes whose product_id equals this
         * row's product_id redraw it, with the count re-read from the table rather than taken from
         * the change.
         */
        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            if (product != null) {
                if (product.product_id == itemModel.payload().getProduct_id()) {
                    Log.e("%%%%%%%%%%%%%%%",itemModel.payload().getId()+"");
                    Log.e("%%%%%%%%%%%%%%%",foodDataBaseManager.getProductCountByProductId(itemModel.payload().getProduct_id(), "FOOD_TABLE_PRODUCTS")+"");
                    setView(foodDataBaseManager.getProductCountByProductId(itemModel.payload().getProduct_id(), "FOOD_TABLE_PRODUCTS"));
                }
            } else {
                setView(0);
            }
        }
    }

    /**
     * Implemented by the host context; receives products that have options or variants, with
     * productSelected telling whether the table already holds some of that product.
     */
    public interface OnCustomized {
        public void onCustomizedClick(ListItemViewModel<ProductResponse.Data.ProductList.Product> model, boolean productSelected);
    }

}
