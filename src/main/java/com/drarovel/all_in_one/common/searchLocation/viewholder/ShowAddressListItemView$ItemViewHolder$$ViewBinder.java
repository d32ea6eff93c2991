/*
 * Binds one saved-address row of ShowAddressListItemView: it stores the address text view, and it
 * gives the row's root view a debounced tap that calls the holder's onClick.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a saved address row; a tap on it picks the address.
 */
public class ShowAddressListItemView$ItemViewHolder$$ViewBinder<T extends ShowAddressListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.txt_address = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The root view is not kept in a field, so the address text is the only reference cleared.
   */
  @Override public void unbind(T target) {
    target.txt_address = null;
  }
}
