/*
 * Binds the search screen's provider list and search field into its target and releases them,
 * following ButterKnife's view-binder contract.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

/**
 * Fills the target's two view fields by resource id when bound and sets them back to null when
 * unbound.
 */
public class SearchHandymanProviders$$ViewBinder<T extends com.drarovel.all_in_one.handyman.handyman_ui.SearchHandymanProviders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the quoted field description when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
    target.placeholder_profilelist = (PlaceHolderView) finder.castView(view, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = (SearchView) finder.castView(view, R.id.search_view, "field 'search_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields keeps the target from holding views after unbinding.
    target.placeholder_profilelist = null;
    target.search_view = null;
  }
}
