/*
 * Adapts the module's coupon ViewModel provider to the Factory interface. Besides the module, it
 * holds five providers: the four common dependencies plus the grocery network service. On each
 * get() they are resolved in the order the module method declares and passed through, and a null
 * result is rejected.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideapplyCoupanViewModelFactory implements Factory<ApplyCoupanViewModel> {
  /**
   * Target of every get(); its activity scopes the returned ViewModel.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This extra provider is what sets this factory apart. It feeds the grocery service that the
   * coupon ViewModel receives as its last argument.
   */
  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  /**
   * Only assigns fields. Dependencies are resolved later, on each call to get().
   */
  public ActivityModule_ProvideapplyCoupanViewModelFactory(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
  }

  @Override
  public ApplyCoupanViewModel get() {
    // All five providers are queried on each call, in the module method's parameter order, with
    // the grocery service last. If the ViewModel already lives in the activity's store, the module
    // returns it and the fresh values go unused. A null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideapplyCoupanViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get(), groceryNetworkServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction path, equivalent to calling the constructor with the same arguments.
   */
  public static Factory<ApplyCoupanViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider) {
    return new ActivityModule_ProvideapplyCoupanViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider, groceryNetworkServiceProvider);
  }
}
