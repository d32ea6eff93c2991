/*
 * Adapts the home-category provides method to Dagger's Factory interface. It keeps the module and
 * one Provider for each of that method's five parameters. Each get() resolves all five Providers
 * in parameter order, calls provideHomeCategoryViewModel and rejects a null result. create builds
 * an instance with exactly the constructor's arguments.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideHomeCategoryViewModelFactory implements Factory<HomeCategoryViewModel> {
  /**
   * Module whose stored activity scopes the returned model, so two get() calls within one activity
   * return the same HomeCategoryViewModel.
   */
  private final GroceryActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Keeps the arguments as given; nothing is resolved until get() runs.
   */
  public GroceryActivityModule_ProvideHomeCategoryViewModelFactory(GroceryActivityModule module,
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
  public HomeCategoryViewModel get() {
    // Resolves all five dependencies on every call, even when the activity's store already holds
    // the model and the new values go unused. checkNotNull turns a null module result into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHomeCategoryViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same argument list and order.
   */
  public static Factory<HomeCategoryViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideHomeCategoryViewModelFactory(module,
        compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider,
        groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
