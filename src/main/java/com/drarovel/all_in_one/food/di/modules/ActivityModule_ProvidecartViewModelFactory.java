/*
 * Turns the module's cart ViewModel provider into a Factory. It holds the module and six
 * providers, ordered as providecartViewModel declares them: the database manager and grocery
 * service come before the session manager. Each get() resolves all six in that order, delegates to
 * the module, and fails on a null result. The module additionally injects the activity's
 * Resources, which no provider here supplies.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvidecartViewModelFactory implements Factory<CartViewModel> {
  /**
   * Source of the cart ViewModel. Its activity provides the ViewModel store and the Resources
   * passed to the cart ViewModel.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Unlike most sibling factories, this one also carries the grocery service and the database
   * manager, because the cart ViewModel needs both.
   */
  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Declared last to match the module method, where SessionManager follows the database manager
   * rather than the network service.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the six providers in declaration order. Swapping two providers of different types would
   * fail to compile, but the order must still mirror providecartViewModel.
   */
  public ActivityModule_ProvidecartViewModelFactory(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CartViewModel get() {
    // Every call resolves all six providers, in order, before delegating. When the activity
    // already has a cart ViewModel, the module returns it and these values are ignored. A null
    // result causes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providecartViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), groceryNetworkServiceProvider.get(), foodDataBaseManagerProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameter order and result.
   */
  public static Factory<CartViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvidecartViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, groceryNetworkServiceProvider, foodDataBaseManagerProvider, sessionManagerProvider);
  }
}
