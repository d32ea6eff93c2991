/*
 * Fills the injected fields of a ProductsFragment from three providers. injectMembers sets the
 * view model, the database manager and the layout manager together. The static helpers each set
 * one field for a caller that holds only that provider. Each value comes from its own
 * Provider.get() call, so whether instances are shared depends on how each provider is bound.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<ProductsViewModel> viewModelProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public ProductsFragment_MembersInjector(
      Provider<ProductsViewModel> viewModelProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<ProductsViewModel> viewModelProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new ProductsFragment_MembersInjector(
        viewModelProvider, foodDataBaseManagerProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // Null is rejected before any field is written, so a null target never leaves a partly filled
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewModel is not declared in ProductsFragment; the fragment reaches it through
    // GroceryBaseFragment, yet this injector writes it directly on the instance.
    instance.viewModel = viewModelProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      ProductsFragment instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    // Sets only this field and skips the null check that injectMembers makes.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectLinearLayoutManager(
      ProductsFragment instance, Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }
}
