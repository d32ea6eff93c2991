/*
 * Fills MyApplication's injected context. The constructor or create keeps a provider, and each
 * injectMembers call asks it for a context and stores that context on the instance.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyApplication's injected context from its provider.
 */
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<Context> contextProvider;

  public MyApplication_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<Context> contextProvider) {
    return new MyApplication_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null target fails at once with a NullPointerException rather than later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
