/*
 * Connects a cart line's seven views to ItemViewHolder fields by id and routes the add, remove and
 * delete image taps to the holder's onaddClick, OnremoveClick and OnDeleteClick, each through a
 * debouncing listener.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a cart line's views and its plus, minus and delete buttons.
 */
public class CartItemView$ItemViewHolder$$ViewBinder<T extends CartItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException naming the field when its id is absent from
    // the inflated row, and castView fails on a view of the wrong type, so the row layout must
    // keep all seven ids with matching view types.
    target.img_resto = finder.castView(finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
    target.dish_type = finder.castView(finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'"), R.id.dish_type, "field 'dish_type'");
    target.item_name = finder.castView(finder.findRequiredView(source, R.id.item_name, "field 'item_name'"), R.id.item_name, "field 'item_name'");
    target.item_price = finder.castView(finder.findRequiredView(source, R.id.item_price, "field 'item_price'"), R.id.item_price, "field 'item_price'");
    target.txt_out_of_stock = finder.castView(finder.findRequiredView(source, R.id.txt_out_of_stock, "field 'txt_out_of_stock'"), R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    target.item_total = finder.castView(finder.findRequiredView(source, R.id.item_total, "field 'item_total'"), R.id.item_total, "field 'item_total'");
    target.txt_customization = finder.castView(finder.findRequiredView(source, R.id.txt_customization, "field 'txt_customization'"), R.id.txt_customization, "field 'txt_customization'");
    // The local view is reused for each button; the listener stays on the button it was set on, so
    // reassigning view loses nothing.
    view = finder.findRequiredView(source, R.id.img_add, "method 'onaddClick'");
    // Debouncing drops a tap that arrives before the previous one is handled, so a rapid double
    // tap on plus calls onaddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onaddClick();
      }
    });
    // Same debouncing for minus: a quick second tap does not call OnremoveClick again.
    view = finder.findRequiredView(source, R.id.img_remove, "method 'OnremoveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnremoveClick();
      }
    });
    // Delete is debounced too, so a double tap calls OnDeleteClick once for the line.
    view = finder.findRequiredView(source, R.id.img_delete, "method 'OnDeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnDeleteClick();
      }
    });
  }

  /**
   * Clears only the seven view fields; the three click listeners remain on their views and still
   * hold the holder.
   */
  @Override public void unbind(T target) {
    target.img_resto = null;
    target.dish_type = null;
    target.item_name = null;
    target.item_price = null;
    target.txt_out_of_stock = null;
    target.item_total = null;
    target.txt_customization = null;
  }
}
