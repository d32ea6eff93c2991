/*
 * Finds each view of a product card by id and stores it in the matching ItemViewHolder field;
 * unbind sets the same fields back to null.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds a product card's views; its clicks are set when a product is bound.
 */
public class ProductItemView$ItemViewHolder$$ViewBinder<T extends ProductItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks one of these ids, findRequiredView throws and
   * names the field from the description string. castView then casts the view to the field's
   * declared type. The layout ids and these lines must therefore change together.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'");
    target.img_remove = finder.castView(view, R.id.img_remove, "field 'img_remove'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txtQuantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
    target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
    view = finder.findRequiredView(source, R.id.buy_once, "field 'buy_once'");
    target.buy_once = finder.castView(view, R.id.buy_once, "field 'buy_once'");
    // The add/remove container and the card root are bound only as fields; no click listener is
    // attached here.
    view = finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'");
    target.llout_add_remove = finder.castView(view, R.id.llout_add_remove, "field 'llout_add_remove'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Clears the same ten fields that bind sets, so the holder no longer references the card's
   * views. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.img = null;
    target.img_add = null;
    target.img_remove = null;
    target.txtName = null;
    target.txtQuantity = null;
    target.txtAmount = null;
    target.txt_count = null;
    target.buy_once = null;
    target.llout_add_remove = null;
    target.root = null;
  }
}
