/*
 * Binds SearchScreenActivity's ivBack and list fields to their layout views in bind, and clears
 * both references in unbind.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class SearchScreenActivity$$ViewBinder<T extends SearchScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, naming the field, so a missing view
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivBack = (LinearLayout) finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.list = null;
  }
}
