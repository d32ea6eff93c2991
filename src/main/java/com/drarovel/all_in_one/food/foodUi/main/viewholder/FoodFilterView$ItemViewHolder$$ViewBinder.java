/*
 * Looks up the filter row holder's switch1 by id in the source, failing if the layout lacks it,
 * and sets the field back to null on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the filter row's switch.
 */
public class FoodFilterView$ItemViewHolder$$ViewBinder<T extends FoodFilterView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.switch1 = finder.castView(finder.findRequiredView(source, R.id.switch1, "field 'switch1'"), R.id.switch1, "field 'switch1'");
  }

  @Override public void unbind(T target) {
    target.switch1 = null;
  }
}
