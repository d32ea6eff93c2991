/*
 * Provides the multi-service SessionManager by forwarding each get() to
 * ApplicationModule.provideSessionManager. Only the module is held, and it is fixed at
 * construction.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSessionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    // A null session manager stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSessionManagerFactory(module);
  }
}
