/*
 * Dagger factory for the FusedLocationProviderClient binding of GroceryActivityModule. It is built
 * through create or the constructor from the module instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class GroceryActivityModule_ProvidefusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final GroceryActivityModule module;

  public GroceryActivityModule_ProvidefusedLocationProviderClientFactory(GroceryActivityModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // A null from providefusedLocationProviderClient becomes a NullPointerException with this
    // message, so injected fields of this type are never null.
    return Preconditions.checkNotNull(
        module.providefusedLocationProviderClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FusedLocationProviderClient> create(GroceryActivityModule module) {
    return new GroceryActivityModule_ProvidefusedLocationProviderClientFactory(module);
  }
}
