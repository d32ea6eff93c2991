/*
 * Fills an ApplyCoupan's injected fields from Dagger providers: the view model, the activity
 * reference handled by the shared base-activity injector, and the session manager. create only
 * builds an injector around the three providers. injectMembers rejects a null target, then pulls
 * one value from each provider in that order, so each injection gets whatever instance its
 * provider returns at that moment.
 */
package com.drarovel.all_in_one.food.foodUi.coupan;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyCoupan_MembersInjector implements MembersInjector<ApplyCoupan> {

    private final Provider<ApplyCoupanViewModel> viewModelProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    public ApplyCoupan_MembersInjector(Provider<ApplyCoupanViewModel> viewModelProvider,
                                       Provider<Activity> activityProvider,
                                       Provider<SessionManager> sessionManagerProvider) {

        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector<ApplyCoupan> create(Provider<ApplyCoupanViewModel> viewModelProvider,
            Provider<Activity> activityProvider,
            Provider<SessionManager> sessionManagerProvider) {

        return new ApplyCoupan_MembersInjector(viewModelProvider,
                activityProvider,
                sessionManagerProvider);

    }

    @Override
    public void injectMembers(ApplyCoupan instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.viewModel = viewModelProvider.get();

        // Delegated to the base-activity injector, which receives the provider itself rather than
        // a value from it.
        BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
        instance.sessionManager = sessionManagerProvider.get();

    }

}
