/*
 * Presents one cart product as a list row that shows its image, name, weight unit, price, quantity
 * and out-of-stock flag. Add, remove and delete taps are turned into onUpdate calls that carry the
 * new quantity. The holder gets its OnItemUpdate by casting the view's context, so the hosting
 * activity must implement the interface, as GroceryCartActivity does. equalsById and
 * equalsByContent let the adapter compare rows through the product bean's own equalsById and
 * equals.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;
import com.squareup.picasso.Picasso;

public class GroceryCartItemView extends ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> {
    @Override
    public ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    public GroceryCartItemView(CartResponse.DataBean.ProductDetailsBean bean) {
        super(bean,R.layout.holder_item_product_hor_grocery);
    }

    @Override
    public boolean equalsById(ListItemViewModel item) {
        // Rows of any other class never match, so mixed row types are never treated as the same
        // item.
        if (item instanceof GroceryCartItemView) {
            CartResponse.DataBean.ProductDetailsBean model = ((GroceryCartItemView) item).payload();
            return payload().equalsById(model);
        } else {
            return false;
        }
    }

    @Override
    public boolean equalsByContent(ListItemViewModel item) {
        if (item instanceof GroceryCartItemView) {
            CartResponse.DataBean.ProductDetailsBean model = ((GroceryCartItemView) item).payload();
            return payload().equals(model);
        } else {
            return false;
        }
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> {
        TextView txtName, txtQuantity, txtAmount,txt_count,txt_out_of_stock;
        ImageView img;
        Button add_product;
        ImageButton img_delete;
        Group add_remove_btn_group;
        OnItemUpdate onItemUpdate;
        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            // The cast fails unless the view was inflated with a context that implements
            // OnItemUpdate.
            onItemUpdate = (OnItemUpdate) itemView.getContext();

        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> model, int position) {
            super.bindModel(model, position);

            Picasso.with(img.getContext()).load(model.payload().getProduct_cover_image()).into(img);

            txtName.setText(model.payload().getProduct_name());
            txtQuantity.setText(model.payload().getWeight_unit());
            txtAmount.setText(model.payload().getCurrency() + " " + model.payload().getProduct_price());

            // The delete button is always shown, and setView picks either the Add button or the
            // plus/minus group from the quantity.
            img_delete.setVisibility(View.VISIBLE);
            setView(model.payload().getQuantity());

            if(model.payload().isItem_out_of_stock())
            {
                txt_out_of_stock.setVisibility(View.VISIBLE);
            }
            else
            {
                txt_out_of_stock.setVisibility(View.GONE);
            }

        }

        /**
         * A quantity of 0 shows only the Add button; any other value shows the count with the plus
         * and minus controls.
         */
        void setView(int quantity) {
            txt_count.setText(""+quantity);
            if (quantity == 0) {
                add_product.setVisibility(View.VISIBLE);
                add_remove_btn_group.setVisibility(View.GONE);
            } else {
                add_remove_btn_group.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);
            }
        }

        /**
         * When manage_inventory is 1, adding is refused once the quantity reaches stock. With
         * stock 5 and quantity 5 a toast appears; with quantity 4 the update sends 5. Any other
         * value adds without checking stock.
         */
        void onaddClick() {
            if(itemModel.payload().getManage_inventory() == 1)
            {
                if(itemModel.payload().getCurrent_stock() <= itemModel.payload().getQuantity())
                {
                    Toast.makeText(img.getContext(),img.getContext().getString(R.string.out_of_stock),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity()+1);
                }
            }
            else
            {
                onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity()+1);

            }

        }

        void OnremoveClick() {
            // Removing from 1 sends 0, which the activity treats as deleting the product.
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity() - 1);
        }

        void OndeleteClick() {
            // Sends 0 whatever the current quantity, so the activity deletes the product.
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), 0);
        }


    }


    /**
     * The activity handles this by deleting at 0 and re-running checkout for any other count.
     */
    public interface OnItemUpdate {
        void onUpdate(int updated_product_id, int updated_count);
    }

}
