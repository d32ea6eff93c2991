/*
 * Finds the popular-restaurants holder's rv_list by id in the given source, throwing if the layout
 * lacks it, and sets the field back to null on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the popular restaurants' horizontal list.
 */
public class FoodMainPopulerRestoListView$ItemViewHolder$$ViewBinder<T extends FoodMainPopulerRestoListView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
  }

  @Override public void unbind(T target) {
    target.rv_list = null;
  }
}
