/*
 * Displays one grocery product with its image, name, weight and price, plus a buy button and an
 * add/remove stepper backed by a local cart table named "TABLE_FOR_" plus the slug. Each holder
 * receives a FoodDataBaseManager through Dagger at construction. On bind it reads the stored
 * count, and when the user taps add or remove it writes a new count. Between onStart and onStop
 * the holder observes the manager's product value, so each emitted product updates the holder
 * bound to that id. setView is where a count becomes the visible buy or stepper state.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProductItemView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {
    /**
     * Cart table suffix; it is handed on to every holder this model creates.
     */
    String slug;
    public ProductItemView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean payload, String slug) {
        super(payload, R.layout.hoder_item_product_grocery);
        this.slug = slug;
    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View rootView) {
        return new ItemViewHolder(onClickListener, rootView,slug);
    }

    public static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>
            implements Observer<FoodDataBaseManager.Product> {


        ImageView img ,img_add , img_remove;
        TextView txtName ,txtQuantity,txtAmount,txt_count,buy_once;
        LinearLayout llout_add_remove;
        CardView root;
        /**
         * Last count passed to setView; additems and removeitems start from this value rather than
         * re-reading the table.
         */
        int count;
        String slug;
        @Inject
        FoodDataBaseManager foodDataBaseManager;


        public ItemViewHolder(OnClickListener onClickListener, View rootView,  String slug) {
            super(onClickListener);
            this.slug = slug;
            // Builds a component for each holder to fill foodDataBaseManager. The application
            // context must be a MyApplication or the cast throws, and injection has to finish
            // before bindModel, which uses the manager.
            DaggerGroceryItemHolderComponent.builder()
                    .applicationComponent(((MyApplication) rootView.getContext().getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(this))
                    .build()
                    .injection(this);

        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> itemModel, int position) {
            Log.e("#####","#####");
            super.bindModel(itemModel, position);
            Picasso.with(img.getContext())
                    .load(itemModel.payload().getImage())
                    .into(img);
            txtName.setText(itemModel.payload().getTitle());
            txtQuantity.setText(""+itemModel.payload().getWeight_unit());
            String price =  itemModel.payload().getCurrency()+ " "+itemModel.payload().getPrice();
            txtAmount.setText(price);

            // Reads the stored quantity for this product id from the slug's table, so a row that
            // scrolls back into view shows what was already added.
            setView(foodDataBaseManager.getProductCountById(itemModel.payload().getId(),"TABLE_FOR_"+slug));

            if (itemModel.payload().isProduct_availability()){
                buy_once.setTextColor(buy_once.getContext().getResources().getColor(R.color.colorPrimary));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_selector));
                img_add.setColorFilter(buy_once.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                buy_once.setOnClickListener(v->{
                    additems(itemModel);
                });
                img_add.setOnClickListener(v->{
                    additems(itemModel);
                });
            }else {
                // The same holder can be bound to another product later, so listeners left by an
                // earlier available item are cleared here and taps on an unavailable item do
                // nothing.
                buy_once.setOnClickListener(null);
                img_add.setOnClickListener(null);
                buy_once.setTextColor(buy_once.getContext().getResources().getColor(R.color.light_gray));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setColorFilter(buy_once.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
            }

            // Remove is wired for every product; the stepper holding it is only visible while the
            // count is non-zero, as set in setView.
            img_remove.setOnClickListener(v->{
                removeitems(itemModel);
            });

            // Tapping the card outside the buttons forwards the bound model to the holder's click
            // listener.
            root.setOnClickListener(v->{
                super.onClickListener().onClick(itemModel);
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever is not tied to a lifecycle owner, so the observer stays registered
            // until onStop removes it; without that call this holder would keep receiving updates.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);
        }



        void setView(int count){
            this.count = count;
            txt_count.setText(""+count);
            // A count of 0 shows the single buy button and hides the stepper; any other value, for
            // example 2, puts "2" in the stepper and hides the buy button.
            if(this.count == 0){
                buy_once.setVisibility(View.VISIBLE);
                llout_add_remove.setVisibility(View.GONE);
            }else{
                llout_add_remove.setVisibility(View.VISIBLE);
                buy_once.setVisibility(View.GONE);
            }
        }

        /**
         * With managed inventory (flag 1), adding stops once the count reaches stock_quantity. For
         * example, stock 3 with count 3 shows the out-of-stock toast. Otherwise the new total,
         * count+1, is written.
         */
        void additems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> itemModel){
            // Stock is compared with the count held here, not with a fresh read, so this relies on
            // setView having already run for this item.
            if(itemModel.payload().getManage_inventory() == 1){
                if (itemModel.payload().getStock_quantity() <= count){
                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock),Toast.LENGTH_SHORT).show();
                }
                else {
                    foodDataBaseManager.addProducts(itemModel.payload().getId(),
                            itemModel.payload().getProduct_id(),
                            itemModel.payload().getTitle(),
                            itemModel.payload().getImage(),
                            itemModel.payload().getPrice(),
                            itemModel.payload().getCurrency(),
                            count+1,itemModel.payload().getBusiness_segment_id(),"TABLE_FOR_"+slug,"","");
                }

            }else {
                // Items whose inventory flag is anything other than 1 have no upper limit here.
                foodDataBaseManager.addProducts(itemModel.payload().getId(),
                        itemModel.payload().getProduct_id(),
                        itemModel.payload().getTitle(),
                        itemModel.payload().getImage(),
                        itemModel.payload().getPrice(),
                        itemModel.payload().getCurrency(),
                        count+1,itemModel.payload().getBusiness_segment_id(),"TABLE_FOR_"+slug,"","");
            }
        }
        void removeitems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> itemModel){
            // Unlike additems, which writes count+1 itself, this passes the current count
            // unchanged to removeInServiceTable.
            foodDataBaseManager.removeInServiceTable(itemModel.payload().getId(),count,itemModel.payload().getBusiness_segment_id(),"TABLE_FOR_"+slug);
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            if (product != null) {
                // Products with other ids are ignored, so one emission updates only the holder
                // showing that id.
                if (product.id == itemModel.payload().getId())
                    setView(product.count);
            } else {
                // A null product resets every observing holder to zero, whatever item it shows.
                setView(0);
            }
        }
    }
}
