/*
 * Passes the NotificationManager from ApplicationModule to whatever the graph injects it into.
 * Every get() goes back to provideNotifcationManager; the module reference is the only state.
 */
package com.drarovel.all_in_one.common.di.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNotifcationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotifcationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // If the module returns null, this throws NullPointerException with the message rather than
    // returning it.
    return Preconditions.checkNotNull(
        module.provideNotifcationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotifcationManagerFactory(module);
  }
}
