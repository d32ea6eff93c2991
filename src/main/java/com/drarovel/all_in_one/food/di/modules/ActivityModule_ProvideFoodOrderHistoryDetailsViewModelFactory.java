/*
 * Wraps the module's order-history-details provider as a Factory. It keeps the module plus
 * providers for the disposable, network connection, network service and session manager. On each
 * get() it resolves them in that order, hands them to the module, and checks the result for null.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory implements Factory<FoodOrderHistoryDetailsViewModel> {
  /**
   * The target module. Its activity supplies both the ViewModel store and the Resources the
   * ViewModel receives.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the four providers without calling them. They are resolved only inside get().
   */
  public ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FoodOrderHistoryDetailsViewModel get() {
    // Resolves all four providers on every call, even when the activity already holds the
    // ViewModel and the module returns that instance. A null result raises a NullPointerException
    // carrying the message shown.
    return Preconditions.checkNotNull(module.provideFoodOrderHistoryDetailsViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<FoodOrderHistoryDetailsViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
