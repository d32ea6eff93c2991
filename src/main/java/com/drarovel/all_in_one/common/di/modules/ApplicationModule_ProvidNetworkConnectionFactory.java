/*
 * Wraps ApplicationModule.providNetworkConnection as a Factory so a Dagger component can obtain a
 * NetworkConnection on demand.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.common.utils.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidNetworkConnectionFactory implements Factory<NetworkConnection> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidNetworkConnectionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnection get() {
    // Each get calls the module again; a null return throws NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.providNetworkConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkConnection> create(ApplicationModule module) {
    return new ApplicationModule_ProvidNetworkConnectionFactory(module);
  }
}
