/*
 * Attaches the views of a grocery order row to the fields of HolderForGroceryOrder.ItemViewHolder
 * and routes taps on the row's card to its onClick. bind must run before the holder's bindModel,
 * which writes into these fields, and unbind releases them again.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class HolderForGroceryOrder$ItemViewHolder$$ViewBinder<T extends HolderForGroceryOrder.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView converts the found view to the field's declared type, so a missing or wrongly
    // typed view stops binding at once.
    view = finder.findRequiredView(source, R.id.txt_resto_name, "field 'txt_resto_name'");
    target.txt_resto_name = finder.castView(view, R.id.txt_resto_name, "field 'txt_resto_name'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'");
    target.txt_amount = finder.castView(view, R.id.txt_amount, "field 'txt_amount'");
    view = finder.findRequiredView(source, R.id.txt_order_type, "field 'txt_order_type'");
    target.txt_order_type = finder.castView(view, R.id.txt_order_type, "field 'txt_order_type'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'text_time'");
    target.text_time = finder.castView(view, R.id.text_time, "field 'text_time'");
    view = finder.findRequiredView(source, R.id.txt_product, "field 'txt_product'");
    target.txt_product = finder.castView(view, R.id.txt_product, "field 'txt_product'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'");
    target.txt_status = finder.castView(view, R.id.txt_status, "field 'txt_status'");
    view = finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'");
    target.img_resto = finder.castView(view, R.id.img_resto, "field 'img_resto'");
    view = finder.findRequiredView(source, R.id.cardView, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap opens one order, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listener set on the card in bind stays attached to
    // that view.
    target.txt_resto_name = null;
    target.txt_address = null;
    target.txt_amount = null;
    target.txt_order_type = null;
    target.text_time = null;
    target.txt_product = null;
    target.txt_status = null;
    target.img_resto = null;
  }
}
