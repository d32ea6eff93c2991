/*
 * Connects the signup activity's view fields to the widgets in its inflated layout, and later
 * releases them. bind looks up each view by resource id through the finder, treats every one as
 * required and casts it to the field's declared type. unbind sets the same fields back to null, so
 * the activity no longer holds those widgets. bind must run after the layout has been set, because
 * every lookup is made against the source it is given.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Generic over the activity type, so a subclass of SignUpScreenActivity can use this binder too.
 * The fields are written directly, so they cannot be private in the activity.
 */
public class SignUpScreenActivity$$ViewBinder<T extends SignUpScreenActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds a view by id and casts it into the matching field. The quoted label
     * only names the field in the error raised when a required view is missing or has the wrong
     * type. The country code picker is not bound here; the activity looks it up itself with
     * findViewById.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.your_first_name_edit, "field 'your_first_name_edit'");
        target.your_first_name_edit = finder.castView(view, R.id.your_first_name_edit, "field 'your_first_name_edit'");
        view = finder.findRequiredView(source, R.id.your_last_name_edit, "field 'your_last_name_edit'");
        target.your_last_name_edit = finder.castView(view, R.id.your_last_name_edit, "field 'your_last_name_edit'");
        view = finder.findRequiredView(source, R.id.email_edttt, "field 'email_edttt'");
        target.email_edttt = finder.castView(view, R.id.email_edttt, "field 'email_edttt'");
        view = finder.findRequiredView(source, R.id.edt_pass_signup, "field 'edt_pass_signup'");
        target.edt_pass_signup = finder.castView(view, R.id.edt_pass_signup, "field 'edt_pass_signup'");
        view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
        target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
        view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
        target.driver_image = finder.castView(view, R.id.driver_image, "field 'driver_image'");
        view = finder.findRequiredView(source, R.id.ivDriverImage, "field 'ivDriverImage'");
        target.ivDriverImage = finder.castView(view, R.id.ivDriverImage, "field 'ivDriverImage'");
        // The gender and smoker groups are required even when the config hides their sections.
        // Hiding only sets GONE, so the ids must still exist in the layout.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
        target.llShowGenderLayout = finder.castView(view, R.id.llShowGenderLayout, "field 'llShowGenderLayout'");
        view = finder.findRequiredView(source, R.id.smoker_radio_group, "field 'smokerRadioGroup'");
        target.smokerRadioGroup = finder.castView(view, R.id.smoker_radio_group, "field 'smokerRadioGroup'");
        view = finder.findRequiredView(source, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
        target.llShowSmokerLayout = finder.castView(view, R.id.llShowSmokerLayout, "field 'llShowSmokerLayout'");
        view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
        target.edt_enter_phone = finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
        view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
        target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
        view = finder.findRequiredView(source, R.id.edt_referral_code, "field 'edt_referral_code'");
        target.edt_referral_code = finder.castView(view, R.id.edt_referral_code, "field 'edt_referral_code'");

    }

    /**
     * Clears exactly the fields that bind sets, in the same order. Any field added to bind needs a
     * matching null here.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.your_first_name_edit = null;
        target.your_last_name_edit = null;
        target.email_edttt = null;
        target.edt_pass_signup = null;
        target.llRegister = null;
        target.driver_image = null;
        target.ivDriverImage = null;
        target.radioGroup = null;
        target.llShowGenderLayout = null;
        target.smokerRadioGroup = null;
        target.llShowSmokerLayout = null;
        target.edt_enter_phone = null;
        target.llLogin = null;
        target.edt_referral_code = null;
    }
}
