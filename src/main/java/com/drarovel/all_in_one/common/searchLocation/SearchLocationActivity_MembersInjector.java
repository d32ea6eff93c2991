/*
 * Fills the @Inject fields of a SearchLocationActivity from five providers: the view model, the
 * activity reference, the session manager, the fused location client and the geocoder.
 * injectMembers calls get on each provider once per call, so whether instances are shared depends
 * on the providers passed to create. The static inject methods each set a single field, letting a
 * caller fill the location client or geocoder on its own.
 */
package com.drarovel.all_in_one.common.searchLocation;

import android.app.Activity;
import android.location.Geocoder;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationActivity_MembersInjector implements MembersInjector<SearchLocationActivity> {
  private final Provider<SeachLocationViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FusedLocationProviderClient> mFusedLocationClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  public SearchLocationActivity_MembersInjector(
      Provider<SeachLocationViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mFusedLocationClientProvider = mFusedLocationClientProvider;
    this.geocoderProvider = geocoderProvider;
  }

  public static MembersInjector<SearchLocationActivity> create(
      Provider<SeachLocationViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider,
      Provider<Geocoder> geocoderProvider) {
    return new SearchLocationActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, mFusedLocationClientProvider, geocoderProvider);
  }

  @Override
  public void injectMembers(SearchLocationActivity instance) {
    // A null activity fails here with this message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order: the view model first, then the base activity's field,
    // then the session manager, location client and geocoder.
    instance.viewModel = viewModelProvider.get();
    // The provider itself is passed, not a resolved value, so BaseActivity_MembersInjector decides
    // when get is called.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.mFusedLocationClient = mFusedLocationClientProvider.get();
    instance.geocoder = geocoderProvider.get();
  }

  /**
   * Assigns only mFusedLocationClient, leaving every other field unchanged.
   */
  public static void injectMFusedLocationClient(SearchLocationActivity instance,
      Provider<FusedLocationProviderClient> mFusedLocationClientProvider) {
    instance.mFusedLocationClient = mFusedLocationClientProvider.get();
  }

  /**
   * Assigns only geocoder, calling get on the given provider once.
   */
  public static void injectGeocoder(SearchLocationActivity instance,
      Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }
}
