/*
 * Supplies the Activity binding of the food activity graph by delegating to
 * ActivityModule.provideConetxt.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class ActivityModule_ProvideConetxtFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideConetxtFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null never reaches an injected field.
    return Preconditions.checkNotNull(
        module.provideConetxt(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory over the given module; the module is held by reference.
   */
  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideConetxtFactory(module);
  }
}
