/*
 * Looks up views of a MainScreenActivity layout by resource id and stores each in the matching
 * field of the target, then clears those same fields on release. ButterKnife calls bind with a
 * Finder and the source that Finder searches, and calls unbind later. Bind must run before code
 * reads these fields, and after unbind each field listed there is null again. Lookups and
 * assignments alternate in pairs through one reusable local, and each field bound here has a
 * matching null in unbind.
 */
package com.drarovel.all_in_one.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

/**
 * Binds and releases the MainScreenActivity view fields below, each one against an id in R.id.
 */
public class MainScreenActivity$$ViewBinder<T extends com.drarovel.all_in_one.delivery.MainScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair asks the Finder for a required view and then casts it to the field's declared type.
   * The quoted field description is used in the error text when the lookup or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds the untyped View only until castView converts it and the
    // result is stored in the target.
    View view;
    // Every lookup is required, so one missing id stops binding at that point. The fields before
    // it stay set and the ones after it stay unset, which makes the order of these pairs matter
    // when diagnosing a partly bound target.
    view = finder.findRequiredView(source, R.id.car_layout, "field 'carLayout'");
    // castView infers its return type from the field it is assigned to. Changing a field's
    // declared type therefore changes the cast without any edit here, and a view of an unrelated
    // class fails at this line.
    target.carLayout = finder.castView(view, R.id.car_layout, "field 'carLayout'");
    view = finder.findRequiredView(source, R.id.package_layout, "field 'packageLayout'");
    target.packageLayout = finder.castView(view, R.id.package_layout, "field 'packageLayout'");
    view = finder.findRequiredView(source, R.id.rental_packages, "field 'rentalPackages'");
    target.rentalPackages = finder.castView(view, R.id.rental_packages, "field 'rentalPackages'");
    view = finder.findRequiredView(source, R.id.transfer_packages, "field 'transferPackages'");
    target.transferPackages = finder.castView(view, R.id.transfer_packages, "field 'transferPackages'");
    view = finder.findRequiredView(source, R.id.llBottomBttons, "field 'llBottomBttons'");
    target.llBottomBttons = finder.castView(view, R.id.llBottomBttons, "field 'llBottomBttons'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.menu_btn, "field 'menuBtn'");
    target.menuBtn = finder.castView(view, R.id.menu_btn, "field 'menuBtn'");
    view = finder.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.iv_profile_pic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.nav_placeholder, "field 'nav_placeholder'");
    target.nav_placeholder = finder.castView(view, R.id.nav_placeholder, "field 'nav_placeholder'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.ll_pickup_delivery, "field 'll_pickup_delivery'");
    target.ll_pickup_delivery = finder.castView(view, R.id.ll_pickup_delivery, "field 'll_pickup_delivery'");
    view = finder.findRequiredView(source, R.id.ph_carrier, "field 'ph_carrier'");
    target.ph_carrier = finder.castView(view, R.id.ph_carrier, "field 'ph_carrier'");
    view = finder.findRequiredView(source, R.id.pick_address_txt, "field 'pick_address_txt'");
    target.pick_address_txt = finder.castView(view, R.id.pick_address_txt, "field 'pick_address_txt'");
    view = finder.findRequiredView(source, R.id.tv_drop_point, "field 'tv_drop_point'");
    target.tv_drop_point = finder.castView(view, R.id.tv_drop_point, "field 'tv_drop_point'");
    view = finder.findRequiredView(source, R.id.ll_instant, "field 'll_instant'");
    target.ll_instant = finder.castView(view, R.id.ll_instant, "field 'll_instant'");
    view = finder.findRequiredView(source, R.id.ll_latter_delivery, "field 'll_latter_delivery'");
    target.ll_latter_delivery = finder.castView(view, R.id.ll_latter_delivery, "field 'll_latter_delivery'");
    view = finder.findRequiredView(source, R.id.llStops, "field 'llStops'");
    target.llStops = finder.castView(view, R.id.llStops, "field 'llStops'");
    view = finder.findRequiredView(source, R.id.tvStops, "field 'tvStops'");
    target.tvStops = finder.castView(view, R.id.tvStops, "field 'tvStops'");
    // The id and the field name differ here (placeHolderCars and placeHolderCar). Renaming either
    // one means editing the id argument or the description string in both calls of this pair.
    view = finder.findRequiredView(source, R.id.placeHolderCars, "field 'placeHolderCar'");
    target.placeHolderCar = finder.castView(view, R.id.placeHolderCars, "field 'placeHolderCar'");
    view = finder.findRequiredView(source, R.id.tv_checkout_delivery, "field 'tv_checkout_delivery'");
    target.tv_checkout_delivery = finder.castView(view, R.id.tv_checkout_delivery, "field 'tv_checkout_delivery'");
    view = finder.findRequiredView(source, R.id.linearProgress_bar, "field 'linearProgress_bar'");
    target.linearProgress_bar = finder.castView(view, R.id.linearProgress_bar, "field 'linearProgress_bar'");
    view = finder.findRequiredView(source, R.id.profile_menu_btn, "field 'profile_menu_btn'");
    target.profile_menu_btn = finder.castView(view, R.id.profile_menu_btn, "field 'profile_menu_btn'");
    // The id uses underscores while the field uses camel case. The description string follows the
    // field name, not the id, so the error text points at the Java field.
    view = finder.findRequiredView(source, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    target.loadingRideTypeText = finder.castView(view, R.id.loading_ride_type_text, "field 'loadingRideTypeText'");
    view = finder.findRequiredView(source, R.id.green_icon, "field 'green_icon'");
    target.green_icon = finder.castView(view, R.id.green_icon, "field 'green_icon'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    // Last pair: a failure in any earlier pair leaves cancel unset, along with every field after
    // the failing one.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  /**
   * Sets each field bound above back to null, in the same order, so the target drops its
   * references to the views. It performs no lookups, so a missing id cannot make it fail.
   */
  @Override
  public void unbind(T target) {
    // Keep this list matched to bind: a field that is bound there but left out here stays
    // referenced after unbind.
    target.carLayout = null;
    target.packageLayout = null;
    target.rentalPackages = null;
    target.transferPackages = null;
    target.llBottomBttons = null;
    target.bottomLayout = null;
    target.drawerLayout = null;
    target.menuBtn = null;
    target.ivProfilePic = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.nav_placeholder = null;
    target.backBtn = null;
    target.ll_pickup_delivery = null;
    target.ph_carrier = null;
    target.pick_address_txt = null;
    target.tv_drop_point = null;
    target.ll_instant = null;
    target.ll_latter_delivery = null;
    target.llStops = null;
    target.tvStops = null;
    target.placeHolderCar = null;
    target.tv_checkout_delivery = null;
    target.linearProgress_bar = null;
    target.profile_menu_btn = null;
    target.loadingRideTypeText = null;
    target.green_icon = null;
    target.loadingLayout = null;
    target.pulsator = null;
    // After this line, code that reads these view fields must check for null or call bind again.
    target.cancel = null;
  }
}
