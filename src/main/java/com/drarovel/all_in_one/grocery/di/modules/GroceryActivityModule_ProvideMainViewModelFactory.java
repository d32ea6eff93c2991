/*
 * Adapts the main-screen provides method to Dagger's Factory interface. It holds the module and
 * five Providers that match provideMainViewModel's parameters. Each get() fetches one value from
 * each Provider, in parameter order, passes them to the module method and null-checks the result.
 * create is a static route to the same constructor.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideMainViewModelFactory implements Factory<GroceryMainViewModel> {
  /**
   * Module carrying the activity whose ViewModelStore keeps the main model across get() calls.
   */
  private final GroceryActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Only stores its arguments; each Provider is first called inside get().
   */
  public GroceryActivityModule_ProvideMainViewModelFactory(GroceryActivityModule module,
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
  public GroceryMainViewModel get() {
    // The five Provider.get() calls happen on every invocation, before the module looks in the
    // store, so their cost is paid even when a stored model is returned. A null module result
    // makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the module followed by the five Providers in the
   * same order.
   */
  public static Factory<GroceryMainViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideMainViewModelFactory(module,
        compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider,
        groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
