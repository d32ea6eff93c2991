/*
 * Fills a GroceryCartActivity's injected fields from the four providers it holds since
 * construction. injectMembers reads each provider once per call, so whether two activities share
 * an object depends on how that provider is bound. The activity field belongs to the base class,
 * so it is set through BaseActivity_MembersInjector, which is handed the provider itself rather
 * than a value.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's injected fields: view model, activity, session manager and layout manager.
 */
public final class GroceryCartActivity_MembersInjector implements MembersInjector<GroceryCartActivity> {
  private final Provider<GroceryCartViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public GroceryCartActivity_MembersInjector(Provider<GroceryCartViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<GroceryCartActivity> create(Provider<GroceryCartViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    // Does the same as the constructor, but returns the injector typed as the MembersInjector
    // interface.
    return new GroceryCartActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(GroceryCartActivity instance) {
    // A null activity throws before any provider is read, so a failed call never leaves a
    // half-filled target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The base-class activity field is set here, between the view model and this class's own two
    // fields.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }
}
