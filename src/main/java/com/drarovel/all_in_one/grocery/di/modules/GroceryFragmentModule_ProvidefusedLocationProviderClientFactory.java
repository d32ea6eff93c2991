/*
 * Dagger factory for the FusedLocationProviderClient binding of GroceryFragmentModule. It is built
 * through create or the constructor from the module instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class GroceryFragmentModule_ProvidefusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final GroceryFragmentModule module;

  public GroceryFragmentModule_ProvidefusedLocationProviderClientFactory(GroceryFragmentModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // A null from providefusedLocationProviderClient becomes a NullPointerException with this
    // message, so injected fields of this type are never null.
    return Preconditions.checkNotNull(
        module.providefusedLocationProviderClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FusedLocationProviderClient> create(GroceryFragmentModule module) {
    return new GroceryFragmentModule_ProvidefusedLocationProviderClientFactory(module);
  }
}
