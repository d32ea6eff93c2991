/*
 * Dagger module bound to a single Fragment, from which it derives UI helpers, location and
 * geocoding objects, and four view models. The helper providers read the stored fragment's context
 * or activity each time they run. Each view model method wraps the injected CompositeDisposable,
 * NetworkConnection, SessionManager, GroceryNetworkService and FoodDataBaseManager in a one-off
 * ViewModelProvider.Factory. It then asks ViewModelProviders for that class. Because the lookup
 * goes through the fragment's ViewModelStore, a view model is constructed only on the first
 * request for that fragment, and later requests return the stored instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.EmptyBaseViewModel;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

@dagger.Module
public class GroceryFragmentModule {
    /**
     * Set once in the constructor and used by every provider method; all the objects produced here
     * are tied to this one fragment.
     */
    Fragment fragment;

    @Provides
    public Fragment provideFragment(){
        return fragment;
    }
    /**
     * getContext() returns null while the fragment is not attached, in which case the layout
     * manager is created with a null context.
     */
    @Provides
    public LinearLayoutManager provideLinearLayoutManager(){
        return new LinearLayoutManager(fragment.getContext());
    }
    /**
     * Uses the fragment's host activity; getActivity() returns null when the fragment is detached.
     */
    @Provides
    public FusedLocationProviderClient providefusedLocationProviderClient(){
        return LocationServices.getFusedLocationProviderClient(fragment.getActivity());
    }
    /**
     * Locale.getDefault() is read on every call, so each new Geocoder follows whatever default
     * locale the device has at that moment.
     */
    @Provides
    public Geocoder provideGeocoder(){return new Geocoder(fragment.getActivity(), Locale.getDefault());}
    /**
     * Must be handed the fragment before any provider runs, because every method dereferences this
     * field.
     */
    public GroceryFragmentModule(Fragment fragment){
        this.fragment = fragment;
    }
    /**
     * Returns the fragment-scoped ProductsViewModel; the five parameters are used only if no
     * ProductsViewModel is stored for this fragment yet.
     */
    @Provides
    public ProductsViewModel provideProductViewModel(CompositeDisposable compositeDisposable,
                                                                         NetworkConnection networkConnection,
                                                                         SessionManager sessionManager,
                                                                         GroceryNetworkService groceryNetworkService,
                                                                               FoodDataBaseManager foodDataBaseManager){
        // ViewModelProviders.of(...).get(ProductsViewModel.class) calls create only when the
        // fragment's store lacks that class, so on a second call the anonymous factory and its
        // captured arguments are simply discarded.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Exact class match: a subclass or any other ViewModel class does not pass this
                // test.
                if(modelClass.equals(ProductsViewModel.class)){
                    return (T) new ProductsViewModel(compositeDisposable,networkConnection,
                            sessionManager,groceryNetworkService,foodDataBaseManager);
                }
                // This branch is not reached by the get call below, since it always asks for
                // ProductsViewModel.class.
                return null;
            }
        }).get(ProductsViewModel.class);

    }
    /**
     * Same store-first lookup as provideProductViewModel, keyed on EmptyBaseViewModel; the first
     * call on a fragment fixes which dependency instances that view model keeps.
     */
    @Provides
    public EmptyBaseViewModel provideEmptyBaseViewModel(CompositeDisposable compositeDisposable,
                                                                        NetworkConnection networkConnection,
                                                                       SessionManager sessionManager,
                                                                       GroceryNetworkService groceryNetworkService,
                                                                             FoodDataBaseManager foodDataBaseManager){
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // create only builds EmptyBaseViewModel, the one class the following get requests.
                if(modelClass.equals(EmptyBaseViewModel.class)){
                    return (T) new EmptyBaseViewModel(compositeDisposable,networkConnection,
                            sessionManager,groceryNetworkService,foodDataBaseManager);
                }
                return null;
            }
        }).get(EmptyBaseViewModel.class);
    }
    /**
     * Gives GroceryMainViewModel the same five dependencies, shared through the fragment's
     * ViewModelStore, so repeated injections into this fragment see one instance.
     */
    @Provides
    public GroceryMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable,
                                                                      NetworkConnection networkConnection,
                                                                         SessionManager sessionManager,
                                                                         GroceryNetworkService groceryNetworkService,
                                                                           FoodDataBaseManager foodDataBaseManager){
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Only GroceryMainViewModel.class is requested from this factory, so this is the
                // branch that runs when the store is empty.
                if(modelClass.equals(GroceryMainViewModel.class)){
                    return (T) new GroceryMainViewModel(compositeDisposable,networkConnection,
                            sessionManager,groceryNetworkService,foodDataBaseManager);
                }
                return null;
            }
        }).get(GroceryMainViewModel.class);

    }

    /**
     * Follows the same pattern for GroceryListHistoryViewModel: build on first request, then reuse
     * the stored instance for as long as the fragment's store keeps it.
     */
    @Provides
    public GroceryListHistoryViewModel provideGroceryListHistoryViewModel(CompositeDisposable compositeDisposable,
                                                              NetworkConnection networkConnection,
                                                              SessionManager sessionManager,
                                                              GroceryNetworkService groceryNetworkService,
                                                              FoodDataBaseManager foodDataBaseManager){
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Exact class comparison; the null return after it applies to every other class.
                if(modelClass.equals(GroceryListHistoryViewModel.class)){
                    return (T) new GroceryListHistoryViewModel(compositeDisposable,networkConnection,
                            sessionManager,groceryNetworkService,foodDataBaseManager);
                }
                return null;
            }
        }).get(GroceryListHistoryViewModel.class);

    }
}
