/*
 * Sets CartActivity's view model, activity and session manager each time injectMembers runs,
 * taking a fresh get() from each Provider rather than keeping any value itself.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CartActivity's fields, including the one declared in its base activity, from one Provider each.
 */
public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CartActivity_MembersInjector(Provider<CartViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Same as the constructor; each call returns a new injector over the given Providers.
   */
  public static MembersInjector<CartActivity> create(Provider<CartViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    return new CartActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // A null target fails at once with this message instead of partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is the view model, then the activity field through
    // BaseActivity_MembersInjector, then the session manager; whether each get() gives a shared or
    // new instance is decided by the Provider, not here.
    instance.viewModel = viewModelProvider.get();
    // The activity field is declared in BaseActivity, so that class's injector sets it from the
    // Provider passed through.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
