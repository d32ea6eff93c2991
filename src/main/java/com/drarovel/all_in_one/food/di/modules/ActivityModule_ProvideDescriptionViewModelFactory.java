/*
 * Bridges the module's description-ViewModel provider to the Factory interface. It holds the
 * module and one Provider for each of that method's five parameters. Each get() pulls a fresh
 * value from every provider in parameter order, passes them to the module, and rejects a null
 * result. The static create method builds the same object as the constructor.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActivityModule_ProvideDescriptionViewModelFactory implements Factory<FoodMainDescriptionViewModel> {
  /**
   * Every get() calls provideDescriptionViewModel on this module, so the result is scoped to the
   * module's activity.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This provider is what separates this factory from the main-ViewModel one: the ViewModel takes
   * a local database manager as well.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public ActivityModule_ProvideDescriptionViewModelFactory(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public FoodMainDescriptionViewModel get() {
    // The providers are queried on every call. Once the ViewModel exists in the activity's store,
    // the module returns it and ignores these values. A null from the module makes checkNotNull
    // throw a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideDescriptionViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get(), foodDataBaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point that returns exactly what the constructor would build.
   */
  public static Factory<FoodMainDescriptionViewModel> create(ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ActivityModule_ProvideDescriptionViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider, foodDataBaseManagerProvider);
  }
}
