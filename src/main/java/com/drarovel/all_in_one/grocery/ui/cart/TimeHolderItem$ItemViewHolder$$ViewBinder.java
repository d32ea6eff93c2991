/*
 * Attaches a time-slot row's three views to its holder and sends a debounced tap on root to the
 * holder's onClick; unbind clears the three fields.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a time slot's views; a tap on the row chooses it.
 */
public class TimeHolderItem$ItemViewHolder$$ViewBinder<T extends TimeHolderItem.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // root is fetched again for its listener, so the same view is both a field and the click
    // target, and the whole row takes the tap.
    view = finder.findRequiredView(source, R.id.root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing drops the holder's references to the row's views, but the listener on root stays
    // set.
    target.txt_time = null;
    target.img = null;
    target.root = null;
  }
}
