/*
 * Binds ten views of the trip details screen to the target's fields by resource id and releases
 * them on unbind. bind asks the Finder to look up each id in source, casts the view it finds to
 * the field's declared type and stores it in the target. unbind sets the same fields back to null.
 * bind has to run before the target touches any of these fields, and after unbind every one of
 * them is null again.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HandyManSpecificTripDetails$$ViewBinder<T extends HandyManSpecificTripDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. With ButterKnife, a missing id or a view of another type ends
   * binding with an exception that quotes the field description, so layout ids and field types
   * must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segment_name, "field 'segment_name'");
    target.segment_name = (TextView) finder.castView(view, R.id.segment_name, "field 'segment_name'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = (TextView) finder.castView(view, R.id.order_status, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.otp_text, "field 'otp_text'");
    target.otp_text = (TextView) finder.castView(view, R.id.otp_text, "field 'otp_text'");
    view = finder.findRequiredView(source, R.id.otp_text_value, "field 'otp_text_value'");
    target.otp_text_value = (TextView) finder.castView(view, R.id.otp_text_value, "field 'otp_text_value'");
    view = finder.findRequiredView(source, R.id.otp_info_text, "field 'otp_info_text'");
    target.otp_info_text = (TextView) finder.castView(view, R.id.otp_info_text, "field 'otp_info_text'");
    view = finder.findRequiredView(source, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
    target.placeholder_payment_summary = (PlaceHolderView) finder.castView(view, R.id.placeholder_payment_summary, "field 'placeholder_payment_summary'");
    view = finder.findRequiredView(source, R.id.cancel_lout, "field 'cancel_lout'");
    target.cancel_lout = (LinearLayout) finder.castView(view, R.id.cancel_lout, "field 'cancel_lout'");
    view = finder.findRequiredView(source, R.id.llout_pay, "field 'llout_pay'");
    target.llout_pay = (LinearLayout) finder.castView(view, R.id.llout_pay, "field 'llout_pay'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
    target.back_arrow = (AppCompatImageButton) finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
    view = finder.findRequiredView(source, R.id.view_details_lout, "field 'view_details_lout'");
    target.view_details_lout = (LinearLayout) finder.castView(view, R.id.view_details_lout, "field 'view_details_lout'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer holds the views; a field added to
   * bind belongs here too.
   */
  @Override public void unbind(T target) {
    target.segment_name = null;
    target.order_status = null;
    target.otp_text = null;
    target.otp_text_value = null;
    target.otp_info_text = null;
    target.placeholder_payment_summary = null;
    target.cancel_lout = null;
    target.llout_pay = null;
    target.back_arrow = null;
    target.view_details_lout = null;
  }
}
