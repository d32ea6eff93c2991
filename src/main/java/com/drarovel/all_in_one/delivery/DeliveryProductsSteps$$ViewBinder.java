/*
 * Each required view is looked up by id, cast to its field type and stored on the target. A
 * missing id makes findRequiredView fail with the quoted description instead of leaving a null
 * field. The Continue button is not kept in a field. It only gets a debounced listener, so a quick
 * double tap calls onNextScreen once.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the drop list, the movers counter and its buttons of DeliveryProductsSteps, and routes the
 * Continue button to onNextScreen.
 */
public class DeliveryProductsSteps$$ViewBinder<T extends DeliveryProductsSteps> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeHolderView, "field 'placeHolderView'");
    target.placeHolderView = finder.castView(view, R.id.placeHolderView, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.ll_frame, "field 'll_frame'");
    target.ll_frame = finder.castView(view, R.id.ll_frame, "field 'll_frame'");
    view = finder.findRequiredView(source, R.id.tv_additional_cost, "field 'tv_additional_cost'");
    target.tv_additional_cost = finder.castView(view, R.id.tv_additional_cost, "field 'tv_additional_cost'");
    view = finder.findRequiredView(source, R.id.imgDecreaseMover, "field 'imgDecreaseMover'");
    target.imgDecreaseMover = finder.castView(view, R.id.imgDecreaseMover, "field 'imgDecreaseMover'");
    view = finder.findRequiredView(source, R.id.imgIncreaseMover, "field 'imgIncreaseMover'");
    target.imgIncreaseMover = finder.castView(view, R.id.imgIncreaseMover, "field 'imgIncreaseMover'");
    view = finder.findRequiredView(source, R.id.tvMover, "field 'tvMover'");
    target.tvMover = finder.castView(view, R.id.tvMover, "field 'tvMover'");
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'onNextScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextScreen();
        }
      });
  }

  /**
   * Nulls the six fields that bind set, so the target holds no views once it is unbound, while the
   * Continue listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.placeHolderView = null;
    target.ll_frame = null;
    target.tv_additional_cost = null;
    target.imgDecreaseMover = null;
    target.imgIncreaseMover = null;
    target.tvMover = null;
  }
}
