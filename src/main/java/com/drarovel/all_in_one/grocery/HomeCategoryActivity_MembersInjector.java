/*
 * Fills a HomeCategoryActivity's injected fields from Dagger providers. The constructor or the
 * static create method keeps one Provider per dependency. injectMembers calls get on each provider
 * and assigns the result to the inherited viewModel and sessionManager, to the activity reference
 * through BaseActivity_MembersInjector, and to the activity's own fields. The static inject
 * methods each set a single field from a given provider. The fields stay null until injectMembers
 * runs, so setupView and bindObserver depend on it having run first.
 */
package com.drarovel.all_in_one.grocery;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCategoryActivity_MembersInjector implements MembersInjector<HomeCategoryActivity> {
  /**
   * Each provider is asked for a value on every injection; whether that gives a new object or a
   * shared one depends on how the component binds it.
   */
  private final Provider<HomeCategoryViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public HomeCategoryActivity_MembersInjector(
      Provider<HomeCategoryViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  /**
   * Does the same as the constructor, as a static factory for the component.
   */
  public static MembersInjector<HomeCategoryActivity> create(
      Provider<HomeCategoryViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new HomeCategoryActivity_MembersInjector(
        viewModelProvider,
        activityProvider,
        sessionManagerProvider,
        networkConnectionProvider,
        geocoderProvider,
        layoutManagerProvider,
        foodDataBaseManagerProvider,
        fusedLocationProviderClientProvider);
  }

  @Override
  public void injectMembers(HomeCategoryActivity instance) {
    // A null instance fails at once with a clear NullPointerException instead of at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The activity reference is set by the base class's injector, which receives the provider
    // rather than a value.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    // sessionManager and viewModel are not declared in HomeCategoryActivity itself; they are
    // inherited fields assigned here alongside its own.
    instance.sessionManager = sessionManagerProvider.get();
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }

  /**
   * Each static method sets one field from its provider, so that member can be injected on its own
   * without the others.
   */
  public static void injectNetworkConnection(
      HomeCategoryActivity instance, Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  public static void injectGeocoder(
      HomeCategoryActivity instance, Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  public static void injectLayoutManager(
      HomeCategoryActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      HomeCategoryActivity instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFusedLocationProviderClient(
      HomeCategoryActivity instance,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }
}
