/*
 * Binds FoodMainDescriptionActivity's widget fields and click handlers in bind, and clears the
 * same fields in unbind. Each lookup searches source, so the layout must already be inflated there
 * when bind runs. Clicks reach the activity through two debouncing listeners: the cart bar calls
 * onClick and the back view calls onBackClick.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Fills the activity's view fields from the layout by their R.id ids and wires the cart bar and
 * back clicks. findRequiredView throws with the given description when an id is absent, so every
 * listed view must exist in the layout.
 */
public class FoodMainDescriptionActivity$$ViewBinder<T extends FoodMainDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view, casts it to its field's type and stores it on target. castView throws with
   * the given description when the found view has another type, so a layout change that swaps a
   * widget class fails here, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeToRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToRefresh, "field 'swipeToRefresh'"), R.id.swipeToRefresh, "field 'swipeToRefresh'");
    target.rv_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.rv_customization = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_customization, "field 'rv_customization'"), R.id.rv_customization, "field 'rv_customization'");
    target.rv_customization2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_customization2, "field 'rv_customization2'"), R.id.rv_customization2, "field 'rv_customization2'");
    target.txt_itemCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_itemCount, "field 'txt_itemCount'"), R.id.txt_itemCount, "field 'txt_itemCount'");
    target.txt_total = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'"), R.id.txt_total, "field 'txt_total'");
    View view;
    // The cart bar is found once and used both for the field and for its click listener, so its
    // description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.llout_viewCart, "field 'llout_viewCart' and method 'onClick'");
    target.llout_viewCart = (LinearLayout) finder.castView(view, R.id.llout_viewCart, "field 'llout_viewCart'");
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so fast
    // repeated taps on the cart bar run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bg_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bg_img, "field 'bg_img'"), R.id.bg_img, "field 'bg_img'");
    target.btn_menu = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_menu, "field 'btn_menu'"), R.id.btn_menu, "field 'btn_menu'");
    target.bottom_sheet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_sheet'"), R.id.bottom_sheet, "field 'bottom_sheet'");
    target.bottom_sheet2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet2, "field 'bottom_sheet2'"), R.id.bottom_sheet2, "field 'bottom_sheet2'");
    target.add_variant = (Button) finder.castView((View) finder.findRequiredView(source, R.id.add_variant, "field 'add_variant'"), R.id.add_variant, "field 'add_variant'");
    target.add_new_variant = (Button) finder.castView((View) finder.findRequiredView(source, R.id.add_new_variant, "field 'add_new_variant'"), R.id.add_new_variant, "field 'add_new_variant'");
    target.img_remove = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.img_remove, "field 'img_remove'"), R.id.img_remove, "field 'img_remove'");
    target.img_add = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
    target.close_bottomsheet = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.close_bottomsheet, "field 'close_bottomsheet'"), R.id.close_bottomsheet, "field 'close_bottomsheet'");
    target.close_bottomsheet2 = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.close_bottomsheet2, "field 'close_bottomsheet2'"), R.id.close_bottomsheet2, "field 'close_bottomsheet2'");
    target.txt_product = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_product, "field 'txt_product'"), R.id.txt_product, "field 'txt_product'");
    target.tvNoProductFound = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoProductFound, "field 'tvNoProductFound'"), R.id.tvNoProductFound, "field 'tvNoProductFound'");
    target.txt_product_option = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_product_option, "field 'txt_product_option'"), R.id.txt_product_option, "field 'txt_product_option'");
    target.txt_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'"), R.id.txt_count, "field 'txt_count'");
    // bg is used as a plain View, so no cast is needed.
    target.bg = (View) finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // The back view gets a click listener only and is not kept in a field, so unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Nulls every field that bind filled. The click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.swipeToRefresh = null;
    target.rv_list = null;
    target.rv_customization = null;
    target.rv_customization2 = null;
    target.txt_itemCount = null;
    target.txt_total = null;
    target.llout_viewCart = null;
    target.bg_img = null;
    target.btn_menu = null;
    target.bottom_sheet = null;
    target.bottom_sheet2 = null;
    target.add_variant = null;
    target.add_new_variant = null;
    target.img_remove = null;
    target.img_add = null;
    target.close_bottomsheet = null;
    target.close_bottomsheet2 = null;
    target.txt_product = null;
    target.tvNoProductFound = null;
    target.txt_product_option = null;
    target.txt_count = null;
    target.bg = null;
  }
}
