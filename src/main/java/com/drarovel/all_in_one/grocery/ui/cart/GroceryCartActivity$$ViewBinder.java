/*
 * ButterKnife binder for the cart screen. bind casts three required views into the target's fields
 * and wires a debounced click from btn_place_order to target.OnClick(). unbind nulls the three
 * fields.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the cart's views; the place-order button runs the checks and orders.
 */
public class GroceryCartActivity$$ViewBinder<T extends GroceryCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_cart, "field 'rv_cart'");
    target.rv_cart = finder.castView(view, R.id.rv_cart, "field 'rv_cart'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txt_change'");
    target.txt_change = finder.castView(view, R.id.txt_change, "field 'txt_change'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // The button is not stored on the target; it is found only to attach the click, and bind fails
    // if the layout has no btn_place_order.
    view = finder.findRequiredView(source, R.id.btn_place_order, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_cart = null;
    target.txt_change = null;
    target.txt_address = null;
  }
}
