/*
 * Binds the sort sheet's three views to its fields. bind looks up each view by id in the given
 * source and casts it to the field's type. unbind sets the fields back to null, so the sheet stops
 * holding the views once they are gone.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class BottomSheetSortProviders$$ViewBinder<T extends BottomSheetSortProviders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field name when the layout has no such
    // id. castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    target.placeholder_sorting = (PlaceHolderView) finder.castView(view, R.id.placeholder_sorting, "field 'placeholder_sorting'");
    view = finder.findRequiredView(source, R.id.cross_sheet, "field 'cross_sheet'");
    target.cross_sheet = (AppCompatImageView) finder.castView(view, R.id.cross_sheet, "field 'cross_sheet'");
    view = finder.findRequiredView(source, R.id.btn_apply_Sort, "field 'btn_apply_Sort'");
    target.btn_apply_Sort = (TextView) finder.castView(view, R.id.btn_apply_Sort, "field 'btn_apply_Sort'");
  }

  @Override public void unbind(T target) {
    target.placeholder_sorting = null;
    target.cross_sheet = null;
    target.btn_apply_Sort = null;
  }
}
