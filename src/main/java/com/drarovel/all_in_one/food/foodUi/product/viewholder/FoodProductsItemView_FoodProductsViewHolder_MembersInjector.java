/*
 * Supplies the @Inject foodDataBaseManager field of FoodProductsItemView.FoodProductsViewHolder
 * from a Provider kept by the injector. create builds an injector around that provider;
 * injectMembers rejects a null holder with NullPointerException and then assigns the provider's
 * value.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodProductsItemView_FoodProductsViewHolder_MembersInjector
    implements MembersInjector<FoodProductsItemView.FoodProductsViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodProductsItemView_FoodProductsViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodProductsItemView.FoodProductsViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodProductsItemView_FoodProductsViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodProductsItemView.FoodProductsViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider as an argument and skipping the
   * explicit null check, so a null holder fails with the JVM's own NullPointerException.
   */
  public static void injectFoodDataBaseManager(FoodProductsItemView.FoodProductsViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
