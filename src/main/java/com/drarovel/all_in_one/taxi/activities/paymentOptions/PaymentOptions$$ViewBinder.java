/*
 * ButterKnife binder for PaymentOptions: bind looks up five views in the source by id and assigns
 * them to the fields of the same name, and unbind clears the same five fields.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds the PaymentOptions view fields, each to the id of the same name.
 */
public class PaymentOptions$$ViewBinder<T extends PaymentOptions> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.cardAddpayment, "field 'cardAddpayment'");
    // castView casts to the field's declared type, so a layout view of another type fails here.
    target.cardAddpayment = finder.castView(view, R.id.cardAddpayment, "field 'cardAddpayment'");
    view = finder.findRequiredView(source, R.id.walletAddmoney, "field 'walletAddmoney'");
    target.walletAddmoney = finder.castView(view, R.id.walletAddmoney, "field 'walletAddmoney'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
    target.place_holder = finder.castView(view, R.id.place_holder, "field 'place_holder'");
    view = finder.findRequiredView(source, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
    target.swiperefreshLayout = finder.castView(view, R.id.swiperefreshLayout, "field 'swiperefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be freed even while the PaymentOptions object is still
    // referenced.
    target.cardAddpayment = null;
    target.walletAddmoney = null;
    target.llBack = null;
    target.place_holder = null;
    target.swiperefreshLayout = null;
  }
}
