/*
 * Wires the header row's views into FoodProductHeaderItemView.FoodProductsViewHolder through
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id in the source and
 * stores it, cast, into the holder's matching package-private field, and unbind sets the same six
 * fields back to null.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodProductHeaderItemView$FoodProductsViewHolder$$ViewBinder<T extends FoodProductHeaderItemView.FoodProductsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing from the
    // inflated layout, so each of these ids must exist in the header layout; castView then casts
    // to the field's declared type, TextView or CardView.
    view = finder.findRequiredView(source, R.id.description_resto_name, "field 'description_resto_name'");
    target.description_resto_name = finder.castView(view, R.id.description_resto_name, "field 'description_resto_name'");
    view = finder.findRequiredView(source, R.id.description_resto_type, "field 'description_resto_type'");
    target.description_resto_type = finder.castView(view, R.id.description_resto_type, "field 'description_resto_type'");
    view = finder.findRequiredView(source, R.id.description_delivery_time, "field 'description_delivery_time'");
    target.description_delivery_time = finder.castView(view, R.id.description_delivery_time, "field 'description_delivery_time'");
    view = finder.findRequiredView(source, R.id.description_min_price, "field 'description_min_price'");
    target.description_min_price = finder.castView(view, R.id.description_min_price, "field 'description_min_price'");
    view = finder.findRequiredView(source, R.id.description_resto_rating, "field 'description_resto_rating'");
    target.description_resto_rating = finder.castView(view, R.id.description_resto_rating, "field 'description_resto_rating'");
    view = finder.findRequiredView(source, R.id.card_rating, "field 'card_rating'");
    target.card_rating = finder.castView(view, R.id.card_rating, "field 'card_rating'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the views; bindModel reads them, so it
    // must not run after unbind without a new bind.
    target.description_resto_name = null;
    target.description_resto_type = null;
    target.description_delivery_time = null;
    target.description_min_price = null;
    target.description_resto_rating = null;
    target.card_rating = null;
  }
}
