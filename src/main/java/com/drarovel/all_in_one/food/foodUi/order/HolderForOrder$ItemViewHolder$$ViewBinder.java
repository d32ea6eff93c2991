/*
 * Assigns an order row holder's eight display views by id, all required, and attaches the holder's
 * onClick to the card view through a debouncing listener. The card is looked up only to attach the
 * listener and is never stored in a field. So unbind clears the eight fields and leaves the
 * listener on the view.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds an order row's views; a tap on the card opens the order.
 */
public class HolderForOrder$ItemViewHolder$$ViewBinder<T extends HolderForOrder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.text_time = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'text_time'"), R.id.text_time, "field 'text_time'");
    target.txt_order_type = finder.castView(finder.findRequiredView(source, R.id.txt_order_type, "field 'txt_order_type'"), R.id.txt_order_type, "field 'txt_order_type'");
    target.txt_address = finder.castView(finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
    target.txt_amount = finder.castView(finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'"), R.id.txt_amount, "field 'txt_amount'");
    target.txt_product = finder.castView(finder.findRequiredView(source, R.id.txt_product, "field 'txt_product'"), R.id.txt_product, "field 'txt_product'");
    target.img_resto = finder.castView(finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
    target.txt_resto_name = finder.castView(finder.findRequiredView(source, R.id.txt_resto_name, "field 'txt_resto_name'"), R.id.txt_resto_name, "field 'txt_resto_name'");
    target.txt_status = finder.castView(finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'"), R.id.txt_status, "field 'txt_status'");
    // The description names only the method because cardView has no field. The text appears in the
    // error when the id is missing.
    view = finder.findRequiredView(source, R.id.cardView, "method 'onClick'");
    // Debouncing turns a burst of taps on the card into a single onClick, so the order is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text_time = null;
    target.txt_order_type = null;
    target.txt_address = null;
    target.txt_amount = null;
    target.txt_product = null;
    target.img_resto = null;
    target.txt_resto_name = null;
    target.txt_status = null;
  }
}
