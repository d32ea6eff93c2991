/*
 * Binds the four text views of a receipt product row by id and clears them on unbind.
 * findRequiredView fails when an id is absent from the row's view, and castView checks that the
 * found view can be a TextView before it is assigned to the holder's field.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class RecieptProductsItemView$ItemViewHolder$$ViewBinder<T extends RecieptProductsItemView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'");
    target.txtAmount = (TextView) finder.castView(view, R.id.txtAmount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'");
    target.txt_total = (TextView) finder.castView(view, R.id.txt_total, "field 'txt_total'");
    view = finder.findRequiredView(source, R.id.txtoption, "field 'txtoption'");
    target.txtoption = (TextView) finder.castView(view, R.id.txtoption, "field 'txtoption'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.txtName = null;
    target.txtAmount = null;
    target.txt_total = null;
    target.txtoption = null;
  }
}
