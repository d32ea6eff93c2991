/*
 * Dagger members injector that fills the fragment's injected fields: the view model from its base
 * class, network connection, geocoder, layout manager, food database manager and fused location
 * client. `create` stores one provider per field. Each `injectMembers` call takes a value from
 * every provider and assigns it directly to the package-visible fields. The static helpers each
 * set one field from the provider passed in.
 */
package com.drarovel.all_in_one.grocery;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentGrocery_MembersInjector implements MembersInjector<HomeFragmentGrocery> {
  /**
   * Each provider is kept rather than a value, so every injection call obtains its value from the
   * provider again.
   */
  private final Provider<GroceryMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public HomeFragmentGrocery_MembersInjector(Provider<GroceryMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  public static MembersInjector<HomeFragmentGrocery> create(
      Provider<GroceryMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    // The arguments must follow the constructor's parameter order; swapping providers of the same
    // type would wire the wrong dependency.
    return new HomeFragmentGrocery_MembersInjector(viewModelProvider, networkConnectionProvider, geocoderProvider, layoutManagerProvider, foodDataBaseManagerProvider, fusedLocationProviderClientProvider);
  }

  @Override
  public void injectMembers(HomeFragmentGrocery instance) {
    // A null target fails fast with a `NullPointerException` instead of a failure partway through
    // the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order, and all of them are set before the fragment's
    // `setupView` or `bindObserver` can use them.
    instance.viewModel = viewModelProvider.get();
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }

  /**
   * Sets only this field, taking a value from the given provider; the other fields are left
   * unchanged.
   */
  public static void injectNetworkConnection(HomeFragmentGrocery instance,
      Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  public static void injectGeocoder(HomeFragmentGrocery instance, Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  public static void injectLayoutManager(HomeFragmentGrocery instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(HomeFragmentGrocery instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFusedLocationProviderClient(HomeFragmentGrocery instance,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }
}
