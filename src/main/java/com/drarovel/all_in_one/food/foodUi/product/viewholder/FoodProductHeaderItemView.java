/*
 * Presents a restaurant's summary as the header row of a list, using the
 * holder_food_description_header layout. The item model wraps a ProductResponse.Restaurant and
 * creates FoodProductsViewHolder, whose view fields are filled by the paired ViewBinder. bindModel
 * then copies name, delivery time, minimum amount, rating and cuisine styles into those views.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;

public class FoodProductHeaderItemView extends ListItemViewModel<ProductResponse.Restaurant> {

    public FoodProductHeaderItemView(ProductResponse.Restaurant payload) {
        super(payload, R.layout.holder_food_description_header);
    }

    @Override
    public ListItemViewHolder<ProductResponse.Restaurant, ListItemViewModel<ProductResponse.Restaurant>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
        return new FoodProductsViewHolder(onClickListener, v);
    }

    public final class FoodProductsViewHolder extends ListItemViewHolder<ProductResponse.Restaurant, ListItemViewModel<ProductResponse.Restaurant>> {

        TextView description_resto_name;
        TextView description_resto_type;
        TextView description_delivery_time;
        TextView description_min_price;
        TextView description_resto_rating;
        CardView card_rating;

        public FoodProductsViewHolder(ListItemViewHolder.OnClickListener onClickListener, View v) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Restaurant> model, int position) {
            super.bindModel(model, position);

            this.description_resto_name.setText(model.payload().getName());
            this.description_delivery_time.setText(model.payload().getTime());
            // Minimum amount falls back to "-" when the amount is null or empty; otherwise
            // currency and amount are joined by one space, so currency "$" with amount "10" shows
            // "$ 10".
            this.description_min_price.setText(model.payload().getAmount() != null && !model.payload().getAmount().equals("")?   model.payload().getCurrency() + " " + model.payload().getAmount():"-");
            // The whole rating card is hidden when there is no rating, and shown with the rating
            // converted to text otherwise.
            if(model.payload().getRating() != null){
                this.card_rating.setVisibility(View.VISIBLE);
                this.description_resto_rating.setText(""+model.payload().getRating());
            }else{
                this.card_rating.setVisibility(View.GONE);
            }
            if(model.payload().getStyle() != null && !model.payload().getStyle().equals(null)) {
                // An empty style list shows "-"; otherwise styles are joined by commas with no
                // space, so ["Pizza", "Pasta"] becomes "Pizza,Pasta".
                if(model.payload().getStyle().size() == 0)
                    this.description_resto_type.setText("-");
                else
                    this.description_resto_type.setText(TextUtils.join(",", model.payload().getStyle()));
            }

        }
    }
}
