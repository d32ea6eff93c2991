/*
 * Sets a GroceryListHistoryFragment's view model and layout manager from two providers, reading
 * each once per injectMembers call; unlike the activity injectors, it sets no base-class fields.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's view model and layout manager.
 */
public final class GroceryListHistoryFragment_MembersInjector implements MembersInjector<GroceryListHistoryFragment> {
  private final Provider<GroceryListHistoryViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public GroceryListHistoryFragment_MembersInjector(Provider<GroceryListHistoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<GroceryListHistoryFragment> create(
      Provider<GroceryListHistoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    // Does the same as the constructor, typed as the interface.
    return new GroceryListHistoryFragment_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(GroceryListHistoryFragment instance) {
    // A null fragment throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // Each call takes a layout manager from the provider; whether it is new depends on how the
    // provider is bound.
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }
}
