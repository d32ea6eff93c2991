/*
 * Connects a FoodMainListItemView row holder to its layout. bind finds each required view by id in
 * source, casts it to the field's type and stores it on the target. It then sends clicks on the
 * root view to the holder's onClick. unbind clears the ten view fields again.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class FoodMainListItemView$ItemViewHolder$$ViewBinder<T extends FoodMainListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field description when the id is missing
    // from the inflated layout, so the layout must contain every id listed here.
    target.txt_dish_name = finder.castView(finder.findRequiredView(source, R.id.txt_dish_name, "field 'txt_dish_name'"), R.id.txt_dish_name, "field 'txt_dish_name'");
    target.txt_distance = finder.castView(finder.findRequiredView(source, R.id.txt_distance, "field 'txt_distance'"), R.id.txt_distance, "field 'txt_distance'");
    target.txt_dish_type = finder.castView(finder.findRequiredView(source, R.id.txt_dish_type, "field 'txt_dish_type'"), R.id.txt_dish_type, "field 'txt_dish_type'");
    target.txt_delivery_time = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'"), R.id.txt_delivery_time, "field 'txt_delivery_time'");
    target.txt_resto_rating = finder.castView(finder.findRequiredView(source, R.id.txt_resto_rating, "field 'txt_resto_rating'"), R.id.txt_resto_rating, "field 'txt_resto_rating'");
    target.txt_minimum_charge = finder.castView(finder.findRequiredView(source, R.id.txt_minimum_charge, "field 'txt_minimum_charge'"), R.id.txt_minimum_charge, "field 'txt_minimum_charge'");
    target.isopen = finder.castView(finder.findRequiredView(source, R.id.isopen, "field 'isopen'"), R.id.isopen, "field 'isopen'");
    target.img_resto = finder.castView(finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
    target.progress_bar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
    target.card_rating = finder.castView(finder.findRequiredView(source, R.id.card_rating, "field 'card_rating'"), R.id.card_rating, "field 'card_rating'");
    // The root view fills no field and only carries the click handler.
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Setting the fields to null lets go of the views, while the root's click listener stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.txt_dish_name = null;
    target.txt_distance = null;
    target.txt_dish_type = null;
    target.txt_delivery_time = null;
    target.txt_resto_rating = null;
    target.txt_minimum_charge = null;
    target.isopen = null;
    target.img_resto = null;
    target.progress_bar = null;
    target.card_rating = null;
  }
}
