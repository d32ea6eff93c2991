/*
 * Adapts the history-details provides method to Dagger's Factory interface. It holds the module
 * and five Providers, one for each module parameter. On each get() it asks every Provider for a
 * value, passes the values to provideGroceryHistoryDetailsViewModel and null-checks the returned
 * model. The static create method builds the same object as the constructor.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetailsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideGroceryHistoryDetailsViewModelFactory implements Factory<GroceryHistoryDetailsViewModel> {
  /**
   * Module holding the activity whose ViewModelStore decides whether a new history model is built
   * or a stored one is returned.
   */
  private final GroceryActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  /**
   * Is queried on each get() so that the module method's full parameter list is supplied.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public GroceryActivityModule_ProvideGroceryHistoryDetailsViewModelFactory(
      GroceryActivityModule module,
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

  @Override
  public GroceryHistoryDetailsViewModel get() {
    // Providers are read in the module method's order, session manager before grocery service. The
    // module then swaps the two when it calls the history model's constructor, so a change to
    // either order has to be checked in both places. A null result throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGroceryHistoryDetailsViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same six arguments in the same order.
   */
  public static Factory<GroceryHistoryDetailsViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideGroceryHistoryDetailsViewModelFactory(module,
        compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider,
        groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
