/*
 * Binds TripHistoryFragment's placeHolderModule to its PlaceHolderView in bind and clears it in
 * unbind, so the fragment must not use the field after unbinding.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.view.View;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TripHistoryFragment$$ViewBinder<T extends TripHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeHolderModule, "field 'placeHolderModule'");
    target.placeHolderModule = (PlaceHolderView) finder.castView(view, R.id.placeHolderModule, "field 'placeHolderModule'");
  }

  @Override public void unbind(T target) {
    target.placeHolderModule = null;
  }
}
