/*
 * Sets CartActivity's three view fields from the inflated screen, hooks the place-order button,
 * and clears those fields again on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the cart screen's views; the place-order button runs OnClick.
 */
public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the layout, and castView fails when the
    // view's type doesn't match the field, so these ids and types must stay in step with the cart
    // layout.
    target.rv_cart = finder.castView(finder.findRequiredView(source, R.id.rv_cart, "field 'rv_cart'"), R.id.rv_cart, "field 'rv_cart'");
    target.txt_address = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
    target.txt_delivery_time = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_time, "field 'txt_delivery_time'"), R.id.txt_delivery_time, "field 'txt_delivery_time'");
    view = finder.findRequiredView(source, R.id.btn_place_order, "method 'OnClick'");
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  /**
   * Only the three fields are cleared; the button keeps its listener, which still holds the
   * activity.
   */
  @Override public void unbind(T target) {
    target.rv_cart = null;
    target.txt_address = null;
    target.txt_delivery_time = null;
  }
}
