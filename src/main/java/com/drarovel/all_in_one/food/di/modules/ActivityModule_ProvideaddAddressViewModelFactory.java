/*
 * Presents the module's add-address ViewModel provider as a Factory. It holds the module and the
 * four common dependency providers. Each get() resolves them in order, calls
 * provideaddAddressViewModel, and turns a null result into an exception.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideaddAddressViewModelFactory implements Factory<AddAddressViewModel> {
  /**
   * Supplies the activity-scoped ViewModel through provideaddAddressViewModel.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Keeps references only. Provider values are fetched later, inside get().
   */
  public ActivityModule_ProvideaddAddressViewModelFactory(ActivityModule module,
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
  public AddAddressViewModel get() {
    // Each call asks every provider for a value and forwards them in parameter order. When the
    // activity's store already holds the ViewModel, the module returns it and ignores them. A null
    // result triggers a NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideaddAddressViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, with identical arguments and result.
   */
  public static Factory<AddAddressViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvideaddAddressViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
