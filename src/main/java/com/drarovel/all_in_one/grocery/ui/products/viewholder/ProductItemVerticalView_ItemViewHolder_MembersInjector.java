/*
 * Fills the product row holder's foodDataBaseManager field from a provider. injectMembers rejects
 * a null holder with a NullPointerException, then assigns the result of provider.get(). The static
 * injectFoodDataBaseManager makes the same assignment without the null check.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductItemVerticalView_ItemViewHolder_MembersInjector implements MembersInjector<ProductItemVerticalView.ItemViewHolder> {
  /**
   * Source of the database manager, queried once on each injection.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductItemVerticalView_ItemViewHolder_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductItemVerticalView.ItemViewHolder> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductItemVerticalView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductItemVerticalView.ItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called here on every injection and not when the injector is built.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(ProductItemVerticalView.ItemViewHolder instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
