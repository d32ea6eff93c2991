/*
 * Injects the order history fragment's members for Dagger. The constructor or create keeps one
 * Provider per field, and each injectMembers call asks both Providers for a value and writes the
 * results straight into the fragment. Direct assignment means those fields need at least package
 * access.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodListHistoryFragment's view model and layout manager from one Provider each.
 */
public final class FoodListHistoryFragment_MembersInjector implements MembersInjector<FoodListHistoryFragment> {
  private final Provider<FoodListHsitoryViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public FoodListHistoryFragment_MembersInjector(Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<FoodListHistoryFragment> create(
      Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new FoodListHistoryFragment_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FoodListHistoryFragment instance) {
    if (instance == null) {
      // Rejects a null fragment before any Provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }
}
