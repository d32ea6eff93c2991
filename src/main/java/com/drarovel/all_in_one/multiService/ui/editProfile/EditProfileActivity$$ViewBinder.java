/*
 * Binds the nine view fields of EditProfileActivity in bind: the first name, last name, e-mail and
 * phone inputs, the ll_register button, an image view and a card, the country code picker, and
 * llBack. unbind sets each of them back to null.
 */
package com.drarovel.all_in_one.multiService.ui.editProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.hbb20.CountryCodePicker;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the layout lacks the id, naming the field, so a missing view fails at
    // bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    target.your_first_name_edit = (EditText) finder.castView(view, R.id.your_first_name_edit, "field 'your_first_name_edit'");
    view = finder.findRequiredView(source, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    target.your_last_name_edit = (EditText) finder.castView(view, R.id.your_last_name_edit, "field 'your_last_name_edit'");
    view = finder.findRequiredView(source, R.id.email_edttt, "field 'email_edttt'");
    target.email_edttt = (EditText) finder.castView(view, R.id.email_edttt, "field 'email_edttt'");
    view = finder.findRequiredView(source, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    target.edt_enter_phone = (EditText) finder.castView(view, R.id.edt_enter_phone, "field 'edt_enter_phone'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'll_register'");
    // castView fails if the view at this id is not a Button, so the layout and the field type must
    // agree.
    target.ll_register = (Button) finder.castView(view, R.id.ll_register, "field 'll_register'");
    view = finder.findRequiredView(source, R.id.ivDriverImage, "field 'ivDriverImage'");
    target.ivDriverImage = (ImageView) finder.castView(view, R.id.ivDriverImage, "field 'ivDriverImage'");
    view = finder.findRequiredView(source, R.id.ccp, "field 'ccp'");
    target.ccp = (CountryCodePicker) finder.castView(view, R.id.ccp, "field 'ccp'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'");
    target.driver_image = (CardView) finder.castView(view, R.id.driver_image, "field 'driver_image'");
  }

  /**
   * Drops every view reference so the released activity's views can be garbage-collected; the
   * fields must not be read after this.
   */
  @Override public void unbind(T target) {
    target.your_first_name_edit = null;
    target.your_last_name_edit = null;
    target.email_edttt = null;
    target.edt_enter_phone = null;
    target.ll_register = null;
    target.ivDriverImage = null;
    target.ccp = null;
    target.llBack = null;
    target.driver_image = null;
  }
}
