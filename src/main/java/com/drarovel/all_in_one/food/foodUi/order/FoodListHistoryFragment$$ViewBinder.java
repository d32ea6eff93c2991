/*
 * Assigns the order history fragment's list, empty-state text and swipe-refresh layout by id from
 * the source. Each lookup is required, so a missing id fails at bind time with the field named in
 * the message. No listeners are attached here.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the order list, its empty text and its pull-to-refresh layout.
 */
public class FoodListHistoryFragment$$ViewBinder<T extends FoodListHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_list = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.tvNoRecordFound = finder.castView(finder.findRequiredView(source, R.id.tvNoRecordFound, "field 'tvNoRecordFound'"), R.id.tvNoRecordFound, "field 'tvNoRecordFound'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears exactly the three fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.rv_list = null;
    target.tvNoRecordFound = null;
    target.swipeRefreshLayout = null;
  }
}
