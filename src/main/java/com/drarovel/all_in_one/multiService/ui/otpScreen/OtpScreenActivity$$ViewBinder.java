/*
 * Binds the OTP screen's phone-number label and OTP entry field to the activity, and wires three
 * views to its onChangeVerifyData, onResendOtp and onClickCheckOtp handlers. Each click goes
 * through DebouncingOnClickListener, so a rapid double tap calls its handler once.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

public class OtpScreenActivity$$ViewBinder<T extends OtpScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'"), R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.edit_verify_otp = finder.castView(finder.findRequiredView(source, R.id.edit_verify_otp, "field 'edit_verify_otp'"), R.id.edit_verify_otp, "field 'edit_verify_otp'");
    // The view variable is reused for each listener, because these three views are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.onChangeVerifyData, "method 'onChangeVerifyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeVerifyData();
      }
    });
    view = finder.findRequiredView(source, R.id.onResendOtp, "method 'onResendOtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResendOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.onClickCheckOtp, "method 'onClickCheckOtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCheckOtp();
      }
    });
  }

  /**
   * Only the two fields are cleared, and the three click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvPhoneNumber = null;
    target.edit_verify_otp = null;
  }
}
