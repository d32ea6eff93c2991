/*
 * Connects a FoodMainPopularRestoItemsView holder to its layout. bind finds the four required
 * views and casts them onto the target, and unbind sets them back to null.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class FoodMainPopularRestoItemsView$ItemViewHolder$$ViewBinder<T extends FoodMainPopularRestoItemsView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img is looked up once and serves as both a field and the click source, so only a tap on the
    // image triggers onClick. DebouncingOnClickListener drops repeat taps that come in quick
    // succession.
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progress_bar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
    target.txt_dish_name = finder.castView(finder.findRequiredView(source, R.id.txt_dish_name, "field 'txt_dish_name'"), R.id.txt_dish_name, "field 'txt_dish_name'");
    target.txt_delivery_time = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'"), R.id.txt_delivery_time, "field 'txt_delivery_time'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.progress_bar = null;
    target.txt_dish_name = null;
    target.txt_delivery_time = null;
  }
}
