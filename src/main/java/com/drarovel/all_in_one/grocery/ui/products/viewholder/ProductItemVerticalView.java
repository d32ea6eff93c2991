/*
 * Shows one product in a product list as a card with its image, name, weight unit and price, plus
 * an add button that becomes a remove/count/add group once the product has a cart count. The count
 * is read from the database manager's table named "TABLE_FOR_" plus the slug. Add and remove taps
 * write back to that table and do not change the view themselves. Between onStart and onStop the
 * view holder observes the manager's shared product value, and onChanged redraws only when the
 * emitted id matches this holder's item, so the count shown follows what the manager reports. The
 * slug passes from the list item to its holder when the holder is created.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.ProductsModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ProductItemVerticalView extends ListItemViewModel<ProductsModel.DataBean> {


   /**
    * Handed to every holder this item creates, where it picks the cart table.
    */
   String slug ;

    public ProductItemVerticalView(ProductsModel.DataBean item,String slug) {
        // The layout resource inflated for this row.
        super(item, R.layout.holder_item_product_hor_grocery);
        this.slug = slug ;
    }

    @Override
    public ListItemViewHolder<ProductsModel.DataBean, ListItemViewModel<ProductsModel.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view,slug);
    }

    public final class ItemViewHolder extends ListItemViewHolder<ProductsModel.DataBean, ListItemViewModel<ProductsModel.DataBean>>
            implements Observer<FoodDataBaseManager.Product> {
        ImageView img;
        TextView txtName;
        TextView txtQuantity;
        TextView txtAmount;
        /**
         * Cached count last shown by setView. additems writes count + 1 and removeitems passes
         * count as is, so bindModel or onChanged must set it before any tap.
         */
        int count;
        String slug;

        Button add_product;
        ImageView img_add;
        Group add_remove_btn_group;
        TextView txt_count;
        ImageView img_remove;

        @Inject
        FoodDataBaseManager foodDataBaseManager ;

        public ItemViewHolder(OnClickListener onClickListener, View itemView,String slug) {
            super(onClickListener);
            this.slug = slug ;
            // Injection runs in the constructor so foodDataBaseManager is set before onStart or
            // bindModel use it. The cast requires the application context to be a MyApplication,
            // or a ClassCastException is thrown.
            DaggerGroceryItemHolderComponent.builder()
                    .applicationComponent(((MyApplication) itemView.getContext().getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(ItemViewHolder.this))
                    .build()
                    .injection(ItemViewHolder.this);
        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever is not tied to a lifecycle owner, so only the removeObserver call in
            // onStop stops this holder from receiving updates.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);

        }

        @Override
        public void bindModel(ListItemViewModel<ProductsModel.DataBean> item, int position) {
            super.bindModel(item, position);
          Picasso.with(img.getContext()).load(item.payload().getImage()).into(img);
          txtName.setText(item.payload().getTitle());
          // The empty-string prefix turns the weight unit into text. The amount reads currency, a
          // space, then price, e.g. currency "$" and price 4.5 give "$ 4.5".
          txtQuantity.setText(""+item.payload().getWeight_unit());
          txtAmount.setText(""+item.payload().getCurrency()+" "+item.payload().getPrice());

          // The count is read when the row binds, so a reused holder shows this item's count and
          // not the count of the product it showed before.
          setView(foodDataBaseManager.getProductCountById(item.payload().getId(),"TABLE_FOR_"+slug));
            if(item.payload().isProduct_availability()){
                add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.colorPrimary));
                add_product.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_selector));
                img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_selector));
                img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

                // Add listeners are set only for available products. An unavailable product gets the
                // grey styling and its add listeners are cleared.
                add_product.setOnClickListener(v -> {
                    additems(item);
                });
                img_add.setOnClickListener(v ->{
                    additems(item);
                });
            }else {
                // Holders are reused, so without clearing, a listener left by an earlier available
                // product would still add this unavailable one.
                add_product.setOnClickListener(null);
                img_add.setOnClickListener(null);
                add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.light_gray));
                add_product.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
            }
            // The remove and image listeners are set whatever the product's availability.
            img_remove.setOnClickListener((v)->{
                removeitems(item);
            });
            img.setOnClickListener(v ->{
                // An image tap passes this row's item to the list's click listener.
                onClickListener().onClick(item);
            });
        }

        /**
         * A count of 0 shows only the add button. Any other count shows the counter group, e.g.
         * count 2 sets the text to "2", shows the group and hides the add button.
         */
        void setView(int count){
            this.count = count ;
          txt_count.setText(""+count);
            if(count == 0){
                add_product.setVisibility(View.VISIBLE);
                add_remove_btn_group.setVisibility(View.GONE);
            }else {
                add_remove_btn_group.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);
            }
        }


        void additems(ListItemViewModel<ProductsModel.DataBean> item){


            // With inventory managed (flag 1), adding stops once the cached count reaches the stock
            // quantity. With stock 5 and count 5, the out-of-stock toast shows and 6 is never
            // written.
            if(item.payload().getManage_inventory() == 1) {
                if (item.payload().getStock_quantity() <= count) {
                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
                } else {
                    // Writes count + 1, so a cached 3 is stored as 4. The row redraws only when
                    // the manager emits the product through onChanged.
                    foodDataBaseManager.addProducts(item.payload().getId(), item.payload().getProduct_id(), item.payload().getTitle(), item.payload().getImage(),
                            item.payload().getPrice(), item.payload().getCurrency(), count+1, item.payload().getStore_id(), "TABLE_FOR_"+slug, "","");
                }
            }else{
                // With any manage_inventory value other than 1, adding has no stock limit.
                foodDataBaseManager.addProducts( item.payload().getId(),item.payload().getProduct_id(),item.payload().getTitle(),item.payload().getImage(),
                        item.payload().getPrice(),item.payload().getCurrency(),count + 1 , item.payload().getStore_id(),"TABLE_FOR_"+slug,"","");
            }
        }

        void removeitems(ListItemViewModel<ProductsModel.DataBean> item){
            // Passes the current count, not a lowered one, together with the id, store and table.
            // The manager works out what is stored.
            foodDataBaseManager.removeInServiceTable(item.payload().getId(),count,item.payload().getStore_id(),"TABLE_FOR_"+slug);
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            // A null product resets every observing holder to 0, whatever its id.
            if(product != null){
                // Updates for other products are ignored. itemModel is the model last given to
                // bindModel.
                if(product.id == itemModel.payload().getId()){
                    setView(product.count);
               }
            }else {
                setView(0);
            }
        }
    }
}
