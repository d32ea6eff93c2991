/*
 * Assigns the customisation row holder's ten views by id from the source. These are the same
 * image, type, name, price, add button and counter views as a menu row, plus dish_option. Every
 * lookup is required, and no click listener is attached, so taps on this row are not routed here.
 * unbind nulls all ten fields.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds a stored customisation row's views.
 */
public class FoodVariantItemView$FoodProductsViewHolder$$ViewBinder<T extends FoodVariantItemView.FoodProductsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the ten ids is missing from the inflated layout, binding stops at that lookup with
   * the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.img_resto = finder.castView(finder.findRequiredView(source, R.id.img_resto, "field 'img_resto'"), R.id.img_resto, "field 'img_resto'");
    target.dish_type = finder.castView(finder.findRequiredView(source, R.id.dish_type, "field 'dish_type'"), R.id.dish_type, "field 'dish_type'");
    target.dish_name = finder.castView(finder.findRequiredView(source, R.id.dish_name, "field 'dish_name'"), R.id.dish_name, "field 'dish_name'");
    target.dish_price = finder.castView(finder.findRequiredView(source, R.id.dish_price, "field 'dish_price'"), R.id.dish_price, "field 'dish_price'");
    target.add_product = finder.castView(finder.findRequiredView(source, R.id.add_product, "field 'add_product'"), R.id.add_product, "field 'add_product'");
    target.img_remove = finder.castView(finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'"), R.id.img_remove, "field 'img_remove'");
    target.txt_count = finder.castView(finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'"), R.id.txt_count, "field 'txt_count'");
    target.llout_add_remove = finder.castView(finder.findRequiredView(source, R.id.llout_add_remove, "field 'llout_add_remove'"), R.id.llout_add_remove, "field 'llout_add_remove'");
    target.dish_option = finder.castView(finder.findRequiredView(source, R.id.dish_option, "field 'dish_option'"), R.id.dish_option, "field 'dish_option'");
    target.img_add = finder.castView(finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
  }

  /**
   * Clears every field bind assigned, including dish_option.
   */
  @Override public void unbind(T target) {
    target.img_resto = null;
    target.dish_type = null;
    target.dish_name = null;
    target.dish_price = null;
    target.add_product = null;
    target.img_remove = null;
    target.txt_count = null;
    target.llout_add_remove = null;
    target.dish_option = null;
    target.img_add = null;
  }
}
