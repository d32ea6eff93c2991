package com.drarovel.all_in_one.grocery.ui.reciept;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds rv_reciept from the layout. setupView dereferences it, so binding must happen before
 * setupView.
 */
public class ReciptActivity$$ViewBinder<T extends ReciptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rv_reciept, "field 'rv_reciept'");
    target.rv_reciept = (RecyclerView) finder.castView(view, R.id.rv_reciept, "field 'rv_reciept'");
  }

  @Override
  public void unbind(T target) {
    // Cleared on unbind so the activity drops its reference to the view.
    target.rv_reciept = null;
  }
}
