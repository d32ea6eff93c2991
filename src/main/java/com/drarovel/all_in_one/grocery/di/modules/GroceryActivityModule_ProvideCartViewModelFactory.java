/*
 * Adapts the cart provides method to Dagger's Factory interface. It keeps the module and one
 * Provider per parameter of provideCartViewModel. Each get() pulls a value from every Provider and
 * passes them to the module method in parameter order. The result goes through a null check before
 * it is returned, and create is a static shortcut to the constructor.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideCartViewModelFactory implements Factory<GroceryCartViewModel> {
  /**
   * Module instance whose provideCartViewModel does the real work. It carries the activity whose
   * ViewModelStore holds the returned cart model.
   */
  private final GroceryActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  /**
   * Food-side network service. In this module, only the cart model takes it alongside the grocery
   * service.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Stores each argument as given, with no checks, so a null Provider only fails later, when get()
   * calls it.
   */
  public GroceryActivityModule_ProvideCartViewModelFactory(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public GroceryCartViewModel get() {
    // Every Provider.get() runs on each call, in the order of the module method's parameters, even
    // when the module returns an already stored ViewModel and ignores them. A null result makes
    // checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCartViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            networkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It takes the same seven arguments in the same order and
   * stores them unchanged.
   */
  public static Factory<GroceryCartViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideCartViewModelFactory(module,
        compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider,
        groceryNetworkServiceProvider, networkServiceProvider, foodDataBaseManagerProvider);
  }
}
