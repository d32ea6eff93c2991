/*
 * Supplies SeachLocationViewModel instances by handing four injected dependencies to
 * ActivityModule.providesearchLocationViewModel. The module and the dependency providers are
 * captured once, when the factory is built. Each get() call then pulls one value from every
 * provider, in the order disposable, connection, service and session. A null result from the
 * module is rejected instead of being passed on.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.searchLocation.SeachLocationViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvidesearchLocationViewModelFactory implements Factory<SeachLocationViewModel> {
  /**
   * Module whose provides method does the actual construction; the same instance is used on every
   * get().
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ActivityModule_ProvidesearchLocationViewModelFactory(ActivityModule module,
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
  public SeachLocationViewModel get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of get() never receives null. Each provider's get() is called
    // exactly once per call here, left to right as the arguments are evaluated.
    return Preconditions.checkNotNull(
        module.providesearchLocationViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it returns the result typed as Factory so callers
   * depend only on the interface.
   */
  public static Factory<SeachLocationViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvidesearchLocationViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
