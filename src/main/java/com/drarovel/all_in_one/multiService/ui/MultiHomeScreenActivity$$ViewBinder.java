/*
 * Binds the activity's bottom navigation view: bind looks up R.id.navigation in the source, fails
 * with a message naming mBottomNav if it is absent, casts it and stores it in that field, and
 * unbind sets the field back to null.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MultiHomeScreenActivity$$ViewBinder<T extends MultiHomeScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation, "field 'mBottomNav'");
    target.mBottomNav = (BottomNavigationView) finder.castView(view, R.id.navigation, "field 'mBottomNav'");
  }

  @Override public void unbind(T target) {
    target.mBottomNav = null;
  }
}
