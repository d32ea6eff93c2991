/*
 * Finds the restaurant search screen's search field and result list by id in the source, each
 * required, and clears both fields on unbind.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the search field and the result list.
 */
public class SearchRestoActivity$$ViewBinder<T extends SearchRestoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.search_view = finder.castView(finder.findRequiredView(source, R.id.search_view, "field 'search_view'"), R.id.search_view, "field 'search_view'");
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
  }

  /**
   * Releases both view references that bind set.
   */
  @Override public void unbind(T target) {
    target.search_view = null;
    target.rv_list = null;
  }
}
