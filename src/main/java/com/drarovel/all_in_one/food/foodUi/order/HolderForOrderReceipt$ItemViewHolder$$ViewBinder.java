/*
 * Connects the receipt row's views to the fields of a HolderForOrderReceipt.ItemViewHolder and
 * releases them again. bind looks up eleven views by id in the given source and stores each in its
 * matching field, and unbind sets those same eleven fields back to null. The holder's bindModel
 * reads these fields, so bind has to run before it.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class HolderForOrderReceipt$ItemViewHolder$$ViewBinder<T extends HolderForOrderReceipt.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.txt_amount = finder.castView((View) finder.findRequiredView(source, R.id.txt_amount, "field 'txt_amount'"), R.id.txt_amount, "field 'txt_amount'");
    target.txt_total = finder.castView((View) finder.findRequiredView(source, R.id.txt_total, "field 'txt_total'"), R.id.txt_total, "field 'txt_total'");
    target.txt_discount = finder.castView((View) finder.findRequiredView(source, R.id.txt_discount, "field 'txt_discount'"), R.id.txt_discount, "field 'txt_discount'");
    target.txt_taxes = finder.castView((View) finder.findRequiredView(source, R.id.txt_taxes, "field 'txt_taxes'"), R.id.txt_taxes, "field 'txt_taxes'");
    target.txt_tip = finder.castView((View) finder.findRequiredView(source, R.id.txt_tip, "field 'txt_tip'"), R.id.txt_tip, "field 'txt_tip'");
    // llout_tip and llout_discount are the row containers whose visibility bindModel toggles, kept
    // apart from the txt_tip and txt_discount value fields.
    target.llout_tip = finder.castView((View) finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'"), R.id.llout_tip, "field 'llout_tip'");
    target.llout_discount = finder.castView((View) finder.findRequiredView(source, R.id.llout_discount, "field 'llout_discount'"), R.id.llout_discount, "field 'llout_discount'");
    target.delivery_charges = finder.castView((View) finder.findRequiredView(source, R.id.delivery_charges, "field 'delivery_charges'"), R.id.delivery_charges, "field 'delivery_charges'");
    target.llout_time_charges = finder.castView((View) finder.findRequiredView(source, R.id.llout_time_charges, "field 'llout_time_charges'"), R.id.llout_time_charges, "field 'llout_time_charges'");
    target.txt_timeCharges = finder.castView((View) finder.findRequiredView(source, R.id.txt_timeCharges, "field 'txt_timeCharges'"), R.id.txt_timeCharges, "field 'txt_timeCharges'");
    target.txt_timeChargesval = finder.castView((View) finder.findRequiredView(source, R.id.txt_timeChargesval, "field 'txt_timeChargesval'"), R.id.txt_timeChargesval, "field 'txt_timeChargesval'");
  }

  @Override
  public void unbind(T target) {
    target.txt_amount = null;
    target.txt_total = null;
    target.txt_discount = null;
    target.txt_taxes = null;
    target.txt_tip = null;
    target.llout_tip = null;
    target.llout_discount = null;
    target.delivery_charges = null;
    target.llout_time_charges = null;
    target.txt_timeCharges = null;
    target.txt_timeChargesval = null;
  }
}
