/*
 * Looks up the gallery grid and the no-photos text by id in the given source, casts each to its
 * field's type and stores it in the fragment. unbind sets both fields back to null, so the
 * fragment stops holding the views.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FragmentGridViewHandyMan$$ViewBinder<T extends FragmentGridViewHandyMan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_gallery, "field 'gridview_gallery'");
    target.gridview_gallery = (GridView) finder.castView(view, R.id.gridview_gallery, "field 'gridview_gallery'");
    view = finder.findRequiredView(source, R.id.no_photos_text, "field 'no_photos_text'");
    target.no_photos_text = (TextView) finder.castView(view, R.id.no_photos_text, "field 'no_photos_text'");
  }

  @Override public void unbind(T target) {
    target.gridview_gallery = null;
    target.no_photos_text = null;
  }
}
