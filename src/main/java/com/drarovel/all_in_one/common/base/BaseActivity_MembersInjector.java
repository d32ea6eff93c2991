package com.drarovel.all_in_one.common.base;

import android.app.Activity;

import javax.inject.Provider;

/**
 * Sets the base activity's own injected field; the subclasses' injectors call it so that the field
 * is listed in one place only.
 */
public final class BaseActivity_MembersInjector {

  private BaseActivity_MembersInjector() {
  }

  public static void injectActivity(BaseActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
