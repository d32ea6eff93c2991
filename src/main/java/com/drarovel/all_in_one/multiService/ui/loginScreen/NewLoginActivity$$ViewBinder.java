/*
 * Binds the login screen's ten views to the activity's fields and clears them again. bind looks up
 * each resource id in source through the Finder and casts the view to the field's type. The Finder
 * fails when a view is missing or of the wrong kind. unbind sets the same ten fields back to null,
 * so the activity must not read them after unbind.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text passed to both Finder calls only names the field in the error raised when
    // the view cannot be found or cast.
    target.llBack = finder.castView(finder.findRequiredView(source, R.id.llBack, "field 'llBack'"), R.id.llBack, "field 'llBack'");
    target.edt_phone_login = finder.castView(finder.findRequiredView(source, R.id.edt_phone_login, "field 'edt_phone_login'"), R.id.edt_phone_login, "field 'edt_phone_login'");
    target.llPassword = finder.castView(finder.findRequiredView(source, R.id.llPassword, "field 'llPassword'"), R.id.llPassword, "field 'llPassword'");
    target.tvPassword = finder.castView(finder.findRequiredView(source, R.id.tvPassword, "field 'tvPassword'"), R.id.tvPassword, "field 'tvPassword'");
    target.edt_pass_login = finder.castView(finder.findRequiredView(source, R.id.edt_pass_login, "field 'edt_pass_login'"), R.id.edt_pass_login, "field 'edt_pass_login'");
    target.forgot_password = finder.castView(finder.findRequiredView(source, R.id.forgot_password, "field 'forgot_password'"), R.id.forgot_password, "field 'forgot_password'");
    target.login_btn = finder.castView(finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'"), R.id.login_btn, "field 'login_btn'");
    target.btnLoginWithOtp = finder.castView(finder.findRequiredView(source, R.id.btnLoginWithOtp, "field 'btnLoginWithOtp'"), R.id.btnLoginWithOtp, "field 'btnLoginWithOtp'");
    target.btnLoginDemo = finder.castView(finder.findRequiredView(source, R.id.btnLoginDemo, "field 'btnLoginDemo'"), R.id.btnLoginDemo, "field 'btnLoginDemo'");
    target.signup_btn = finder.castView(finder.findRequiredView(source, R.id.signup_btn, "field 'signup_btn'"), R.id.signup_btn, "field 'signup_btn'");
  }

  /**
   * Only the fields are cleared, because bind attached no listeners and there is nothing else to
   * undo.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.edt_phone_login = null;
    target.llPassword = null;
    target.tvPassword = null;
    target.edt_pass_login = null;
    target.forgot_password = null;
    target.login_btn = null;
    target.btnLoginWithOtp = null;
    target.btnLoginDemo = null;
    target.signup_btn = null;
  }
}
