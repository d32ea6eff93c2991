/*
 * Connects SearchLocationActivity's views to its fields and click handlers when ButterKnife binds
 * it, and clears those fields on unbind. bind looks up each view by id with findRequiredView,
 * which fails with the quoted description if the id is absent, and then casts it to the field's
 * type. Clicks go through DebouncingOnClickListener, which ignores further taps until the pending
 * one has been handled, so a quick double tap triggers one call.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds the saved address list and the current-location, add-address and back actions.
 */
public class SearchLocationActivity$$ViewBinder<T extends SearchLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_addresslist = finder.castView(finder.findRequiredView(source, R.id.rv_addresslist, "field 'rv_addresslist'"), R.id.rv_addresslist, "field 'rv_addresslist'");
    target.txt_toolbar = finder.castView(finder.findRequiredView(source, R.id.txt_toolbar, "field 'txt_toolbar'"), R.id.txt_toolbar, "field 'txt_toolbar'");
    // One lookup serves both the field and the click listener, because the same view object is
    // cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.llout_current_location, "field 'llout_current_location' and method 'oncurrentLocationClick'");
    target.llout_current_location = finder.castView(view, R.id.llout_current_location, "field 'llout_current_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oncurrentLocationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llout_addAddress, "field 'llout_addAddress' and method 'onaddAddressClick'");
    target.llout_addAddress = finder.castView(view, R.id.llout_addAddress, "field 'llout_addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onaddAddressClick();
      }
    });
    target.swipeToRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeToRefresh, "field 'swipeToRefresh'"), R.id.swipeToRefresh, "field 'swipeToRefresh'");
    // The back view only gets a listener and is stored in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Only the field references are nulled here, and the listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.rv_addresslist = null;
    target.txt_toolbar = null;
    target.llout_current_location = null;
    target.llout_addAddress = null;
    target.swipeToRefresh = null;
  }
}
