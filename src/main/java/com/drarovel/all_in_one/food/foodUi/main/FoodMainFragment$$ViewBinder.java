/*
 * Assigns FoodMainFragment's list, search container, address line and progress bar by id from the
 * given source, and each lookup is required. The address view doubles as the tap target for the
 * fragment's onClick. unbind clears the same fields.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the feed fragment's views; a tap on the address line opens the address picker.
 */
public class FoodMainFragment$$ViewBinder<T extends FoodMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.llout_search = finder.castView(finder.findRequiredView(source, R.id.llout_search, "field 'llout_search'"), R.id.llout_search, "field 'llout_search'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address' and method 'onClick'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    // Wrapped in ButterKnife's debouncing listener so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progress_bar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
  }

  /**
   * Nulls each field that bind set, so the fragment does not go on holding these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rv_list = null;
    target.llout_search = null;
    target.txt_address = null;
    target.progress_bar = null;
  }
}
