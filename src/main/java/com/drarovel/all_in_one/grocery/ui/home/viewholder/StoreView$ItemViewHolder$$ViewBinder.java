/*
 * Attaches the holder's nested list view by id and clears it on unbind. Binding fails if the row
 * has no rv_list, and no clicks are bound here.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the nested store list.
 */
public class StoreView$ItemViewHolder$$ViewBinder<T extends StoreView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
