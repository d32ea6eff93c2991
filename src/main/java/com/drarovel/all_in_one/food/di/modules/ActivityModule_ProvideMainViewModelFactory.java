/*
 * Exposes the module's main food ViewModel provider through the Factory interface. The module and
 * four dependency providers are captured at construction. Each get() resolves the providers in
 * parameter order and delegates to provideMainViewModel, then checks the result for null.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainViewModelFactory implements Factory<FoodMainViewModel> {
  /**
   * All provisions go through this module, so the ViewModel is scoped to the module's activity.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only records the module and providers. No dependency is created until get() is called.
   */
  public ActivityModule_ProvideMainViewModelFactory(ActivityModule module,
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
  public FoodMainViewModel get() {
    // The four providers are evaluated left to right on every call. The module returns the
    // activity's existing ViewModel if one exists, so fresh values are then unused. A null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that builds and returns the same object as the constructor.
   */
  public static Factory<FoodMainViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvideMainViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
