/*
 * Wires MultiHomeFragment's view fields to its inflated layout for ButterKnife. bind finds each
 * required id in source, casts the view to the field's declared type and stores it on the target,
 * then attaches a click handler to the notifications row. unbind sets the seven view fields back
 * to null. The fragment can rely on these fields only between the two calls.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sam.placer.PlaceHolderView;

public class MultiHomeFragment$$ViewBinder<T extends MultiHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type. A layout change therefore shows up when bind runs, not later as
    // a null field.
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.placeholder = (PlaceHolderView) finder.castView(view, R.id.placeholder, "field 'placeholder'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.txt_user_name, "field 'txt_user_name'");
    target.txt_user_name = (TextView) finder.castView(view, R.id.txt_user_name, "field 'txt_user_name'");
    view = finder.findRequiredView(source, R.id.txt_notification, "field 'txt_notification'");
    target.txt_notification = (TextView) finder.castView(view, R.id.txt_notification, "field 'txt_notification'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = (CardView) finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation'");
    target.llLocation = (LinearLayout) finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
    // The notifications row is not kept in a field; only its click is bound. The debouncing
    // listener ignores repeated taps in quick succession, so onClickNotification runs once for a
    // quick double tap.
    view = finder.findRequiredView(source, R.id.llNotifications, "method 'onClickNotification'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClickNotification();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.placeholder = null;
    target.tvLocation = null;
    target.txt_user_name = null;
    target.txt_notification = null;
    target.llSearch = null;
    target.llLocation = null;
    target.fab = null;
  }
}
