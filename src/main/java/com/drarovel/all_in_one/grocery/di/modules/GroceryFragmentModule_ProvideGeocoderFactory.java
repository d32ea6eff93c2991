/*
 * Dagger factory for the Geocoder binding of GroceryFragmentModule. It is built through create or
 * the constructor from the module instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class GroceryFragmentModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final GroceryFragmentModule module;

  public GroceryFragmentModule_ProvideGeocoderFactory(GroceryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    // A null from provideGeocoder becomes a NullPointerException with this message instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideGeocoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(GroceryFragmentModule module) {
    return new GroceryFragmentModule_ProvideGeocoderFactory(module);
  }
}
