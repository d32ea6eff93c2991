/*
 * Links a title row's holder to its layout. bind finds the views with ids txt_heading,
 * txt_optional and txt_mendatory in source, casts each one to its field's type and stores it,
 * failing with the field name if a view is missing. unbind sets the three fields back to null.
 */
package com.drarovel.all_in_one.common.viewholder;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TitleListItemView$ItemViewHolder$$ViewBinder<T extends TitleListItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.txt_heading = finder.castView(finder.findRequiredView(source, R.id.txt_heading, "field 'txt_heading'"), R.id.txt_heading, "field 'txt_heading'");
    target.txt_optional = finder.castView(finder.findRequiredView(source, R.id.txt_optional, "field 'txt_optional'"), R.id.txt_optional, "field 'txt_optional'");
    target.txt_mendatory = finder.castView(finder.findRequiredView(source, R.id.txt_mendatory, "field 'txt_mendatory'"), R.id.txt_mendatory, "field 'txt_mendatory'");
  }

  @Override public void unbind(T target) {
    target.txt_heading = null;
    target.txt_optional = null;
    target.txt_mendatory = null;
  }
}
