/*
 * Binds the OTP-for-login screen's number label, OTP field and button to the activity's fields,
 * and the Finder fails when a view is missing. bind attaches no listeners, and unbind nulls all
 * three fields.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class VerifyOtpForLogin$$ViewBinder<T extends VerifyOtpForLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_otp_number_phone = finder.castView(finder.findRequiredView(source, R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'"), R.id.txt_otp_number_phone, "field 'txt_otp_number_phone'");
    target.edt_reg_otp = finder.castView(finder.findRequiredView(source, R.id.edt_reg_otp, "field 'edt_reg_otp'"), R.id.edt_reg_otp, "field 'edt_reg_otp'");
    target.btn_otp_screen = finder.castView(finder.findRequiredView(source, R.id.btn_otp_screen, "field 'btn_otp_screen'"), R.id.btn_otp_screen, "field 'btn_otp_screen'");
  }

  @Override public void unbind(T target) {
    target.txt_otp_number_phone = null;
    target.edt_reg_otp = null;
    target.btn_otp_screen = null;
  }
}
