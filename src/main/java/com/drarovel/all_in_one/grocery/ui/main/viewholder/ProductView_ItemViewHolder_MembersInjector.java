/*
 * Dagger MembersInjector that sets the foodDataBaseManager field of a ProductView.ItemViewHolder
 * from a Provider. injectMembers throws a NullPointerException for a null holder and otherwise
 * assigns provider.get(). The static injectFoodDataBaseManager makes the same assignment with no
 * null check, and create simply wraps the provider.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductView_ItemViewHolder_MembersInjector
        implements MembersInjector<ProductView.ItemViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductView_ItemViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductView.ItemViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductView.ItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      ProductView.ItemViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    // Each call takes a new get() from the provider; whether that returns a shared instance
    // depends on how the provider is scoped.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
