/*
 * Connects the coupon screen's three view fields to views in its layout and releases them again.
 * bind looks up each id through the finder, which fails with a message naming the field when the
 * id is missing, then casts the view to the field's type.
 */
package com.drarovel.all_in_one.food.foodUi.coupan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class ApplyCoupan$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_coupanlist, "field 'rv_coupanlist'");
        target.rv_coupanlist = (RecyclerView) finder.castView(view, R.id.rv_coupanlist, "field 'rv_coupanlist'");
        view = finder.findRequiredView(source, R.id.txt_applycode, "field 'txt_applycode'");
        target.txt_applycode = (TextView) finder.castView(view, R.id.txt_applycode, "field 'txt_applycode'");
        view = finder.findRequiredView(source, R.id.promo_code, "field 'promo_code'");
        target.promo_code = (EditText) finder.castView(view, R.id.promo_code, "field 'promo_code'");
    }
    /**
     * Clears exactly the fields that bind assigned, so reading them afterwards gives null.
     */
    @Override  public void unbind(T target) {
        target.rv_coupanlist = null;
        target.txt_applycode = null;
        target.promo_code = null;
    }
}
