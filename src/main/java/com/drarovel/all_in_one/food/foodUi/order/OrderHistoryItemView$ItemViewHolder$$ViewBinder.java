/*
 * Fills and clears the three text view fields of an OrderHistoryItemView.ItemViewHolder: bind
 * looks each one up by id in the source as a required view and casts it to the field's type, and
 * unbind sets all three back to null.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class OrderHistoryItemView$ItemViewHolder$$ViewBinder<T extends OrderHistoryItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.txt_restoAddress = finder.castView((View) finder.findRequiredView(source, R.id.txt_restoAddress, "field 'txt_restoAddress'"), R.id.txt_restoAddress, "field 'txt_restoAddress'");
    target.txt_drop = finder.castView((View) finder.findRequiredView(source, R.id.txt_drop, "field 'txt_drop'"), R.id.txt_drop, "field 'txt_drop'");
    target.txt_status = finder.castView((View) finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'"), R.id.txt_status, "field 'txt_status'");
  }

  @Override
  public void unbind(T target) {
    target.txt_restoAddress = null;
    target.txt_drop = null;
    target.txt_status = null;
  }
}
