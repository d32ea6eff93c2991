/*
 * Binds the photo viewer's pager and its two arrow images to the target's fields, and nulls all
 * three on unbind.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class PhotoViewerHandyManActivity$$ViewBinder<T extends PhotoViewerHandyManActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to the field's type; a missing id or another type makes binding
   * fail with an exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_photos, "field 'viewpager_photos'");
    target.viewpager_photos = (ViewPager) finder.castView(view, R.id.viewpager_photos, "field 'viewpager_photos'");
    view = finder.findRequiredView(source, R.id.arrow_left, "field 'arrow_left'");
    target.arrow_left = (AppCompatImageView) finder.castView(view, R.id.arrow_left, "field 'arrow_left'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrow_right'");
    target.arrow_right = (AppCompatImageView) finder.castView(view, R.id.arrow_right, "field 'arrow_right'");
  }

  /**
   * Clears the three fields bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.viewpager_photos = null;
    target.arrow_left = null;
    target.arrow_right = null;
  }
}
