/*
 * Supplies the LinearLayoutManager binding of the food activity graph by delegating to
 * ActivityModule.provideLinearLayoutManager.
 */
package com.drarovel.all_in_one.food.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideLinearLayoutManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A LinearLayoutManager serves only one RecyclerView at a time, so whether two lists get
    // separate managers rests on what the module method returns; null throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given module by reference.
   */
  public static Factory<LinearLayoutManager> create(ActivityModule module) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module);
  }
}
