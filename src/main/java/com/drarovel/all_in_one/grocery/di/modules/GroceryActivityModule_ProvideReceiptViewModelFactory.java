/*
 * Adapts the receipt provides method to Dagger's Factory interface. It holds the module and five
 * Providers, one for each parameter of provideReceiptViewModel. Each get() reads every Provider in
 * parameter order, passes the values to the module method and checks that the returned model is
 * not null. create constructs the same adapter from the same arguments.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryActivityModule_ProvideReceiptViewModelFactory implements Factory<ReceiptViewModel> {
  /**
   * Module whose activity supplies both the ViewModelStore and the Resources that the receipt
   * model receives when it is first built.
   */
  private final GroceryActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Stores the arguments unchanged; a null Provider is not detected here.
   */
  public GroceryActivityModule_ProvideReceiptViewModelFactory(GroceryActivityModule module,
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
  public ReceiptViewModel get() {
    // Every Provider is called on each invocation, in the module method's parameter order. If the
    // module returns null, checkNotNull throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideReceiptViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same six arguments in the same order.
   */
  public static Factory<ReceiptViewModel> create(GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryActivityModule_ProvideReceiptViewModelFactory(module,
        compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider,
        groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
