/*
 * Supplies activity-bound objects to the dependency graph: the activity itself, a fused location
 * client, a list layout manager, a geocoder, and the food screens' ViewModels. Every provider
 * reads the single BaseActivity passed to the constructor, so a module instance serves exactly one
 * activity. Each ViewModel provider follows the same path. Its dependencies arrive as parameters
 * and are captured by an anonymous ViewModelProvider.Factory. The ViewModel is then fetched
 * through ViewModelProviders scoped to the activity, so repeated requests within that activity
 * share one instance. The companion factory classes call these methods, one per ViewModel.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.app.Activity;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.searchLocation.SeachLocationViewModel;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressViewModel;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

@Module
public class ActivityModule {

    /**
     * Shared by every provider below. It is the context for the location client, layout manager
     * and geocoder, and the owner whose ViewModel store scopes each ViewModel. The cart and
     * order-history ViewModels also read their Resources from it.
     */
    BaseActivity activity ;


    /**
     * The module must be built with its activity before any provision happens, because none of the
     * provider methods is static and all of them read this field.
     */
    public  ActivityModule(BaseActivity activity ){
        this.activity = activity ;
    }


    /**
     * Hands out the same BaseActivity under the plain Activity type, for consumers that only need
     * the framework type.
     */
    @Provides
    public Activity provideConetxt(){
        return activity ;
    }

    @Provides
    public FusedLocationProviderClient providefusedLocationProviderClient(){

        // A new client object is requested on each provision, always tied to this module's
        // activity.
        return LocationServices.getFusedLocationProviderClient(activity);

    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager (){
        // A fresh manager is created on every call, because a RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        return new LinearLayoutManager(activity);
    }

    /**
     * The four dependencies are final so the anonymous factory can capture them. For example, if a
     * first request creates the ViewModel with disposable A and a later request passes disposable
     * B, the later call returns the stored instance and B is never used.
     */
    @Provides
    public FoodMainViewModel provideMainViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                  final NetworkService networkService, final SessionManager sessionManager){

        // The first get for this class in this activity's store calls create() below. Later calls,
        // including those after a configuration change that keeps the store, return the stored
        // instance without calling the factory again.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory only knows its own ViewModel class and yields null for any other
                // class. That branch is not reached here, because get() is always called with the
                // same class.
                if (modelClass.equals(FoodMainViewModel.class)){
                    return (T) new FoodMainViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return  null ;
            }
        }).get(FoodMainViewModel.class);
    }


    /**
     * Same pattern as the main ViewModel provider, with FoodDataBaseManager as a fifth dependency
     * that is passed through to the ViewModel last.
     */
    @Provides
    public FoodMainDescriptionViewModel provideDescriptionViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                                    final NetworkService networkService, final SessionManager sessionManager , final FoodDataBaseManager foodDataBaseManager ){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodMainDescriptionViewModel.class)){
                    return (T) new FoodMainDescriptionViewModel(compositeDisposable,networkConnection,networkService,sessionManager  ,foodDataBaseManager);
                }
                return  null ;
            }
        }).get(FoodMainDescriptionViewModel.class);

    }


    /**
     * Builds the add-address ViewModel from the same four dependencies the main ViewModel takes,
     * scoped to this activity.
     */
    @Provides
    public AddAddressViewModel provideaddAddressViewModel (final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                           final NetworkService networkService, final SessionManager sessionManager ){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(AddAddressViewModel.class)){
                    return (T) new AddAddressViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return  null ;
            }
        }).get(AddAddressViewModel.class);

    }


    /**
     * Restaurant-search ViewModel, built the same way with the four common dependencies.
     */
    @Provides
    public SearchRestoViewModel providesearchRestoViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                            final NetworkService networkService, final SessionManager sessionManager ){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(SearchRestoViewModel.class)){
                    return (T) new SearchRestoViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return  null ;
            }
        }).get(SearchRestoViewModel.class);

    }


    /**
     * The location-search ViewModel comes from the common package but is built here with the food
     * NetworkService, so it shares this activity's scope with the other food ViewModels.
     */
    @Provides
    public SeachLocationViewModel providesearchLocationViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                                 final NetworkService networkService, final SessionManager sessionManager ){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(SeachLocationViewModel.class)){
                    return (T) new SeachLocationViewModel(compositeDisposable,networkConnection,networkService,sessionManager);
                }
                return  null ;
            }
        }).get(SeachLocationViewModel.class);

    }


    /**
     * Adds the grocery network service to the four common dependencies. It is passed to the
     * constructor after the SessionManager.
     */
    @Provides
    public ApplyCoupanViewModel provideapplyCoupanViewModel (final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                             final NetworkService networkService, final SessionManager sessionManager  , final GroceryNetworkService groceryNetworkService){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(ApplyCoupanViewModel.class)){
                    return (T) new ApplyCoupanViewModel(compositeDisposable,networkConnection,networkService,sessionManager   ,groceryNetworkService);
                }
                return  null ;
            }
        }).get(ApplyCoupanViewModel.class);

    }


    /**
     * The parameter order here (the grocery service and database manager come before
     * SessionManager) differs from the other providers, and the constructor call below follows
     * that same order.
     */
    @Provides
    public CartViewModel providecartViewModel (final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                               final NetworkService networkService,final GroceryNetworkService groceryNetworkService ,
                                               final FoodDataBaseManager foodDataBaseManager  , final SessionManager sessionManager){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(CartViewModel.class)){
                    // The activity's Resources are read only when the ViewModel is first created.
                    // A stored instance keeps the Resources it got at that moment.
                    return (T) new CartViewModel(compositeDisposable,networkConnection,networkService,groceryNetworkService   ,foodDataBaseManager ,sessionManager ,activity.getResources());
                }
                return  null ;
            }
        }).get(CartViewModel.class);

    }



    @Provides
    public Geocoder provideGeocoder(){
        // The locale is read from Locale.getDefault() each time a Geocoder is provided, so a later
        // change to the default locale affects only Geocoders created afterwards.
        return new Geocoder(activity, Locale.getDefault());
    }



    /**
     * Order-history detail ViewModel. Like the cart ViewModel, it receives the activity's
     * Resources along with the four common dependencies.
     */
    @Provides
    public FoodOrderHistoryDetailsViewModel provideFoodOrderHistoryDetailsViewModel(final CompositeDisposable compositeDisposable, final NetworkConnection networkConnection,
                                                                    final NetworkService networkService,   final SessionManager sessionManager ){
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(FoodOrderHistoryDetailsViewModel.class)){
                    return (T) new FoodOrderHistoryDetailsViewModel(compositeDisposable,networkConnection,networkService,sessionManager  ,activity.getResources());
                }
                return  null ;
            }
        }).get(FoodOrderHistoryDetailsViewModel.class);
    }




}
