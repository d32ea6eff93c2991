/*
 * Stores a category tile's image and label on its holder and sends a debounced tap on root to the
 * holder's onClick; unbind clears the two fields.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarovel.all_in_one.R;

/**
 * Binds a category tile's views; a tap on the tile chooses the category.
 */
public class CategoryItemsView$ItemViewHolder$$ViewBinder<T extends CategoryItemsView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txt_category, "field 'txt_category'");
    target.txt_category = finder.castView(view, R.id.txt_category, "field 'txt_category'");
    // root is bound only for its click, so it has no field, and unbind leaves both it and its
    // listener alone.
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
    target.img = null;
    target.txt_category = null;
  }
}
