/*
 * Turns one product line of an order into a list row drawn with holder_for_order_items. The
 * currency string given to the constructor is passed through createViewHolder into each
 * ItemViewHolder. bindModel then fills the row from the payload: a tinted food-type icon, a "name
 * × quantity unit" line, the total price prefixed by the currency, and a text block holding the
 * variant title and the option names.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderDetails;

public class FoodHistoryItemView  extends ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean> {
    /**
     * Kept only so createViewHolder can hand it to each holder it creates.
     */
    String currency;
    public FoodHistoryItemView(FoodOrderDetails.DataBean.ProductDataBean response_data, String currency) {
        super(response_data, R.layout.holder_for_order_items);
        this.currency=currency;
    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean.ProductDataBean
            , ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean>>
    createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view,currency);
    }

    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean.ProductDataBean,
            ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean>> {
        // Bound by FoodHistoryItemView$ItemViewHolder$$ViewBinder
        TextView txtName;
        TextView txtAmount;
        TextView txtOption;
        ImageView dish_type;
        String currency;
        /**
         * itemView is not stored here; the view fields are filled by the matching ViewBinder.
         */
        ItemViewHolder(ListItemViewHolder.OnClickListener listener, View itemView, String currency) {
            super(listener);
            this.currency=currency;
        }
        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean.ProductDataBean> model, int index) {
            super.bindModel(model, index);

            // A null food type hides the icon. Otherwise 1 tints it with foodVeg, 2 with
            // foodNonVeg, and any other value with foodEgg. SRC_IN replaces the icon's colour
            // while keeping its shape.
            if (model.payload().getFood_type()!=null){
                dish_type.setVisibility(View.VISIBLE);
                if(model.payload().getFood_type()==1){
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                        R.color.foodVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            }else if(model.payload().getFood_type()==2){
                    dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                            R.color.foodNonVeg), android.graphics.PorterDuff.Mode.SRC_IN);
                }else {
                    dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                            R.color.foodEgg), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }else {
                dish_type.setVisibility(View.GONE);
            }

            // For example, title "Soup", quantity 2 and unit "kg" give "Soup × 2 kg".
            txtName.setText(model.payload().getTitle() + " × " + model.payload().getQuantity() + " " + model.payload().getWeight_unit());
            txtAmount.setText(currency + " " + model.payload().getTotal_price());

            String options="";
            // getVariant_title must not be null, because equals is called on it. A non-empty
            // variant goes on its own line, ahead of the options.
            if (!model.payload().getVariant_title().equals("")) {
                options = model.payload().getVariant_title() + "\n";
            }else {
                options = "";
            }
            for (int i=0;i<model.payload().getArr_option().size();i++){
                // A comma goes before an option name only when the text does not end in a line
                // break. Variant "Large" with options Cheese and Olives gives
                // "Large\nCheese,Olives". With no variant, the same options give "Cheese,Olives".
                if (options.equals("") || options.endsWith("\n")){
                    options=options+model.payload().getArr_option().get(i).getOption_name();
                }else {
                    options=options+","+model.payload().getArr_option().get(i).getOption_name();
                }
            }
            // An empty option list with no variant leaves the text empty.
            txtOption.setText(options);

        }

    }
}
