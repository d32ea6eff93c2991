/*
 * Stores the single required headings list, found by id in the given source, in the fragment's
 * placeholder_itemheadings field. unbind clears it, so the view is not held after the fragment's
 * view is gone.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FragmentServicesHandyman$$ViewBinder<T extends FragmentServicesHandyman> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.placeholder_itemheadings, "field 'placeholder_itemheadings'");
    target.placeholder_itemheadings = (PlaceHolderView) finder.castView(view, R.id.placeholder_itemheadings, "field 'placeholder_itemheadings'");
  }

  @Override public void unbind(T target) {
    target.placeholder_itemheadings = null;
  }
}
