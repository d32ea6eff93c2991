/*
 * Supplies the FusedLocationProviderClient binding of the food activity graph by delegating to
 * ActivityModule.providefusedLocationProviderClient.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class ActivityModule_ProvidefusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ActivityModule module;

  public ActivityModule_ProvidefusedLocationProviderClientFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // A null client from the module throws NullPointerException with this message instead of
    // reaching the injected field, so location code can use the client without a null check.
    return Preconditions.checkNotNull(
        module.providefusedLocationProviderClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given module by reference.
   */
  public static Factory<FusedLocationProviderClient> create(ActivityModule module) {
    return new ActivityModule_ProvidefusedLocationProviderClientFactory(module);
  }
}
