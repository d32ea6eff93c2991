/*
 * Injects the receipt screen's view model, activity, session manager and layout manager from
 * providers. injectMembers rejects a null screen, then assigns the fields in that order, giving
 * the activity to the base activity's injector. injectLayoutManager assigns only the layout
 * manager.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReciptActivity_MembersInjector implements MembersInjector<ReciptActivity> {
  /**
   * Each provider is asked once for its value on every injectMembers call.
   */
  private final Provider<ReceiptViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public ReciptActivity_MembersInjector(Provider<ReceiptViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<ReciptActivity> create(Provider<ReceiptViewModel> viewModelProvider,
      Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new ReciptActivity_MembersInjector(
        viewModelProvider, activityProvider, sessionManagerProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(ReciptActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The activity goes through the base activity's injector and is not assigned directly here.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    // setupView passes this layout manager to the RecyclerView, so injection must run before it.
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectLayoutManager(ReciptActivity instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }
}
