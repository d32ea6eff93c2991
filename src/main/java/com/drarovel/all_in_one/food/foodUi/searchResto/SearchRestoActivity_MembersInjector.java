/*
 * Dagger members injector for SearchRestoActivity. The constructor or create stores three
 * providers, and injectMembers fills the activity's fields from them. The base activity's field is
 * set through BaseActivity_MembersInjector.injectActivity, so the code for that assignment belongs
 * to the base class.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchRestoActivity's fields, including the one declared in its base activity, from one Provider each.
 */
public final class SearchRestoActivity_MembersInjector implements MembersInjector<SearchRestoActivity> {
  private final Provider<SearchRestoViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SearchRestoActivity_MembersInjector(Provider<SearchRestoViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SearchRestoActivity> create(Provider<SearchRestoViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    return new SearchRestoActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SearchRestoActivity instance) {
    // A null instance fails at once with an explicit message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model and session manager each take one get() per injection; the activity provider
    // is passed on whole to the base injector.
    instance.viewModel = viewModelProvider.get();
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
