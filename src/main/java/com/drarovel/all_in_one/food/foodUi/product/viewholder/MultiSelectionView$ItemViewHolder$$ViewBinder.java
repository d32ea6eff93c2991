/*
 * Looks up the option group holder's rv_list2 by id in the source, throwing if it is missing, and
 * sets the field back to null on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the option group's list.
 */
public class MultiSelectionView$ItemViewHolder$$ViewBinder<T extends MultiSelectionView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_list2 = finder.castView(finder.findRequiredView(source, R.id.rv_list2, "field 'rv_list2'"), R.id.rv_list2, "field 'rv_list2'");
  }

  @Override public void unbind(T target) {
    target.rv_list2 = null;
  }
}
