/*
 * Gives the graph the grocery network service made by ApplicationModule, calling
 * provideGroceryNetworkService on every get(). The only state is the module, set once in the
 * constructor.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGroceryNetworkServiceFactory implements Factory<GroceryNetworkService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGroceryNetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GroceryNetworkService get() {
    // checkNotNull throws NullPointerException carrying this message, so consumers never receive a
    // null service.
    return Preconditions.checkNotNull(
        module.provideGroceryNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as the Factory interface.
   */
  public static Factory<GroceryNetworkService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGroceryNetworkServiceFactory(module);
  }
}
