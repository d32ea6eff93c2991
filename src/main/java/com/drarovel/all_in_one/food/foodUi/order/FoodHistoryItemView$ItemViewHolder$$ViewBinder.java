/*
 * Binds the four views of an order-item row into an ItemViewHolder: bind finds each id in the
 * source view and casts it into the matching field, and unbind clears those fields again.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FoodHistoryItemView$ItemViewHolder$$ViewBinder<T extends FoodHistoryItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the row layout must contain all four ids
    // for binding to succeed.
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txtOption, "field 'txtOption'");
    target.txtOption = finder.castView(view, R.id.txtOption, "field 'txtOption'");
    view = finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'");
    target.dish_type = finder.castView(view, R.id.dish_type, "field 'dish_type'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so bindModel must not run on the holder until bind runs
    // again.
    target.txtName = null;
    target.txtAmount = null;
    target.txtOption = null;
    target.dish_type = null;
  }
}
