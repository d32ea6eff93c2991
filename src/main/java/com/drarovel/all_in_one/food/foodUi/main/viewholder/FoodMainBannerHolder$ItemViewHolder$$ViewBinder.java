/*
 * Looks up the banner holder's slider by id in the source, failing if the id is missing, and
 * clears the field again on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the banner row's card slider.
 */
public class FoodMainBannerHolder$ItemViewHolder$$ViewBinder<T extends FoodMainBannerHolder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.slider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
  }

  @Override public void unbind(T target) {
    target.slider = null;
  }
}
