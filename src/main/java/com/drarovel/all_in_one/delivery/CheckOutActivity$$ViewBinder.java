/*
 * Wires the checkout screen's layout views into the activity's fields and clears them again. The
 * activity's ButterKnife.bind(this) reaches bind. For each field, bind looks the view up by id in
 * the source and casts it to the field's declared type. unbind sets the same fields back to null.
 * The two methods must cover the same set of fields. The string passed with each id is only the
 * description ButterKnife uses in its error messages.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds each view field of CheckOutActivity to its id in R.id. Some field names differ from
 * their ids, for example pickAddressTxt maps to pick_address_txt. Adding a field needs both a bind
 * pair and an unbind line here.
 */
public class CheckOutActivity$$ViewBinder<T extends CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a lookup with a cast. A view that is missing from the layout, or has a
   * different type from its field, stops the binding with an exception at that field and leaves
   * the fields after it unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Its value only matters between a find call
    // and the cast that follows it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. So every field
    // below is non-null once bind returns normally.
    view = finder.findRequiredView(source, R.id.ivCarType, "field 'ivCarType'");
    target.ivCarType = finder.castView(view, R.id.ivCarType, "field 'ivCarType'");
    view = finder.findRequiredView(source, R.id.tvCarModel, "field 'tvCarModel'");
    target.tvCarModel = finder.castView(view, R.id.tvCarModel, "field 'tvCarModel'");
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tvVehicleDetails, "field 'tvVehicleDetails'");
    target.tvVehicleDetails = finder.castView(view, R.id.tvVehicleDetails, "field 'tvVehicleDetails'");
    view = finder.findRequiredView(source, R.id.tvRequestType, "field 'tvRequestType'");
    target.tvRequestType = finder.castView(view, R.id.tvRequestType, "field 'tvRequestType'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.pickupfrom, "field 'pickupfrom'");
    target.pickupfrom = finder.castView(view, R.id.pickupfrom, "field 'pickupfrom'");
    // From here on most ids are snake_case while the fields are camelCase. The description string
    // carries the field name, not the id, so an error message points at the Java field.
    view = finder.findRequiredView(source, R.id.pick_address_txt, "field 'pickAddressTxt'");
    target.pickAddressTxt = finder.castView(view, R.id.pick_address_txt, "field 'pickAddressTxt'");
    view = finder.findRequiredView(source, R.id.ll_pickup_delivery, "field 'llPickupDelivery'");
    target.llPickupDelivery = finder.castView(view, R.id.ll_pickup_delivery, "field 'llPickupDelivery'");
    view = finder.findRequiredView(source, R.id.iv_step_drop_done, "field 'ivStepDropDone'");
    target.ivStepDropDone = finder.castView(view, R.id.iv_step_drop_done, "field 'ivStepDropDone'");
    view = finder.findRequiredView(source, R.id.dropoff_delivery, "field 'dropoffDelivery'");
    target.dropoffDelivery = finder.castView(view, R.id.dropoff_delivery, "field 'dropoffDelivery'");
    view = finder.findRequiredView(source, R.id.tv_drop_point, "field 'tvDropPoint'");
    target.tvDropPoint = finder.castView(view, R.id.tv_drop_point, "field 'tvDropPoint'");
    view = finder.findRequiredView(source, R.id.placeholderPackages, "field 'placeholderPackages'");
    target.placeholderPackages = finder.castView(view, R.id.placeholderPackages, "field 'placeholderPackages'");
    view = finder.findRequiredView(source, R.id.placeholderPhotos, "field 'placeholderPhotos'");
    target.placeholderPhotos = finder.castView(view, R.id.placeholderPhotos, "field 'placeholderPhotos'");
    view = finder.findRequiredView(source, R.id.tvCouponText, "field 'tvCouponText'");
    target.tvCouponText = finder.castView(view, R.id.tvCouponText, "field 'tvCouponText'");
    view = finder.findRequiredView(source, R.id.cvCouponRoot, "field 'cvCouponRoot'");
    target.cvCouponRoot = finder.castView(view, R.id.cvCouponRoot, "field 'cvCouponRoot'");
    view = finder.findRequiredView(source, R.id.cvPaymentMethod, "field 'cvPaymentMethod'");
    target.cvPaymentMethod = finder.castView(view, R.id.cvPaymentMethod, "field 'cvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tvPaymentName, "field 'tvPaymentName'");
    target.tvPaymentName = finder.castView(view, R.id.tvPaymentName, "field 'tvPaymentName'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // The activity also hands root to Snackbar.make as the anchor for its messages.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_mover, "field 'tvMover'");
    target.tvMover = finder.castView(view, R.id.tv_mover, "field 'tvMover'");
    // These two fields keep the snake_case id as their name, so the id, the field and the
    // description all match.
    view = finder.findRequiredView(source, R.id.tv_additional_mover, "field 'tv_additional_mover'");
    target.tv_additional_mover = finder.castView(view, R.id.tv_additional_mover, "field 'tv_additional_mover'");
    view = finder.findRequiredView(source, R.id.tv_mover_charges, "field 'tv_mover_charges'");
    target.tv_mover_charges = finder.castView(view, R.id.tv_mover_charges, "field 'tv_mover_charges'");
    view = finder.findRequiredView(source, R.id.placeHolderPriceDetails, "field 'placeHolderPriceDetails'");
    target.placeHolderPriceDetails = finder.castView(view, R.id.placeHolderPriceDetails, "field 'placeHolderPriceDetails'");
    view = finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingRideTypeText = finder.castView(view, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    // The loading overlay pieces (loadingLayout, pulsator and loadingRideTypeText) are bound up
    // front, although the activity keeps them hidden until it shows its waiting state.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    // cancel is a CardView rather than a Button. The activity attaches its click listener itself.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.tv_est, "field 'tv_est'");
    // tv_est is the last of the 29 bound fields. A new field goes after it and needs a matching
    // null assignment in unbind.
    target.tv_est = finder.castView(view, R.id.tv_est, "field 'tv_est'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds the view tree through
   * these fields. The views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.ivCarType = null;
    target.tvCarModel = null;
    target.tvWeight = null;
    target.tvVehicleDetails = null;
    target.tvRequestType = null;
    target.tvDate = null;
    target.pickupfrom = null;
    target.pickAddressTxt = null;
    target.llPickupDelivery = null;
    target.ivStepDropDone = null;
    target.dropoffDelivery = null;
    target.tvDropPoint = null;
    target.placeholderPackages = null;
    target.placeholderPhotos = null;
    target.tvCouponText = null;
    target.cvCouponRoot = null;
    target.cvPaymentMethod = null;
    target.tvPaymentName = null;
    target.btnConfirm = null;
    target.root = null;
    target.tvMover = null;
    target.tv_additional_mover = null;
    target.tv_mover_charges = null;
    target.placeHolderPriceDetails = null;
    target.loadingRideTypeText = null;
    target.loadingLayout = null;
    target.pulsator = null;
    target.cancel = null;
    target.tv_est = null;
  }
}
