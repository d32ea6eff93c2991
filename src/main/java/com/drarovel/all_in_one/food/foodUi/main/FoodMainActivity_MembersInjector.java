/*
 * Injects FoodMainActivity's fields from Dagger providers, keeping one provider per field from
 * construction. injectMembers rejects a null target, then calls get() on each provider in a fixed
 * order. viewModel comes first, then the activity provider is handed to
 * BaseActivity_MembersInjector, then sessionManager and the activity's own fields. Each static
 * inject method sets one field the same way injectMembers does.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainActivity_MembersInjector implements MembersInjector<FoodMainActivity> {
    private final Provider<FoodMainViewModel> viewModelProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<NetworkConnection> networkConnectionProvider;

    private final Provider<Geocoder> geocoderProvider;

    private final Provider<LinearLayoutManager> layoutManagerProvider;

    private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers or a static inject method
     * calls get().
     */
    public FoodMainActivity_MembersInjector(
            Provider<FoodMainViewModel> viewModelProvider,
            Provider<Activity> activityProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NetworkConnection> networkConnectionProvider,
            Provider<Geocoder> geocoderProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.activityProvider = activityProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.geocoderProvider = geocoderProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    }

    /**
     * Static factory that only forwards to the constructor, with the same parameter order.
     */
    public static MembersInjector<FoodMainActivity> create(
            Provider<FoodMainViewModel> viewModelProvider,
            Provider<Activity> activityProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NetworkConnection> networkConnectionProvider,
            Provider<Geocoder> geocoderProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        return new FoodMainActivity_MembersInjector(
                viewModelProvider,
                activityProvider,
                sessionManagerProvider,
                networkConnectionProvider,
                geocoderProvider,
                layoutManagerProvider,
                foodDataBaseManagerProvider);
    }

    @Override
    public void injectMembers(FoodMainActivity instance) {
        // The null check runs before any provider is touched, so no get() happens for a null
        // target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = viewModelProvider.get();
        // The provider itself, not a value, is passed on, so BaseActivity_MembersInjector decides
        // when get() is called.
        BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
        // sessionManager is not declared in FoodMainActivity, so this assigns an inherited field.
        instance.sessionManager = sessionManagerProvider.get();
        // These four are the fields FoodMainActivity declares with @Inject; each get() result goes
        // straight into its field.
        instance.networkConnection = networkConnectionProvider.get();
        instance.geocoder = geocoderProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    }

    /**
     * Sets only networkConnection and leaves every other field untouched, unlike injectMembers.
     */
    public static void injectNetworkConnection(
            FoodMainActivity instance, Provider<NetworkConnection> networkConnectionProvider) {
        instance.networkConnection = networkConnectionProvider.get();
    }

    public static void injectGeocoder(
            FoodMainActivity instance, Provider<Geocoder> geocoderProvider) {
        instance.geocoder = geocoderProvider.get();
    }

    public static void injectLayoutManager(
            FoodMainActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
        instance.layoutManager = layoutManagerProvider.get();
    }

    public static void injectFoodDataBaseManager(
            FoodMainActivity instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    }
}
