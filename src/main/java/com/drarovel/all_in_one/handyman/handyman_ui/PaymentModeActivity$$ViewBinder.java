/*
 * Binds the payment mode screen's list and back button to the target's fields, and nulls them
 * again on unbind.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PaymentModeActivity$$ViewBinder<T extends PaymentModeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a missing id or a wrong view type makes the Finder throw an exception
   * that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_paymode, "field 'placeholder_paymode'");
    target.placeholder_paymode = (PlaceHolderView) finder.castView(view, R.id.placeholder_paymode, "field 'placeholder_paymode'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = (AppCompatImageButton) finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
  }

  /**
   * Mirrors bind field for field, so neither view stays referenced by the target.
   */
  @Override public void unbind(T target) {
    target.placeholder_paymode = null;
    target.back_arrow = null;
  }
}
