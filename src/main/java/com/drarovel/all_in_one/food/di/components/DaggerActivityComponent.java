/*
 * Builds the object graph for the food screens. It wraps six objects fetched from an
 * ApplicationComponent as providers, combines them with factories over an ActivityModule into one
 * view-model provider per screen, and hands those to one members injector per activity type.
 * Instances come only from Builder, which demands both the module and the application component;
 * callers then use the injection overload that matches their activity. All wiring happens once in
 * initialize, so each injection call only asks the stored providers for values and writes them
 * into the activity.
 */
package com.drarovel.all_in_one.food.di.components;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.searchLocation.SeachLocationViewModel;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity_MembersInjector;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideConetxtFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideDescriptionViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideaddAddressViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvideapplyCoupanViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidecartViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidefusedLocationProviderClientFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidesearchLocationViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.ActivityModule_ProvidesearchRestoViewModelFactory;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressViewModel;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Provider fields are assigned only inside initialize and never afterwards. The get* fields wrap
   * accessors of the application component, and the provide* fields come from module factories.
   */
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<NetworkService> getNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  /**
   * Built from the disposable, network connection, network service and session manager providers.
   * The other screen view-model providers follow the same pattern, some with extra inputs.
   */
  private Provider<FoodMainViewModel> provideMainViewModelProvider;

  /**
   * Supplies the Activity held by the module. This provider and the session manager provider are
   * both passed to all eight members injectors.
   */
  private Provider<Activity> provideConetxtProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  /**
   * Each members injector holds the providers for one activity type, and the matching injection
   * overload delegates to it.
   */
  private MembersInjector<FoodMainActivity> foodMainActivityMembersInjector;

  private Provider<FoodMainDescriptionViewModel> provideDescriptionViewModelProvider;

  private MembersInjector<FoodMainDescriptionActivity> foodMainDescriptionActivityMembersInjector;

  private Provider<AddAddressViewModel> provideaddAddressViewModelProvider;

  private Provider<FusedLocationProviderClient> providefusedLocationProviderClientProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<SearchRestoViewModel> providesearchRestoViewModelProvider;

  private MembersInjector<SearchRestoActivity> searchRestoActivityMembersInjector;

  private Provider<SeachLocationViewModel> providesearchLocationViewModelProvider;

  private MembersInjector<SearchLocationActivity> searchLocationActivityMembersInjector;

  private Provider<GroceryNetworkService> getGroceryNetworkServiceProvider;

  private Provider<ApplyCoupanViewModel> provideapplyCoupanViewModelProvider;

  private MembersInjector<ApplyCoupan> applyCoupanMembersInjector;

  private Provider<CartViewModel> providecartViewModelProvider;

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  private Provider<FoodOrderHistoryDetailsViewModel> provideFoodOrderHistoryDetailsViewModelProvider;

  private MembersInjector<FoodOrderHistoryDetails> foodOrderHistoryDetailsMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are present.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each field is read by later factory calls as soon as it is passed.
   * A provider must be assigned before any line that hands it on: moving the FoodDatabaseManager
   * wrapper below foodMainActivityMembersInjector, for example, would hand null to that injector's
   * create call.
   */
  private void initialize(final Builder builder) {
    // Wrappers ask the application component again on every get instead of caching the result.
    // Whatever lifetime that component gives its objects therefore carries over here.
    this.getCompositeDisposableProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(
            builder.applicationComponent);
    this.getNetworkConnectionProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(
            builder.applicationComponent);
    this.getNetworkServiceProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(
            builder.applicationComponent);
    this.getSessionManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(
            builder.applicationComponent);
    // Factories keep the module and provider references and resolve them only when get is called,
    // so no view model is built during initialize.
    this.provideMainViewModelProvider =
        ActivityModule_ProvideMainViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    // These three factories depend only on the module and take no application-level inputs.
    this.provideConetxtProvider = (ActivityModule_ProvideConetxtFactory.create(builder.activityModule)); 
    this.provideGeocoderProvider = (ActivityModule_ProvideGeocoderFactory.create(builder.activityModule)); 
    this.provideLinearLayoutManagerProvider = (ActivityModule_ProvideLinearLayoutManagerFactory.create(builder.activityModule)); 
    // Assigned here because the FoodMainActivity injector just below is its first user.
    this.getFoodDatabaseManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
            builder.applicationComponent);
    // Injecting a FoodMainActivity draws one value from each of these seven providers in this
    // order: view model, activity, session manager, network connection, geocoder, layout manager
    // and database manager. The argument order must match the injector's create signature.
    this.foodMainActivityMembersInjector =
        FoodMainActivity_MembersInjector.create(
            provideMainViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider);
    // Unlike the main view model, this one also takes the food database manager, so it must come
    // after that provider is assigned.
    this.provideDescriptionViewModelProvider =
        ActivityModule_ProvideDescriptionViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider,
            getFoodDatabaseManagerProvider);
    this.foodMainDescriptionActivityMembersInjector =
        FoodMainDescriptionActivity_MembersInjector.create(
            provideDescriptionViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            getFoodDatabaseManagerProvider);
    this.provideaddAddressViewModelProvider =
        ActivityModule_ProvideaddAddressViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    // Needed only by the add-address and search-location injectors.
    this.providefusedLocationProviderClientProvider =
        ActivityModule_ProvidefusedLocationProviderClientFactory.create(builder.activityModule);
    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(
            provideaddAddressViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            providefusedLocationProviderClientProvider,
            provideGeocoderProvider);
    this.providesearchRestoViewModelProvider =
        ActivityModule_ProvidesearchRestoViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.searchRestoActivityMembersInjector =
        SearchRestoActivity_MembersInjector.create(
            providesearchRestoViewModelProvider, provideConetxtProvider, getSessionManagerProvider);
    // The location search screen sits in a common package but still gets its view model from this
    // module.
    this.providesearchLocationViewModelProvider =
        ActivityModule_ProvidesearchLocationViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.searchLocationActivityMembersInjector =
        SearchLocationActivity_MembersInjector.create(
            providesearchLocationViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider,
            providefusedLocationProviderClientProvider,
            provideGeocoderProvider);
    // Only the coupon and cart view models use the grocery network service, so it is wired just
    // before the first of them.
    this.getGroceryNetworkServiceProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService(
            builder.applicationComponent);
    this.provideapplyCoupanViewModelProvider =
        ActivityModule_ProvideapplyCoupanViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider,
            getGroceryNetworkServiceProvider);
    this.applyCoupanMembersInjector =
        ApplyCoupan_MembersInjector.create(
            provideapplyCoupanViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider);
    // The cart view model takes the most inputs: six providers besides the module. Their order
    // here must match the factory's create signature.
    this.providecartViewModelProvider =
        ActivityModule_ProvidecartViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getGroceryNetworkServiceProvider,
            getFoodDatabaseManagerProvider,
            getSessionManagerProvider);
    this.cartActivityMembersInjector =
        CartActivity_MembersInjector.create(
            providecartViewModelProvider, provideConetxtProvider, getSessionManagerProvider);
    this.provideFoodOrderHistoryDetailsViewModelProvider =
        ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory.create(
            builder.activityModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.foodOrderHistoryDetailsMembersInjector =
        FoodOrderHistoryDetails_MembersInjector.create(
            provideFoodOrderHistoryDetailsViewModelProvider,
            provideConetxtProvider,
            getSessionManagerProvider);
  }

  /**
   * Each injection overload only forwards to its members injector. Calling it again on the same
   * activity writes the fields again with values newly obtained from the providers.
   */
  @Override
  public void injection(FoodMainActivity houseActivity) {
    foodMainActivityMembersInjector.injectMembers(houseActivity);
  }

  @Override
  public void injection(FoodMainDescriptionActivity foodMainDescriptionActivity) {
    foodMainDescriptionActivityMembersInjector.injectMembers(foodMainDescriptionActivity);
  }

  @Override
  public void injection(AddAddressActivity addAddressActivity) {
    addAddressActivityMembersInjector.injectMembers(addAddressActivity);
  }

  @Override
  public void injection(SearchRestoActivity searchRestoActivity) {
    searchRestoActivityMembersInjector.injectMembers(searchRestoActivity);
  }

  @Override
  public void injection(SearchLocationActivity searchLocationActivity) {
    searchLocationActivityMembersInjector.injectMembers(searchLocationActivity);
  }

  @Override
  public void injection(ApplyCoupan applyCoupan) {
    applyCoupanMembersInjector.injectMembers(applyCoupan);
  }

  @Override
  public void injection(CartActivity cartActivity) {
    cartActivityMembersInjector.injectMembers(cartActivity);
  }

  @Override
  public void injection(FoodOrderHistoryDetails foodOrderHistoryDetails) {
    foodOrderHistoryDetailsMembersInjector.injectMembers(foodOrderHistoryDetails);
  }

  /**
   * Collects the two required inputs. Each setter returns the builder so calls can be chained, and
   * a setter called twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The checks run in order, so when both inputs are missing the error names ActivityModule. A
     * builder can be built more than once, and each build yields a separate graph over the same
     * module and application component.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Passing null fails here at once, so the null checks in build catch only setters that were
     * never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one accessor of the application component to the Provider interface. The five nested
   * classes below repeat this shape for their own accessors.
   */
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable
      implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // A null from the application component becomes an immediate NullPointerException with this
      // message instead of being injected into an activity.
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager
      implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      // Read by the main and description screens and by the cart view model.
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService
      implements Provider<GroceryNetworkService> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getGroceryNetworkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GroceryNetworkService get() {
      // Fails like the other wrappers and is reached only through the coupon and cart view models.
      return Preconditions.checkNotNull(
          applicationComponent.getGroceryNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection
      implements Provider<NetworkConnection> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkConnection get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkConnection(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService
      implements Provider<NetworkService> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager
      implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionManager get() {
      // Every members injector and every view-model factory asks for the session manager, so a
      // null here stops injection of all eight screens.
      return Preconditions.checkNotNull(
          applicationComponent.getSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
