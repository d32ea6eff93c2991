/*
 * Dagger MembersInjector that fills the foodDataBaseManager field of a
 * ProductItemView.ItemViewHolder from a Provider. create returns a new injector around the
 * provider. injectMembers rejects a null holder with a NullPointerException and otherwise assigns
 * provider.get(), and the static injectFoodDataBaseManager makes the same assignment without the
 * null check.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductItemView_ItemViewHolder_MembersInjector
        implements MembersInjector<ProductItemView.ItemViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductItemView_ItemViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductItemView.ItemViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductItemView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductItemView.ItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the field directly is why it cannot be private in the holder.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      ProductItemView.ItemViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
