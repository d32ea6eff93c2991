/*
 * Puts the reviews list and the no-reviews text, found by id in the given source, into the
 * fragment's fields. Both views are required, and a missing one stops bind with an error that
 * names the field. unbind clears them again.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.view.View;
import android.widget.TextView;
import com.sam.placer.PlaceHolderView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class FragmentReviewsHanyMan$$ViewBinder<T extends FragmentReviewsHanyMan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_placeholder, "field 'review_placeholder'");
    target.review_placeholder = (PlaceHolderView) finder.castView(view, R.id.review_placeholder, "field 'review_placeholder'");
    view = finder.findRequiredView(source, R.id.no_reviews_text, "field 'no_reviews_text'");
    target.no_reviews_text = (TextView) finder.castView(view, R.id.no_reviews_text, "field 'no_reviews_text'");
  }

  @Override public void unbind(T target) {
    target.review_placeholder = null;
    target.no_reviews_text = null;
  }
}
