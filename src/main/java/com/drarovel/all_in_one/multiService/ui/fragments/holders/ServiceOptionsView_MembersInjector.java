/*
 * Implements Dagger's MembersInjector for ServiceOptionsView. It fills the view's one @Inject
 * field, foodDataBaseManager, from a Provider, either through an injector instance or through the
 * static helper.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOptionsView_MembersInjector implements MembersInjector<ServiceOptionsView> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ServiceOptionsView_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ServiceOptionsView> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ServiceOptionsView_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsView instance) {
    // Fails fast on a null target instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether views share one manager depends on the
    // provider's scoping.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Static form for callers holding only a provider; unlike injectMembers it has no explicit null
   * check on instance.
   */
  public static void injectFoodDataBaseManager(ServiceOptionsView instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
