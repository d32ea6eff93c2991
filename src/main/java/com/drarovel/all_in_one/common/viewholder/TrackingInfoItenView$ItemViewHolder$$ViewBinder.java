/*
 * Links a tracking-info holder to its layout views. bind looks up each of 13 required ids in
 * source, casts the view to the type of the holder field with the same name, and assigns it. If a
 * view is absent, findRequiredView fails with a message naming that field. unbind reverses this by
 * nulling every one of those fields, so the holder no longer refers to the layout.
 */
package com.drarovel.all_in_one.common.viewholder;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class TrackingInfoItenView$ItemViewHolder$$ViewBinder<T extends TrackingInfoItenView.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Ids and field names match one for one, so renaming a view id needs the same change here and
    // in the holder's field list.
    target.order_id_text = finder.castView(finder.findRequiredView(source, R.id.order_id_text, "field 'order_id_text'"), R.id.order_id_text, "field 'order_id_text'");
    target.driver_name = finder.castView(finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'"), R.id.driver_name, "field 'driver_name'");
    target.payment_type_text = finder.castView(finder.findRequiredView(source, R.id.payment_type_text, "field 'payment_type_text'"), R.id.payment_type_text, "field 'payment_type_text'");
    target.order_distance_text = finder.castView(finder.findRequiredView(source, R.id.order_distance_text, "field 'order_distance_text'"), R.id.order_distance_text, "field 'order_distance_text'");
    target.order_price_text = finder.castView(finder.findRequiredView(source, R.id.order_price_text, "field 'order_price_text'"), R.id.order_price_text, "field 'order_price_text'");
    target.status = finder.castView(finder.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
    target.txt_currency = finder.castView(finder.findRequiredView(source, R.id.txt_currency, "field 'txt_currency'"), R.id.txt_currency, "field 'txt_currency'");
    // Each cast follows the field's type: driver_image is an ImageView, call_btn and btn_tip are
    // FrameLayouts, add_tip is a Button, llout_tip is a LinearLayout and edt_tip is an EditText. A
    // layout view of any other type makes the cast fail.
    target.driver_image = finder.castView(finder.findRequiredView(source, R.id.driver_image, "field 'driver_image'"), R.id.driver_image, "field 'driver_image'");
    target.call_btn = finder.castView(finder.findRequiredView(source, R.id.call_btn, "field 'call_btn'"), R.id.call_btn, "field 'call_btn'");
    target.btn_tip = finder.castView(finder.findRequiredView(source, R.id.btn_tip, "field 'btn_tip'"), R.id.btn_tip, "field 'btn_tip'");
    target.add_tip = finder.castView(finder.findRequiredView(source, R.id.add_tip, "field 'add_tip'"), R.id.add_tip, "field 'add_tip'");
    target.llout_tip = finder.castView(finder.findRequiredView(source, R.id.llout_tip, "field 'llout_tip'"), R.id.llout_tip, "field 'llout_tip'");
    target.edt_tip = finder.castView(finder.findRequiredView(source, R.id.edt_tip, "field 'edt_tip'"), R.id.edt_tip, "field 'edt_tip'");
  }

  /**
   * Once this runs, the holder's view fields are null, so bindModel must not be called on the
   * holder afterwards.
   */
  @Override public void unbind(T target) {
    target.order_id_text = null;
    target.driver_name = null;
    target.payment_type_text = null;
    target.order_distance_text = null;
    target.order_price_text = null;
    target.status = null;
    target.txt_currency = null;
    target.driver_image = null;
    target.call_btn = null;
    target.btn_tip = null;
    target.add_tip = null;
    target.llout_tip = null;
    target.edt_tip = null;
  }
}
