/*
 * Implements the component by wiring each binding to a factory built from ApplicationModule: the
 * Builder takes the module, build() passes it to the constructor, and initialize() creates every
 * provider before any getter runs. Most providers are wrapped in DoubleCheck, so the object is
 * made on first request and the same one is returned afterwards for this component; the
 * CompositeDisposable provider is not, and goes back to its factory on every call. Injection into
 * MyApplication uses a members injector fed with the context provider, while injection into
 * OneSignalServiceClass does nothing.
 */
package com.drarovel.all_in_one.common.di.components;

import android.app.NotificationManager;
import android.content.Context;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.MyApplication_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvidNetworkConnectionFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideCompositeDisposableFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideFoodDataBaseManagerFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideGroceryNetworkServiceFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideNetworkServiceFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideNotifcationManagerFactory;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule_ProvideSessionManagerFactory;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.OneSignalServiceClass;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Set in initialize() after the context provider, which it is built from.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<NetworkConnection> providNetworkConnectionProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<GroceryNetworkService> provideGroceryNetworkServiceProvider;

  private Provider<FoodDataBaseManager> provideFoodDataBaseManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<NotificationManager> provideNotifcationManagerProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that the module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: configure the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created first because the MyApplication injector below takes this provider; moving it later
    // would hand that injector null.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(provideApplicationContextProvider);
    this.providNetworkConnectionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidNetworkConnectionFactory.create(builder.applicationModule));
    // Not wrapped in DoubleCheck, so nothing is cached here and each getCompositeDisposable() call
    // reaches the factory again.
    this.provideCompositeDisposableProvider =
        ApplicationModule_ProvideCompositeDisposableFactory.create(builder.applicationModule);
    this.provideNetworkServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNetworkServiceFactory.create(builder.applicationModule));
    this.provideGroceryNetworkServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGroceryNetworkServiceFactory.create(builder.applicationModule));
    this.provideFoodDataBaseManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFoodDataBaseManagerFactory.create(builder.applicationModule));
    this.provideSessionManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSessionManagerFactory.create(builder.applicationModule));
    this.provideNotifcationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNotifcationManagerFactory.create(builder.applicationModule));
  }

  @Override
  public void injection(MyApplication myApplication) {
    // Sets MyApplication's injected members, drawing on the cached context provider.
    myApplicationMembersInjector.injectMembers(myApplication);
  }

  @Override
  public NetworkConnection getNetworkConnection() {
    // Returns the same NetworkConnection on every call, built on the first one; the other
    // DoubleCheck-backed getters behave alike.
    return providNetworkConnectionProvider.get();
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    return provideCompositeDisposableProvider.get();
  }

  @Override
  public NetworkService getNetworkService() {
    return provideNetworkServiceProvider.get();
  }

  @Override
  public GroceryNetworkService getGroceryNetworkService() {
    return provideGroceryNetworkServiceProvider.get();
  }

  @Override
  public FoodDataBaseManager getFoodDatabaseManager() {
    return provideFoodDataBaseManagerProvider.get();
  }

  @Override
  public SessionManager getSessionManager() {
    return provideSessionManagerProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return provideNotifcationManagerProvider.get();
  }

  @Override
  public void injection(OneSignalServiceClass oneSignalServiceClass) {
    // A no-op injector: OneSignalServiceClass gets nothing injected, so calling this leaves the
    // object unchanged.
    MembersInjectors.<OneSignalServiceClass>noOp().injectMembers(oneSignalServiceClass);
  }

  /**
   * Collects the one required module; applicationModule(...) must be called before build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Each build() makes a new component with its own set of cached singletons.
     */
    public ApplicationComponent build() {
      // Fails fast without a module, since every factory in initialize() reads it.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws here at once rather than later at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
