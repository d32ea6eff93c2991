/*
 * Delivers a ProductsViewModel for injection by combining the fragment module with providers for
 * its five dependencies. The constructor and create only store references. Each get call asks
 * every provider for a value, hands the values to provideProductViewModel, and rejects a null
 * result. Because that module method goes through the fragment's ViewModelStore, every get after
 * the first on the same fragment returns the stored ProductsViewModel.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.products.ProductsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroceryFragmentModule_ProvideProductViewModelFactory implements Factory<ProductsViewModel> {
  /**
   * Owns the fragment reference that scopes the returned ProductsViewModel.
   */
  private final GroceryFragmentModule module;

  /**
   * One value per get call is drawn from this and each following provider, even when the fragment
   * already holds a ProductsViewModel.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public GroceryFragmentModule_ProvideProductViewModelFactory(GroceryFragmentModule module,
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
   * The five values are passed in the module parameter order; if provideProductViewModel ever
   * returns null, checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public ProductsViewModel get() {
    return Preconditions.checkNotNull(
        module.provideProductViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            sessionManagerProvider.get(),
            groceryNetworkServiceProvider.get(),
            foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that takes the same six arguments and returns the
   * Factory interface type.
   */
  public static Factory<ProductsViewModel> create(GroceryFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new GroceryFragmentModule_ProvideProductViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, sessionManagerProvider, groceryNetworkServiceProvider, foodDataBaseManagerProvider);
  }
}
