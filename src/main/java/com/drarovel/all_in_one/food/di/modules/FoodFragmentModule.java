/*
 * Provides objects that depend on one fragment, and every provides method reads the fragment
 * passed to the constructor. It builds a vertical list layout manager from the fragment's context
 * and a Geocoder on the host activity using the default locale. It also provides two view models
 * obtained through ViewModelProviders, so each one lives in the fragment's ViewModelStore and
 * survives configuration changes. Repeated injections into the same fragment therefore get the
 * stored view model rather than a new one.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

@Module
public class FoodFragmentModule {


    /**
     * getContext() and getActivity() return null until the fragment is attached, so the provides
     * methods below should only run after attachment.
     */
    Fragment fragment;

    public FoodFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }


    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(fragment.getContext());
    }


    @Provides
    public Geocoder provideGeocoder() {
        // Locale.getDefault() is read each time this method runs, so geocoded address text follows
        // the device language at injection time.
        return new Geocoder(fragment.getActivity(), Locale.getDefault());
    }


    @Provides
    public FoodMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                  NetworkService networkService, SessionManager sessionManager) {
        // The anonymous factory runs only when the fragment's store holds no FoodMainViewModel
        // yet. Later calls return the stored instance, and the dependencies passed to this method
        // are not used.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodMainViewModel.class)) {
                    return (T) new FoodMainViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
                }
                return null;
            }
        }).get(FoodMainViewModel.class);


    }



    @Provides
    public FoodListHsitoryViewModel provideFoodListHsitoryViewModel(CompositeDisposable compositeDisposable,
                                                             NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        // Same pattern as above: a FoodListHsitoryViewModel is built only on the first request for
        // this fragment, and later injections reuse the stored one.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodListHsitoryViewModel.class)) {
                    return (T) new FoodListHsitoryViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
                }
                return null;
            }
        }).get(FoodListHsitoryViewModel.class);

    }

}
