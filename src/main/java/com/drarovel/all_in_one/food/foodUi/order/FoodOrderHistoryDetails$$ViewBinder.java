/*
 * Assigns the order details screen's list, order number text and cancel and tracking buttons by id
 * from the source. All four lookups are required, so a missing id fails at bind time. No click
 * listeners are attached here.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the order details list, the order number and the cancel and tracking buttons.
 */
public class FoodOrderHistoryDetails$$ViewBinder<T extends FoodOrderHistoryDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_orderDetails = finder.castView(finder.findRequiredView(source, R.id.rv_orderDetails, "field 'rv_orderDetails'"), R.id.rv_orderDetails, "field 'rv_orderDetails'");
    target.cancel_trip_btn = finder.castView(finder.findRequiredView(source, R.id.cancel_trip_btn, "field 'cancel_trip_btn'"), R.id.cancel_trip_btn, "field 'cancel_trip_btn'");
    target.order_no = finder.castView(finder.findRequiredView(source, R.id.order_no, "field 'order_no'"), R.id.order_no, "field 'order_no'");
    target.tracking_btn = finder.castView(finder.findRequiredView(source, R.id.tracking_btn, "field 'tracking_btn'"), R.id.tracking_btn, "field 'tracking_btn'");
  }

  /**
   * Nulls the same four fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.rv_orderDetails = null;
    target.cancel_trip_btn = null;
    target.order_no = null;
    target.tracking_btn = null;
  }
}
