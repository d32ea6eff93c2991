/*
 * Fills a SearchGroceryActivity's injected members from three providers. The view model and
 * session manager are written straight into its fields. The activity provider is handed to
 * BaseActivity_MembersInjector.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's injected fields: view model, activity and session manager.
 */
public final class SearchGroceryActivity_MembersInjector implements MembersInjector<SearchGroceryActivity> {
  private final Provider<SearchGroceryViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SearchGroceryActivity_MembersInjector(Provider<SearchGroceryViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SearchGroceryActivity> create(Provider<SearchGroceryViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    return new SearchGroceryActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  /**
   * A null instance throws before any provider is used. Each provider's get() is called once per
   * injection, and whether it returns a new object depends on its binding's scope.
   */
  @Override
  public void injectMembers(SearchGroceryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The activity field is set through the base class's injector instead of being assigned here.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
