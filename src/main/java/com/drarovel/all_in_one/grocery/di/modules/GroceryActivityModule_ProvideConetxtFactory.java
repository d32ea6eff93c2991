/*
 * Dagger factory for the Activity binding of GroceryActivityModule. It is built through create or
 * the constructor from the module instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class GroceryActivityModule_ProvideConetxtFactory implements Factory<Activity> {
  private final GroceryActivityModule module;

  public GroceryActivityModule_ProvideConetxtFactory(GroceryActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from provideConetxt becomes a NullPointerException with this message instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideConetxt(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(GroceryActivityModule module) {
    return new GroceryActivityModule_ProvideConetxtFactory(module);
  }
}
