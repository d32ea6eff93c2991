/*
 * Supplies the dependencies of three grocery fragments, using Dagger. The Builder must receive
 * both a GroceryFragmentModule and an ApplicationComponent. initialize then wraps five
 * application-component getters as providers and combines them with the module to make factory
 * providers for three view models, a layout manager, a geocoder and a location client. It then
 * builds one members injector per fragment from those providers. Each injection overload passes
 * its fragment to the matching injector, which fills the fragment's fields by calling get on the
 * providers at that moment.
 */
package com.drarovel.all_in_one.grocery.di.components;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery_MembersInjector;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideGroceryListHistoryViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvideProductViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule_ProvidefusedLocationProviderClientFactory;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsFragment;
import com.drarovel.all_in_one.grocery.ui.products.ProductsFragment_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.products.ProductsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which refuses to construct one unless both inputs are
 * set, so initialize never sees a null module or application component.
 */
public final class DaggerGroceryFragmentComponent implements GroceryFragmentComponent {
  /**
   * This field and the next four wrap application-component getters and are read again on every
   * get. Together they form the shared input set that all three view-model factories receive.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  /**
   * Combines the module with the five application-backed providers; ProductsFragment's injector is
   * the only reader.
   */
  private Provider<ProductsViewModel> provideProductViewModelProvider;

  /**
   * The same layout-manager provider is handed to all three fragment injectors.
   */
  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private MembersInjector<ProductsFragment> productsFragmentMembersInjector;

  private Provider<GroceryMainViewModel> provideMainViewModelProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<FusedLocationProviderClient> providefusedLocationProviderClientProvider;

  /**
   * Needs six providers: the main view model, network connection, geocoder, layout manager,
   * database manager and location client.
   */
  private MembersInjector<HomeFragmentGrocery> homeFragmentGroceryMembersInjector;

  private Provider<GroceryListHistoryViewModel> provideGroceryListHistoryViewModelProvider;

  private MembersInjector<GroceryListHistoryFragment> groceryListHistoryFragmentMembersInjector;

  /**
   * All fields are assigned inside initialize before the constructor returns, so every injector is
   * complete before any injection call can reach it.
   */
  private DaggerGroceryFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getCompositeDisposableProvider =
        new CompositeDisposableProvider(builder.applicationComponent);
    this.getNetworkConnectionProvider =
        new NetworkConnectionProvider(builder.applicationComponent);
    this.getSessionManagerProvider = new SessionManagerProvider(builder.applicationComponent);
    this.getGroceryNetworkServiceProvider =
        new GroceryNetworkServiceProvider(builder.applicationComponent);
    this.getFoodDatabaseManagerProvider =
        new FoodDatabaseManagerProvider(builder.applicationComponent);
    this.provideProductViewModelProvider =
        GroceryFragmentModule_ProvideProductViewModelFactory.create(
            builder.groceryFragmentModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    this.provideLinearLayoutManagerProvider =
        GroceryFragmentModule_ProvideLinearLayoutManagerFactory.create(
            builder.groceryFragmentModule);
    // ProductsFragment receives its view model, the food database manager and the layout manager;
    // no location objects are wired here.
    this.productsFragmentMembersInjector =
        ProductsFragment_MembersInjector.create(
            provideProductViewModelProvider,
            getFoodDatabaseManagerProvider,
            provideLinearLayoutManagerProvider);
    this.provideMainViewModelProvider =
        GroceryFragmentModule_ProvideMainViewModelFactory.create(
            builder.groceryFragmentModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // The geocoder and location-client providers take only the module and feed only the home
    // fragment's injector.
    this.provideGeocoderProvider =
        GroceryFragmentModule_ProvideGeocoderFactory.create(builder.groceryFragmentModule);
    this.providefusedLocationProviderClientProvider =
        GroceryFragmentModule_ProvidefusedLocationProviderClientFactory.create(
            builder.groceryFragmentModule);
    this.homeFragmentGroceryMembersInjector =
        HomeFragmentGrocery_MembersInjector.create(
            provideMainViewModelProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider,
            providefusedLocationProviderClientProvider);
    // Uses exactly the same five application-backed inputs as the product and main view-model
    // factories.
    this.provideGroceryListHistoryViewModelProvider =
        GroceryFragmentModule_ProvideGroceryListHistoryViewModelFactory.create(
            builder.groceryFragmentModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // The history fragment needs only two providers: its view model and the layout manager.
    this.groceryListHistoryFragmentMembersInjector =
        GroceryListHistoryFragment_MembersInjector.create(
            provideGroceryListHistoryViewModelProvider, provideLinearLayoutManagerProvider);
  }

  @Override
  public void injection(ProductsFragment productsFragment) {
    // Provider get calls happen here, not at build time. A null from an application-component
    // getter therefore surfaces as a NullPointerException during this call.
    productsFragmentMembersInjector.injectMembers(productsFragment);
  }

  @Override
  public void injection(HomeFragmentGrocery homeFragmentGrocery) {
    homeFragmentGroceryMembersInjector.injectMembers(homeFragmentGrocery);
  }

  @Override
  public void injection(GroceryListHistoryFragment groceryListHistoryFragment) {
    groceryListHistoryFragmentMembersInjector.injectMembers(groceryListHistoryFragment);
  }

  public static final class Builder {
    private GroceryFragmentModule groceryFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the application component, so with neither set the
     * IllegalStateException names GroceryFragmentModule.
     */
    public GroceryFragmentComponent build() {
      if (groceryFragmentModule == null) {
        throw new IllegalStateException(
            GroceryFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryFragmentComponent(this);
    }

    public Builder groceryFragmentModule(GroceryFragmentModule groceryFragmentModule) {
      // A null argument throws NullPointerException immediately rather than at build. Calling the
      // setter twice keeps the last value.
      this.groceryFragmentModule = Preconditions.checkNotNull(groceryFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one application-component getter to Provider; the other four nested providers follow
   * the same pattern for their own getter.
   */
  private static class CompositeDisposableProvider implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeDisposableProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // Turns a null return from the application component into a NullPointerException with this
      // message, raised when an injector asks for the value.
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FoodDatabaseManagerProvider implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    FoodDatabaseManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GroceryNetworkServiceProvider implements Provider<GroceryNetworkService> {
    private final ApplicationComponent applicationComponent;

    GroceryNetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroceryNetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGroceryNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkConnectionProvider implements Provider<NetworkConnection> {
    private final ApplicationComponent applicationComponent;

    NetworkConnectionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkConnection get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkConnection(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionManagerProvider implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    SessionManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
