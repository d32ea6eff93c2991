/*
 * Wires a cart row's view holder to its layout. bind looks up each required view by id, casts it
 * to the field's type and stores it on the holder. It then attaches debounced click listeners that
 * call the holder's add, remove and delete handlers. unbind clears only the view fields; the
 * listeners stay on the views. findRequiredView fails when the inflated row lacks an id, and the
 * quoted text names the field or method in the error.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a cart line's views; plus, minus and delete report the new quantity.
 */
public class GroceryCartItemView$ItemViewHolder$$ViewBinder<T extends GroceryCartItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is a scratch slot reused for every lookup; only the cast results are kept in fields.
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    target.txt_out_of_stock = finder.castView(view, R.id.txt_out_of_stock, "field 'txt_out_of_stock'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    view = finder.findRequiredView(source, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    target.add_remove_btn_group = finder.castView(view, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    // img_add has no field of its own, so it is looked up only to take a click listener and unbind
    // never clears it.
    view = finder.findRequiredView(source, R.id.img_add, "method 'onaddClick'");
    // DebouncingOnClickListener ignores further taps until the main thread has run again, so a
    // quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaddClick();
      }
    });
    // add_product is looked up a second time after being stored above, so a tap on it runs
    // onaddClick, the same handler as img_add.
    view = finder.findRequiredView(source, R.id.add_product, "method 'onaddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onaddClick();
      }
    });
    // Like img_add, img_remove is bound only for its click, which goes to OnremoveClick.
    view = finder.findRequiredView(source, R.id.img_remove, "method 'OnremoveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnremoveClick();
      }
    });
    // img_delete is both held in a field and given a click here, which calls OndeleteClick.
    view = finder.findRequiredView(source, R.id.img_delete, "method 'OndeleteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OndeleteClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound, and the click listeners are left in place.
    target.txtName = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.txt_count = null;
    target.txt_out_of_stock = null;
    target.img = null;
    target.add_product = null;
    target.img_delete = null;
    target.add_remove_btn_group = null;
  }
}
