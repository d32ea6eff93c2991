/*
 * Fills the dependency fields of a FoodMainDescriptionActivity from four providers. `create`
 * builds an injector that holds the providers. `injectMembers` then takes one value from each
 * provider in turn and assigns it to the activity. The inherited activity field is handed to
 * BaseActivity_MembersInjector, and `injectFoodDataBaseManager` sets only the database manager.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainDescriptionActivity_MembersInjector
    implements MembersInjector<FoodMainDescriptionActivity> {
  private final Provider<FoodMainDescriptionViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The providers are taken in the same order as in `create`: view model, activity, session
   * manager, database manager. This differs from the order the fields are declared in.
   */
  public FoodMainDescriptionActivity_MembersInjector(
      Provider<FoodMainDescriptionViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodMainDescriptionActivity> create(
      Provider<FoodMainDescriptionViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodMainDescriptionActivity_MembersInjector(
        viewModelProvider, activityProvider, sessionManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodMainDescriptionActivity instance) {
    // The null check runs before any provider is asked for a value, so a null target leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each `get` call runs during injection, so whatever a provider returns at that moment is what
    // the activity keeps.
    instance.viewModel = viewModelProvider.get();
    // The activity field lives in the base class, so the provider itself is passed on and
    // BaseActivity_MembersInjector reads it.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Sets only the database manager, leaving the other three fields as they are.
   */
  public static void injectFoodDataBaseManager(
      FoodMainDescriptionActivity instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
