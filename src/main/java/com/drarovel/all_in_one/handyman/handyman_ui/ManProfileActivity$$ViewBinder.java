/*
 * Connects each @Bind field of ManProfileActivity to its view in the inflated layout, and clears
 * those fields again. bind looks up every id through the Finder in source, casts the view to the
 * field's declared type and stores it on target. unbind sets the same fields back to null so
 * target stops holding the views. bind needs the layout already set, which is why
 * ManProfileActivity calls ButterKnife.bind right after setContentView.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * T is bounded by ManProfileActivity, so the same binder also serves subclasses and can write
 * their package-visible fields directly.
 */
public class ManProfileActivity$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup: each found view is held here only until castView
    // stores it in its field.
    View view;
    // findRequiredView throws when the id is not in source, with a message naming the field from
    // the description string. A layout missing any of these ids therefore stops binding at that
    // point, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.provider_name, "field 'provider_name_textview'");
    // castView converts the found view to the field's type (a TextView here). A view of another
    // class under the same id fails here with the same field description.
    target.provider_name_textview = finder.castView(view, R.id.provider_name, "field 'provider_name_textview'");
    view = finder.findRequiredView(source, R.id.provider_name_last, "field 'provider_name_last'");
    target.provider_name_last = finder.castView(view, R.id.provider_name_last, "field 'provider_name_last'");
    view = finder.findRequiredView(source, R.id.provider_address, "field 'provider_address'");
    target.provider_address = finder.castView(view, R.id.provider_address, "field 'provider_address'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    // provider_image is an AppCompatImageView, so the layout's provider_image must be that class
    // or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.provider_image, "field 'provider_image'");
    target.provider_image = finder.castView(view, R.id.provider_image, "field 'provider_image'");
    view = finder.findRequiredView(source, R.id.rating_number, "field 'rating_number'");
    target.rating_number = finder.castView(view, R.id.rating_number, "field 'rating_number'");
    view = finder.findRequiredView(source, R.id.star_image, "field 'star_image'");
    target.star_image = finder.castView(view, R.id.star_image, "field 'star_image'");
    view = finder.findRequiredView(source, R.id.reviews_number, "field 'reviews_number'");
    target.reviews_number = finder.castView(view, R.id.reviews_number, "field 'reviews_number'");
    view = finder.findRequiredView(source, R.id.jobs_number, "field 'jobs_number'");
    target.jobs_number = finder.castView(view, R.id.jobs_number, "field 'jobs_number'");
    view = finder.findRequiredView(source, R.id.join_date, "field 'join_date'");
    target.join_date = finder.castView(view, R.id.join_date, "field 'join_date'");
    view = finder.findRequiredView(source, R.id.profile_content_rlout, "field 'profile_content_rlout'");
    target.profile_content_rlout = finder.castView(view, R.id.profile_content_rlout, "field 'profile_content_rlout'");
    // favorite_loader is a SpinKitView that the activity swaps with the favorite button while a
    // favorite request is pending.
    view = finder.findRequiredView(source, R.id.favorite_loader, "field 'favorite_loader'");
    target.favorite_loader = finder.castView(view, R.id.favorite_loader, "field 'favorite_loader'");
    view = finder.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed'");
    target.btn_proceed = finder.castView(view, R.id.btn_proceed, "field 'btn_proceed'");
    view = finder.findRequiredView(source, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
    target.bottomsheet_rlout = finder.castView(view, R.id.bottomsheet_rlout, "field 'bottomsheet_rlout'");
    view = finder.findRequiredView(source, R.id.btn_close_sheet, "field 'btn_close_sheet'");
    target.btn_close_sheet = finder.castView(view, R.id.btn_close_sheet, "field 'btn_close_sheet'");
    // The GridView is bound like the other fields; its adapter is not set here.
    view = finder.findRequiredView(source, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    target.gridview_timeslot = finder.castView(view, R.id.gridview_timeslot, "field 'gridview_timeslot'");
    view = finder.findRequiredView(source, R.id.btn_book_slot, "field 'btn_book_slot'");
    target.btn_book_slot = finder.castView(view, R.id.btn_book_slot, "field 'btn_book_slot'");
    view = finder.findRequiredView(source, R.id.progress_date_lout, "field 'progress_date_lout'");
    target.progress_date_lout = finder.castView(view, R.id.progress_date_lout, "field 'progress_date_lout'");
    view = finder.findRequiredView(source, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
    target.progress_timeslot_lout = finder.castView(view, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
    view = finder.findRequiredView(source, R.id.no_slot_textview, "field 'no_slot_textview'");
    target.no_slot_textview = finder.castView(view, R.id.no_slot_textview, "field 'no_slot_textview'");
    // shimmer_layout is the loading placeholder that the activity starts in onCreate and hides
    // once the profile arrives.
    view = finder.findRequiredView(source, R.id.shimmer_layout, "field 'shimmer_layout'");
    target.shimmer_layout = finder.castView(view, R.id.shimmer_layout, "field 'shimmer_layout'");
    view = finder.findRequiredView(source, R.id.hourly_amount, "field 'hourly_amount'");
    target.hourly_amount = finder.castView(view, R.id.hourly_amount, "field 'hourly_amount'");
    view = finder.findRequiredView(source, R.id.minimum_amount, "field 'minimum_amount'");
    target.minimum_amount = finder.castView(view, R.id.minimum_amount, "field 'minimum_amount'");
    view = finder.findRequiredView(source, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    target.llout_hourlyAmount = finder.castView(view, R.id.llout_hourlyAmount, "field 'llout_hourlyAmount'");
    view = finder.findRequiredView(source, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    target.llout_minimunAmount = finder.castView(view, R.id.llout_minimunAmount, "field 'llout_minimunAmount'");
    // Last binding; at this point all fields bound above are set on target.
    view = finder.findRequiredView(source, R.id.provider_phone, "field 'provider_phone'");
    target.provider_phone = finder.castView(view, R.id.provider_phone, "field 'provider_phone'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the fields in the same order bind filled them. After it runs, any code in the
    // activity that touches these fields would dereference null.
    target.provider_name_textview = null;
    target.provider_name_last = null;
    target.provider_address = null;
    target.ll_address = null;
    target.provider_image = null;
    target.rating_number = null;
    target.star_image = null;
    target.reviews_number = null;
    target.jobs_number = null;
    target.join_date = null;
    target.profile_content_rlout = null;
    target.favorite_loader = null;
    target.btn_proceed = null;
    target.bottomsheet_rlout = null;
    target.btn_close_sheet = null;
    target.gridview_timeslot = null;
    target.btn_book_slot = null;
    target.progress_date_lout = null;
    target.progress_timeslot_lout = null;
    target.no_slot_textview = null;
    target.shimmer_layout = null;
    target.hourly_amount = null;
    target.minimum_amount = null;
    target.llout_hourlyAmount = null;
    target.llout_minimunAmount = null;
    target.provider_phone = null;
  }
}
