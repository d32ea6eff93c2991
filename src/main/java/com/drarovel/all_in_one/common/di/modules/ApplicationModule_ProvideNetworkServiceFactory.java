/*
 * Serves the food NetworkService to the graph by delegating each get() to
 * ApplicationModule.provideNetworkService. Nothing is stored besides the module, so any reuse of
 * one service instance is up to the module.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.food.data.remote.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkService get() {
    // Rejects a null service with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkServiceFactory(module);
  }
}
