/*
 * Builds the dependency graph for the grocery screens and fills their injected fields on request.
 * A Builder must receive both a GroceryActivityModule and an ApplicationComponent. build then runs
 * initialize once, which wraps six application-level dependencies in small Provider adapters. It
 * passes those adapters to GroceryActivityModule factories to get seven view model providers, plus
 * context, geocoder, layout manager and location client providers, and hands all of them to one
 * MembersInjector per screen. Each injection overload then just forwards its activity to the
 * matching injector, so all wiring is fixed at construction and shared by later calls on the same
 * component.
 */
package com.drarovel.all_in_one.grocery.di.components;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.common.TrackingOrderViewModel;
import com.drarovel.all_in_one.common.TrackingOrder_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideCartViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideConetxtFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideGroceryHistoryDetailsViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideHomeCategoryViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideReceiptViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideSearchGroceryViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvideTrackingOrderViewModelFactory;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule_ProvidefusedLocationProviderClientFactory;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartViewModel;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetailsViewModel;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainActivity;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, in initialize, and never reassigned, so one
 * component instance keeps a single provider chain per dependency for its lifetime.
 */
public final class DaggerGroceryActivityComponent implements GroceryActivityComponent {
  /**
   * The first five fields and getNetworkServiceProvider are adapters over ApplicationComponent
   * getters. They add no caching: each get() calls the getter again.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  private Provider<GroceryMainViewModel> provideMainViewModelProvider;

  /**
   * Supplies an Activity from the module and is passed to all seven members injectors; the
   * spelling follows the module factory it comes from.
   */
  private Provider<Activity> provideConetxtProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<FusedLocationProviderClient> providefusedLocationProviderClientProvider;

  /**
   * One injector per screen type, each bound to only the providers that screen's fields take.
   */
  private MembersInjector<GroceryMainActivity> groceryMainActivityMembersInjector;

  /**
   * Used only by the cart view model factory; no other factory or injector in this component
   * receives it.
   */
  private Provider<NetworkService> getNetworkServiceProvider;

  private Provider<GroceryCartViewModel> provideCartViewModelProvider;

  private MembersInjector<GroceryCartActivity> groceryCartActivityMembersInjector;

  private Provider<HomeCategoryViewModel> provideHomeCategoryViewModelProvider;

  private MembersInjector<HomeCategoryActivity> homeCategoryActivityMembersInjector;

  private Provider<SearchGroceryViewModel> provideSearchGroceryViewModelProvider;

  private MembersInjector<SearchGroceryActivity> searchGroceryActivityMembersInjector;

  private Provider<ReceiptViewModel> provideReceiptViewModelProvider;

  private MembersInjector<ReciptActivity> reciptActivityMembersInjector;

  private Provider<TrackingOrderViewModel> provideTrackingOrderViewModelProvider;

  private MembersInjector<TrackingOrder> trackingOrderMembersInjector;

  private Provider<GroceryHistoryDetailsViewModel> provideGroceryHistoryDetailsViewModelProvider;

  private MembersInjector<GroceryHistoryDetail> groceryHistoryDetailMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are non-null before initialize reads them.
   */
  private DaggerGroceryActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with neither the module nor the application component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Order matters, because each field's current value is read when
   * it is passed to a factory; a provider assigned later would be captured as null. For example,
   * provideMainViewModelProvider is created only after all five of its adapter inputs exist.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The application-level adapters come first because nearly every view model factory below
    // takes them; all six share the builder's ApplicationComponent reference.
    this.getCompositeDisposableProvider =
        new CompositeDisposableProvider(builder.applicationComponent);
    this.getNetworkConnectionProvider = new NetworkConnectionProvider(builder.applicationComponent);
    this.getSessionManagerProvider = new SessionManagerProvider(builder.applicationComponent);
    this.getGroceryNetworkServiceProvider =
        new GroceryNetworkServiceProvider(builder.applicationComponent);
    this.getFoodDatabaseManagerProvider =
        new FoodDatabaseManagerProvider(builder.applicationComponent);
    // The module instance itself is passed along with the providers so the factory can call its
    // provide method; this class applies no scoping or caching of its own.
    this.provideMainViewModelProvider =
        GroceryActivityModule_ProvideMainViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // These four module-only providers need no application dependencies and are built before the
    // main screen injector, their first consumer.
    this.provideConetxtProvider =
        GroceryActivityModule_ProvideConetxtFactory.create(builder.groceryActivityModule);
    this.provideGeocoderProvider =
        GroceryActivityModule_ProvideGeocoderFactory.create(builder.groceryActivityModule);
    this.provideLinearLayoutManagerProvider =
        GroceryActivityModule_ProvideLinearLayoutManagerFactory.create(
            builder.groceryActivityModule);
    this.providefusedLocationProviderClientProvider =
        GroceryActivityModule_ProvidefusedLocationProviderClientFactory.create(
            builder.groceryActivityModule);
    // The main screen injector takes eight providers, the widest set here, including the geocoder
    // and the fused location client.
    this.groceryMainActivityMembersInjector =
        GroceryMainActivity_MembersInjector.create(
            provideMainViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider,
            providefusedLocationProviderClientProvider);
    // Assigned just before the cart view model factory, its only consumer; moving it below that
    // call would hand the factory a null provider.
    this.getNetworkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    // The cart view model is the only one that receives both the grocery network service and the
    // general NetworkService.
    this.provideCartViewModelProvider =
        GroceryActivityModule_ProvideCartViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // The cart screen takes its view model, the context, the session manager and a layout manager,
    // but no location or database providers.
    this.groceryCartActivityMembersInjector =
        GroceryCartActivity_MembersInjector.create(
            provideCartViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            provideLinearLayoutManagerProvider);
    this.provideHomeCategoryViewModelProvider =
        GroceryActivityModule_ProvideHomeCategoryViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // The home category screen receives the same eight kinds of dependencies as the main screen
    // and differs only in its view model provider.
    this.homeCategoryActivityMembersInjector =
        HomeCategoryActivity_MembersInjector.create(
            provideHomeCategoryViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider,
            providefusedLocationProviderClientProvider);
    this.provideSearchGroceryViewModelProvider =
        GroceryActivityModule_ProvideSearchGroceryViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // The search screen takes just three providers: its view model, the context and the session
    // manager.
    this.searchGroceryActivityMembersInjector =
        SearchGroceryActivity_MembersInjector.create(
            provideSearchGroceryViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider);
    // Like the other view model factories except the cart one, this takes the same five
    // application adapters plus the module.
    this.provideReceiptViewModelProvider =
        GroceryActivityModule_ProvideReceiptViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    this.reciptActivityMembersInjector =
        ReciptActivity_MembersInjector.create(
            provideReceiptViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            provideLinearLayoutManagerProvider);
    this.provideTrackingOrderViewModelProvider =
        GroceryActivityModule_ProvideTrackingOrderViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // TrackingOrder comes from the common package, but it is still wired here with a view model
    // provider from the grocery module.
    this.trackingOrderMembersInjector =
        TrackingOrder_MembersInjector.create(
            provideTrackingOrderViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            provideLinearLayoutManagerProvider);
    this.provideGroceryHistoryDetailsViewModelProvider =
        GroceryActivityModule_ProvideGroceryHistoryDetailsViewModelFactory.create(
            builder.groceryActivityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider);
    // Like the search screen, the history detail screen takes only its view model, the context and
    // the session manager.
    this.groceryHistoryDetailMembersInjector =
        GroceryHistoryDetail_MembersInjector.create(
            provideGroceryHistoryDetailsViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider);
  }

  /**
   * Each injection overload forwards to its prebuilt injector. No wiring happens at this point, so
   * repeated calls reuse the same provider chain.
   */
  @Override
  public void injection(GroceryMainActivity activity) {
    groceryMainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(GroceryCartActivity activity) {
    groceryCartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(HomeCategoryActivity activity) {
    homeCategoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(SearchGroceryActivity activity) {
    searchGroceryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(ReciptActivity activity) {
    reciptActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(TrackingOrder activity) {
    trackingOrderMembersInjector.injectMembers(activity);
  }

  @Override
  public void injection(GroceryHistoryDetail activity) {
    groceryHistoryDetailMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters can be called in any order and more than once,
   * and the last value set is the one used.
   */
  public static final class Builder {
    private GroceryActivityModule groceryActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks both inputs before constructing, so a missing module or application component fails
     * here with IllegalStateException rather than later inside a provider.
     */
    public GroceryActivityComponent build() {
      if (groceryActivityModule == null) {
        throw new IllegalStateException(
            GroceryActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceryActivityComponent(this);
    }

    public Builder groceryActivityModule(GroceryActivityModule groceryActivityModule) {
      // A null argument is rejected immediately by checkNotNull, so the null checks in build only
      // catch a setter that was never called.
      this.groceryActivityModule = Preconditions.checkNotNull(groceryActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter stores the component and calls its getter on every get(), returning whatever the
   * application component gives at that moment. A null result fails with a NullPointerException
   * carrying the message below. This one feeds all seven view model factories and no injector.
   */
  private static class CompositeDisposableProvider implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    CompositeDisposableProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the database manager to all seven view model factories and to the main and home category
   * injectors.
   */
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

  /**
   * The grocery network service goes to every view model factory in this component and to no
   * injector.
   */
  private static class GroceryNetworkServiceProvider
      implements Provider<GroceryNetworkService> {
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

  /**
   * The network connection is taken by all seven view model factories and by the main and home
   * category injectors.
   */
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

  /**
   * Only the cart view model factory uses this adapter.
   */
  private static class NetworkServiceProvider implements Provider<NetworkService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The session manager is the most widely shared dependency: every view model factory and every
   * members injector receives this adapter.
   */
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
