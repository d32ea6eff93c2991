/*
 * Gives the food fragments their dependencies. Shared services come from an ApplicationComponent:
 * a disposable container, the network connection, the network service, the session manager and the
 * food database manager. Per-fragment objects come from FoodFragmentModule factories, and both
 * sets of providers feed member injectors. Callers must set both the module and the application
 * component on the Builder, then call build, which runs initialize once. After that, each inject
 * call fills a fragment's fields from the providers built there. The two view model providers draw
 * on the same four application-level providers.
 */
package com.drarovel.all_in_one.food.di.components;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFoodFragmentComponent implements FoodFragmentComponent {
  // The provider and injector fields are assigned only in initialize. No caching is added around
  // any of them here, so each injection calls through to its source again.
  private Provider<CompositeDisposable> getCompositeDisposableProvider;

  private Provider<NetworkConnection> getNetworkConnectionProvider;

  private Provider<NetworkService> getNetworkServiceProvider;

  private Provider<SessionManager> getSessionManagerProvider;

  // Built from the module plus the composite disposable, network connection, network service and
  // session manager providers.
  private Provider<FoodMainViewModel> provideMainViewModelProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<LinearLayoutManager> provideLinearLayoutManagerProvider;

  private Provider<FoodDataBaseManager> getFoodDatabaseManagerProvider;

  // Combines five providers for FoodMainFragment: main view model, network connection, geocoder,
  // layout manager and database manager.
  private MembersInjector<FoodMainFragment> foodMainFragmentMembersInjector;

  private Provider<FoodListHsitoryViewModel> provideFoodListHsitoryViewModelProvider;

  private MembersInjector<FoodListHistoryFragment> foodListHistoryFragmentMembersInjector;

  // Private, so instances come only from Builder.build, which has already checked that both inputs
  // are set.
  private DaggerFoodFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each provider field is assigned before it is passed to a factory or
  // injector below, because create receives the field's current value. Moving an injector above
  // its providers would hand it null references.
  private void initialize(final Builder builder) {
    // These four wrappers forward to the application component on every get and reject a null
    // result.
    this.getCompositeDisposableProvider = new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(builder.applicationComponent);
    this.getNetworkConnectionProvider = new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(builder.applicationComponent);
    this.getNetworkServiceProvider = new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(builder.applicationComponent);
    this.getSessionManagerProvider = new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(builder.applicationComponent);
    this.provideMainViewModelProvider =
        FoodFragmentModule_ProvideMainViewModelFactory.create(
            builder.foodFragmentModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    this.provideGeocoderProvider =
        FoodFragmentModule_ProvideGeocoderFactory.create(builder.foodFragmentModule);
    this.provideLinearLayoutManagerProvider =
        FoodFragmentModule_ProvideLinearLayoutManagerFactory.create(builder.foodFragmentModule);
    // Only the main fragment's injector uses the database manager, so this wrapper is not passed
    // to the history fragment.
    this.getFoodDatabaseManagerProvider =
        new com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(
            builder.applicationComponent);
    this.foodMainFragmentMembersInjector =
        FoodMainFragment_MembersInjector.create(
            provideMainViewModelProvider,
            getNetworkConnectionProvider,
            provideGeocoderProvider,
            provideLinearLayoutManagerProvider,
            getFoodDatabaseManagerProvider);
    // Takes the same four application providers as the main view model, so both view models reach
    // the same upstream getters.
    this.provideFoodListHsitoryViewModelProvider =
        FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory.create(
            builder.foodFragmentModule,
            getCompositeDisposableProvider,
            getNetworkConnectionProvider,
            getNetworkServiceProvider,
            getSessionManagerProvider);
    // The history fragment receives only its view model and a layout manager. The layout manager
    // provider is the same object the main fragment injector holds.
    this.foodListHistoryFragmentMembersInjector =
        FoodListHistoryFragment_MembersInjector.create(
            provideFoodListHsitoryViewModelProvider, provideLinearLayoutManagerProvider);
  }

  @Override
  public void inject(FoodFragmentComponent foodcomponent) {
    MembersInjectors.<FoodFragmentComponent>noOp().injectMembers(foodcomponent);
  }

  // Providers are called at this moment rather than at build time, so application-level lookups
  // happen once per injected fragment.
  @Override
  public void inject(FoodMainFragment fragment) {
    foodMainFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FoodListHistoryFragment fragment) {
    foodListHistoryFragmentMembersInjector.injectMembers(fragment);
  }

  // Collects the two required inputs. Setters reject null at once through checkNotNull, which
  // throws NullPointerException. A setter that was never called is reported by build with
  // IllegalStateException.
  public static final class Builder {
    private FoodFragmentModule foodFragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder foodFragmentModule(FoodFragmentModule foodFragmentModule) {
      this.foodFragmentModule = Preconditions.checkNotNull(foodFragmentModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().applicationComponent(app).build() without foodFragmentModule fails with
     * the module's canonical name followed by " must be set".
     */
    public FoodFragmentComponent build() {
      if (foodFragmentModule == null) {
        throw new IllegalStateException(FoodFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFoodFragmentComponent(this);
    }
  }

  // Adapts one ApplicationComponent getter to the Provider interface; the other four wrappers
  // below follow the same pattern.
  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable implements Provider<CompositeDisposable> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getCompositeDisposable(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CompositeDisposable get() {
      // A null from the application component becomes a NullPointerException carrying this message
      // instead of being injected.
      return Preconditions.checkNotNull(
          applicationComponent.getCompositeDisposable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager implements Provider<FoodDataBaseManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getFoodDatabaseManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FoodDataBaseManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFoodDatabaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection implements Provider<NetworkConnection> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkConnection(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkConnection get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkConnection(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService implements Provider<NetworkService> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getNetworkService(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNetworkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager implements Provider<SessionManager> {
    private final ApplicationComponent applicationComponent;

    com_drarovel_all_in_one_common_di_components_ApplicationComponent_getSessionManager(ApplicationComponent applicationComponent) {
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
