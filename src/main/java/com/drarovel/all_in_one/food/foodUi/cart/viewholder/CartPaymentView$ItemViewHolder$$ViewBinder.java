/*
 * Finds the required R.id.rv_list view, fails if it is absent, and stores it as a RecyclerView in
 * the holder's rv_list; unbind sets that field back to null.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class CartPaymentView$ItemViewHolder$$ViewBinder<T extends CartPaymentView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
  }

  @Override
  public void unbind(T target) {
    target.rv_list = null;
  }
}
