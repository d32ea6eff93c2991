/*
 * Sets AddAddressActivity's injectable fields from providers captured at construction.
 * injectMembers rejects a null target and then fills the inherited fields first: viewModel, the
 * activity reference through BaseActivity_MembersInjector, and sessionManager. It sets the
 * activity's own location client and geocoder after those. Each injection takes one value from
 * every provider. The static inject methods allow either of the activity's own fields to be set
 * alone.
 */
package com.drarovel.all_in_one.food.foodUi.addAddress;

import android.app.Activity;
import android.location.Geocoder;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  public AddAddressActivity_MembersInjector(Provider<AddAddressViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.geocoderProvider = geocoderProvider;
  }

  public static MembersInjector<AddAddressActivity> create(
      Provider<AddAddressViewModel> viewModelProvider, Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    return new AddAddressActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, mFusedLocationClientProvider, geocoderProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    if (instance == null) {
      // Fails before any provider is queried, so a null target causes no provider side effects.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the subclass's own fields.
    instance.viewModel = viewModelProvider.get();
    // Passes the provider itself, not a value, and leaves the base class's injector to resolve and
    // assign the activity field.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    // mFusedLocationClient and geocoder are package-visible fields of AddAddressActivity, which is
    // why this class in the same package can assign them directly.
    instance.mFusedLocationClient = mFusedLocationClientProvider.get();
    instance.geocoder = geocoderProvider.get();
  }

  /**
   * Sets only the location client, calling get() once on the given provider; the other fields are
   * left as they are.
   */
  public static void injectMFusedLocationClient(AddAddressActivity instance,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider) {
    instance.mFusedLocationClient = mFusedLocationClientProvider.get();
  }

  /**
   * Same as above, for the geocoder alone.
   */
  public static void injectGeocoder(AddAddressActivity instance,
      Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }
}
