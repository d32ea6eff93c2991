/*
 * Links a tracking-status holder to its layout. bind finds the required views txt_status and img
 * in source, casts them and stores them; unbind nulls both fields.
 */
package com.drarovel.all_in_one.common.viewholder;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TrackingStatusItemView$ItemViewHolder$$ViewBinder<T extends TrackingStatusItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.txt_status = finder.castView(finder.findRequiredView(source, R.id.txt_status, "field 'txt_status'"), R.id.txt_status, "field 'txt_status'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.txt_status = null;
    target.img = null;
  }
}
