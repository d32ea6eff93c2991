/*
 * Sets the FoodDataBaseManager field of a ProductsScreen from its provider, either through
 * injectMembers or through the static helper; each call fetches one value with Provider.get().
 */
package com.drarovel.all_in_one.grocery.ui.products;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsScreen_MembersInjector implements MembersInjector<ProductsScreen> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductsScreen_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductsScreen> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductsScreen_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductsScreen instance) {
    // A null screen is rejected with NullPointerException before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      ProductsScreen instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    // Unlike injectMembers, this helper does no null check.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
