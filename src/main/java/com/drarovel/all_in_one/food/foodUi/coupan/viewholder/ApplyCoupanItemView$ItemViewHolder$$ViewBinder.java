/*
 * Wires one coupon row: it binds the description and code text views and puts a debounced click
 * listener on the apply view that calls the holder's onClick. A missing id makes bind fail with a
 * message naming the field or method. unbind clears the two text fields but leaves the click
 * listener on the view.
 */
package com.drarovel.all_in_one.food.foodUi.coupan.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class ApplyCoupanItemView$ItemViewHolder$$ViewBinder<T extends ApplyCoupanItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.txt_description, "field 'txt_description'");
        target.txt_description = (TextView) finder.castView(view, R.id.txt_description, "field 'txt_description'");
        view = finder.findRequiredView(source, R.id.txt_code, "field 'txt_code'");
        target.txt_code = (TextView) finder.castView(view, R.id.txt_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.txt_apply, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {

          target.onClick();

        }
      });
  }
  @Override  public void unbind(T target) {
        target.txt_description = null;
        target.txt_code = null;
    }
}
