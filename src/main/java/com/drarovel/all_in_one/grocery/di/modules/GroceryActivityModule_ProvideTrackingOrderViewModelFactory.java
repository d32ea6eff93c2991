/*
 * Hands out a TrackingOrderViewModel by forwarding five provider-supplied dependencies to
 * GroceryActivityModule.provideTrackingOrderViewModel. The constructor or create stores the module
 * and the providers once. Each get call then asks every provider for a fresh value, calls the
 * module, and checks the result for null before returning it. No mutable state is kept, so get may
 * be called repeatedly on one instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.TrackingOrderViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideTrackingOrderViewModelFactory implements Factory<TrackingOrderViewModel> {
  /**
   * Source of the actual TrackingOrderViewModel; the module method decides how the instance is
   * built.
   */
  private final GroceryActivityModule module;

  /**
   * Read only inside get, once per call, together with the other four providers.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public GroceryActivityModule_ProvideTrackingOrderViewModelFactory(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  /**
   * The five values are requested in declaration order and passed straight through; if
   * provideTrackingOrderViewModel yields null, checkNotNull fails with a NullPointerException
   * holding the message below.
   */
  @Override
  public TrackingOrderViewModel get() {
    return Preconditions.checkNotNull(
        module.provideTrackingOrderViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to new GroceryActivityModule_ProvideTrackingOrderViewModelFactory with identical
   * arguments, returned as the Factory interface type.
   */
  public static Factory<TrackingOrderViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideTrackingOrderViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider, groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
