/*
 * Injects FoodMainFragment from five Dagger providers held since construction. injectMembers
 * throws on a null fragment, then calls get() on each provider. It assigns viewModel first and
 * then the fragment's four @Inject fields; no base-class injector is involved. The static methods
 * each set just one of those fields.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainFragment_MembersInjector implements MembersInjector<FoodMainFragment> {
    private final Provider<FoodMainViewModel> viewModelProvider;

    private final Provider<NetworkConnection> networkConnectionProvider;

    private final Provider<Geocoder> geocoderProvider;

    private final Provider<LinearLayoutManager> layoutManagerProvider;

    private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

    /**
     * Only stores providers; no get() call happens until injection.
     */
    public FoodMainFragment_MembersInjector(
            Provider<FoodMainViewModel> viewModelProvider,
            Provider<NetworkConnection> networkConnectionProvider,
            Provider<Geocoder> geocoderProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.networkConnectionProvider = networkConnectionProvider;
        this.geocoderProvider = geocoderProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    }

    /**
     * Static factory that forwards to the constructor with the same parameter order.
     */
    public static MembersInjector<FoodMainFragment> create(
            Provider<FoodMainViewModel> viewModelProvider,
            Provider<NetworkConnection> networkConnectionProvider,
            Provider<Geocoder> geocoderProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        return new FoodMainFragment_MembersInjector(
                viewModelProvider,
                networkConnectionProvider,
                geocoderProvider,
                layoutManagerProvider,
                foodDataBaseManagerProvider);
    }

    @Override
    public void injectMembers(FoodMainFragment instance) {
        // The null check comes first, so no provider is queried for a null fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // viewModel is inherited, since FoodMainFragment uses it without declaring it.
        instance.viewModel = viewModelProvider.get();
        instance.networkConnection = networkConnectionProvider.get();
        instance.geocoder = geocoderProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    }

    /**
     * Sets networkConnection alone and leaves the other fields untouched.
     */
    public static void injectNetworkConnection(
            FoodMainFragment instance, Provider<NetworkConnection> networkConnectionProvider) {
        instance.networkConnection = networkConnectionProvider.get();
    }

    /**
     * Same single-field pattern for geocoder. setupView passes this geocoder to the view model's
     * address lookup.
     */
    public static void injectGeocoder(FoodMainFragment instance, Provider<Geocoder> geocoderProvider) {
        instance.geocoder = geocoderProvider.get();
    }

    /**
     * layoutManager must be set before setupView, which attaches it to rv_list.
     */
    public static void injectLayoutManager(
            FoodMainFragment instance, Provider<LinearLayoutManager> layoutManagerProvider) {
        instance.layoutManager = layoutManagerProvider.get();
    }

    /**
     * Single-field setter for foodDataBaseManager, matching the last assignment in injectMembers.
     */
    public static void injectFoodDataBaseManager(
            FoodMainFragment instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
        instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    }
}
