/*
 * Supplies the Geocoder binding of the food activity graph by delegating to
 * ActivityModule.provideGeocoder.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class ActivityModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final ActivityModule module;

  public ActivityModule_ProvideGeocoderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    // A null from the module throws NullPointerException here, so injected fields never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideGeocoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given module by reference.
   */
  public static Factory<Geocoder> create(ActivityModule module) {
    return new ActivityModule_ProvideGeocoderFactory(module);
  }
}
