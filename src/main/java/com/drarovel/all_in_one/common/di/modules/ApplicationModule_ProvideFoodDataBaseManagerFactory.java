/*
 * Wraps ApplicationModule.provideFoodDataBaseManager as a Factory so a Dagger component can obtain
 * the database manager on demand.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFoodDataBaseManagerFactory implements Factory<FoodDataBaseManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFoodDataBaseManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FoodDataBaseManager get() {
    // Every call goes back to the module, and a null result throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideFoodDataBaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodDataBaseManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFoodDataBaseManagerFactory(module);
  }
}
