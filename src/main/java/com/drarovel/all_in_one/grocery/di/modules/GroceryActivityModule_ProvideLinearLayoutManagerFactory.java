/*
 * Dagger factory for the LinearLayoutManager binding of GroceryActivityModule. It is built through
 * create or the constructor from the module instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module method on every get() and keeps no instance itself.
 */
public final class GroceryActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final GroceryActivityModule module;

  public GroceryActivityModule_ProvideLinearLayoutManagerFactory(GroceryActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A LinearLayoutManager can serve only one RecyclerView at a time. Whether each get() gives a
    // new manager depends on provideLinearLayoutManager, and a null from it throws with this
    // message.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(GroceryActivityModule module) {
    return new GroceryActivityModule_ProvideLinearLayoutManagerFactory(module);
  }
}
