/*
 * Fills the injected fields of GroceryMainActivity from Dagger providers. The constructor, or
 * create, stores one Provider per dependency, and injectMembers pulls an instance from each and
 * assigns it to the matching field. The static inject methods each set one field from a given
 * provider; there are none here for viewModel, the activity or sessionManager.
 */
package com.drarovel.all_in_one.grocery.ui.main;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryMainActivity_MembersInjector implements MembersInjector<GroceryMainActivity> {
  /**
   * Providers are kept rather than instances, so each injection asks the binding anew; whether
   * get() returns a shared or a fresh object depends on the binding's scope.
   */
  private final Provider<GroceryMainViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public GroceryMainActivity_MembersInjector(
      Provider<GroceryMainViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same eight providers in the same
   * order.
   */
  public static MembersInjector<GroceryMainActivity> create(
      Provider<GroceryMainViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new GroceryMainActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, networkConnectionProvider, geocoderProvider, layoutManagerProvider, foodDataBaseManagerProvider, fusedLocationProviderClientProvider);
  }

  @Override
  public void injectMembers(GroceryMainActivity instance) {
    // A null instance is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewModel and sessionManager are not declared in GroceryMainActivity itself, so these lines
    // assign fields it inherits; the base class's injector handles activityProvider.
    instance.viewModel = viewModelProvider.get();
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    // These fields must be set before setupView runs, because it uses layoutManager and
    // fusedLocationProviderClient directly.
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }

  /**
   * Each static helper resolves its provider once and assigns just that field, leaving the others
   * as they are.
   */
  public static void injectNetworkConnection(GroceryMainActivity instance,
      Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  public static void injectGeocoder(GroceryMainActivity instance,
      Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  public static void injectLayoutManager(GroceryMainActivity instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(GroceryMainActivity instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFusedLocationProviderClient(GroceryMainActivity instance,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }
}
