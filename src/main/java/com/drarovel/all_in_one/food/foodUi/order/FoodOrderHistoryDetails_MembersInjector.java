/*
 * Injects FoodOrderHistoryDetails for Dagger from three Providers. injectMembers writes the view
 * model, hands the Activity Provider to BaseActivity_MembersInjector for the field declared in the
 * base activity, and then writes the session manager. Each Provider is asked on every injection,
 * so whether instances are fresh or shared depends on how each one is bound.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodOrderHistoryDetails's fields, including the one declared in its base activity, from one Provider each.
 */
public final class FoodOrderHistoryDetails_MembersInjector implements MembersInjector<FoodOrderHistoryDetails> {
  private final Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodOrderHistoryDetails_MembersInjector(Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<FoodOrderHistoryDetails> create(Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    return new FoodOrderHistoryDetails_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(FoodOrderHistoryDetails instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The base activity's field is set through that class's own injector, which takes the Provider
    // itself rather than a value.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
