/*
 * Produces FoodMainViewModel for injection by forwarding four dependencies to
 * FoodFragmentModule.provideMainViewModel. The constructor stores the module and providers without
 * resolving anything. Each get() resolves all four providers and calls the module, which returns
 * the fragment's stored view model when one exists. A null return ends in a NullPointerException.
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

public final class FoodFragmentModule_ProvideMainViewModelFactory implements Factory<FoodMainViewModel> {
  /**
   * Module tied to one fragment; its provideMainViewModel looks up or creates the view model in
   * that fragment's store.
   */
  private final FoodFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodFragmentModule_ProvideMainViewModelFactory(FoodFragmentModule module,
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
    // Providers are resolved in argument order before the module is called, so their side effects
    // happen even when the stored view model is reused. checkNotNull turns a null result into a
    // NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory typed as Factory; equivalent to the constructor.
   */
  public static Factory<FoodMainViewModel> create(FoodFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FoodFragmentModule_ProvideMainViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
