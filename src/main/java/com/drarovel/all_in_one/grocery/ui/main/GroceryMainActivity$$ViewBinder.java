/*
 * Looks up the grocery home screen's eight views by id, casts them and stores them on the
 * activity. It then sends a debounced tap on llout_selectAddress to the activity's onClick. unbind
 * sets the eight fields to null, but the listener stays on its view.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the grocery home's views; the address row picks another address.
 */
public class GroceryMainActivity$$ViewBinder<T extends GroceryMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; only the cast results are kept.
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.llout_search, "field 'llout_search'");
    target.llout_search = finder.castView(view, R.id.llout_search, "field 'llout_search'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // findRequiredView fails if the layout lacks the id, so every id bound here must exist in the
    // activity's layout.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
    target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
    view = finder.findRequiredView(source, R.id.llout_viewCart, "field 'llout_viewCart'");
    target.llout_viewCart = finder.castView(view, R.id.llout_viewCart, "field 'llout_viewCart'");
    view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txt_quantity'");
    target.txt_quantity = finder.castView(view, R.id.txt_quantity, "field 'txt_quantity'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txt_price'");
    target.txt_price = finder.castView(view, R.id.txt_price, "field 'txt_price'");
    view = finder.findRequiredView(source, R.id.btn_cart, "field 'btn_cart'");
    target.btn_cart = finder.castView(view, R.id.btn_cart, "field 'btn_cart'");
    // llout_selectAddress has no field; it is looked up only to take the click.
    view = finder.findRequiredView(source, R.id.llout_selectAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code that still reads these fields finds null.
    target.rv_list = null;
    target.llout_search = null;
    target.txt_address = null;
    target.progress_bar = null;
    target.llout_viewCart = null;
    target.txt_quantity = null;
    target.txt_price = null;
    target.btn_cart = null;
  }
}
