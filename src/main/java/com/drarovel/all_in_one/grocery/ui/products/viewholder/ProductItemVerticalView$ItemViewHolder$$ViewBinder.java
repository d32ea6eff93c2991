/*
 * Finds each view of a vertical product row by id and stores it in the matching ItemViewHolder
 * field; unbind clears the same nine fields.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds a product row's views; its clicks are set when a product is bound.
 */
public class ProductItemVerticalView$ItemViewHolder$$ViewBinder<T extends ProductItemVerticalView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. A missing id makes findRequiredView throw with the field named in the
   * description. A view whose type differs from the field's makes castView fail, so layout and
   * fields must stay in step.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    // The add button and the add/remove group are bound only as fields; their click behaviour is
    // set elsewhere.
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    target.add_remove_btn_group = finder.castView(view, R.id.add_remove_btn_group, "field 'add_remove_btn_group'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
  }

  /**
   * Nulls the nine fields set in bind, so the holder stops referencing the row's views.
   */
  @Override
  public void unbind(T target) {
    target.img = null;
    target.txtName = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.add_product = null;
    target.img_add = null;
    target.add_remove_btn_group = null;
    target.txt_count = null;
    target.img_remove = null;
  }
}
