/*
 * Looks up a store row's six views by id, casts each to its field's type and stores it on the
 * holder. It then sends a debounced tap on the list view to the holder's onClick. unbind clears
 * the six fields but leaves the listener in place.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a store row's views; a tap on the row opens the store.
 */
public class StoreItemView$ItemViewHolder$$ViewBinder<T extends StoreItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws at bind time, and the quoted text names the field.
    view = finder.findRequiredView(source, R.id.txt_store, "field 'txt_store'");
    target.txt_store = finder.castView(view, R.id.txt_store, "field 'txt_store'");
    view = finder.findRequiredView(source, R.id.txt_store_rating, "field 'txt_store_rating'");
    target.txt_store_rating = finder.castView(view, R.id.txt_store_rating, "field 'txt_store_rating'");
    view = finder.findRequiredView(source, R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
    target.txt_delivery_distance = finder.castView(view, R.id.txt_delivery_distance, "field 'txt_delivery_distance'");
    view = finder.findRequiredView(source, R.id.txt_store_style, "field 'txt_store_style'");
    target.txt_store_style = finder.castView(view, R.id.txt_store_style, "field 'txt_store_style'");
    view = finder.findRequiredView(source, R.id.img_store, "field 'img_store'");
    target.img_store = finder.castView(view, R.id.img_store, "field 'img_store'");
    view = finder.findRequiredView(source, R.id.card_rating, "field 'card_rating'");
    target.card_rating = finder.castView(view, R.id.card_rating, "field 'card_rating'");
    // The click target, list, is not kept in a field, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in bind order, which releases the row's views from the holder.
    target.txt_store = null;
    target.txt_store_rating = null;
    target.txt_delivery_distance = null;
    target.txt_store_style = null;
    target.img_store = null;
    target.card_rating = null;
  }
}
