/*
 * Finds the view R.id.slider in the holder's layout and stores it in the holder's slider field,
 * failing when the id is absent; unbind clears that field.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the banner slider.
 */
public class GroceryMainBannerHolder$ItemViewHolder$$ViewBinder<T extends GroceryMainBannerHolder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
  }

  @Override
  public void unbind(T target) {
    target.slider = null;
  }
}
