/*
 * Supplies activity-bound objects to Dagger for a grocery screen: the hosting GroceryBaseActivity
 * itself, a location client, a Geocoder, a list layout manager and seven ViewModels. Each
 * ViewModel method wraps its injected dependencies in a one-class ViewModelProvider.Factory and
 * asks ViewModelProviders for that class on the stored activity. The instance therefore lives in
 * the activity's ViewModelStore, and later requests from the same activity get the same object
 * back. The other provides methods build a new object on every call. The activity must be passed
 * to the constructor before any provides method runs.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.app.Activity;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.TrackingOrderViewModel;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartViewModel;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetailsViewModel;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

@Module
public class GroceryActivityModule {

    /**
     * Activity that every provider binds to. It is assigned once in the constructor and serves as
     * the context, as the location client's owner and as the ViewModelStoreOwner, so the module
     * keeps a strong reference to it for the module's whole life.
     */
    GroceryBaseActivity activity;

    public GroceryActivityModule(GroceryBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Exposes the grocery activity under the plain Activity type, so a consumer that only needs an
     * Activity receives this same stored instance.
     */
    @Provides
    public Activity provideConetxt() {
        return activity;
    }

    /**
     * Builds a location client bound to the stored activity. This method has no scope annotation,
     * so Dagger calls it again for each injection.
     */
    @Provides
    public FusedLocationProviderClient providefusedLocationProviderClient() {
        return LocationServices.getFusedLocationProviderClient(activity);
    }

    @Provides
    public Geocoder provideGeocoder() {
        // Reads the device default locale at the moment of each call, so a locale change only
        // shows up in Geocoders created after it.
        return new Geocoder(activity, Locale.getDefault());
    }


    /**
     * A LinearLayoutManager can be attached to only one RecyclerView. This method builds a new one
     * on each call, so each injected list gets its own.
     */
    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Provides
    public GroceryMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                     SessionManager sessionManager, GroceryNetworkService networkService,
                                                     FoodDataBaseManager dataBaseManager) {
        // ViewModelProviders checks the activity's ViewModelStore first, and the anonymous factory
        // runs only when no GroceryMainViewModel is stored there yet. On later calls the
        // dependencies passed in are not used, and the first instance, with its first set of
        // dependencies, survives configuration changes.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory knows only this one class, and the get call below always asks for
                // GroceryMainViewModel, so this test matches for the request made here.
                if (modelClass.equals(GroceryMainViewModel.class)) {

                    return (T) new GroceryMainViewModel(compositeDisposable, networkConnection, sessionManager, networkService, dataBaseManager);
                }
                return null;
            }
        }).get(GroceryMainViewModel.class);
    }

    @Provides
    public GroceryCartViewModel provideCartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                     SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                     NetworkService networkService, FoodDataBaseManager dataBaseManager) {
        // Uses the same store lookup as above. Besides the grocery service, the cart model takes
        // the food-side NetworkService and the activity's Resources, which are read only when the
        // model is first created.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(GroceryCartViewModel.class)) {

                    return (T) new GroceryCartViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService,
                            networkService, dataBaseManager, activity.getResources());
                }
                return null;
            }
        }).get(GroceryCartViewModel.class);
    }

    @Provides
    public TrackingOrderViewModel provideTrackingOrderViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                                FoodDataBaseManager dataBaseManager) {
        // TrackingOrderViewModel comes from the common package. Because it is stored in this
        // activity's ViewModelStore, any screen hosted by this activity that injects it through
        // this module receives the same instance.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(TrackingOrderViewModel.class)) {

                    return (T) new TrackingOrderViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService);
                }
                return null;
            }
        }).get(TrackingOrderViewModel.class);
    }

    @Provides
    public ReceiptViewModel provideReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                    SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                    FoodDataBaseManager dataBaseManager) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(ReceiptViewModel.class)) {

                    // The receipt model also gets the activity's Resources. As with the others,
                    // these values are captured only when the store has no ReceiptViewModel yet.
                    return (T) new ReceiptViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService, dataBaseManager, activity.getResources());
                }
                return null;
            }
        }).get(ReceiptViewModel.class);
    }

    @Provides
    public GroceryHistoryDetailsViewModel provideGroceryHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                                                FoodDataBaseManager dataBaseManager) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(GroceryHistoryDetailsViewModel.class)) {
                    // The history model's constructor takes the grocery network service before the
                    // session manager, the reverse of this method's parameter order, and it also
                    // receives the activity's Resources.
                    return (T) new GroceryHistoryDetailsViewModel(compositeDisposable, networkConnection,  groceryNetworkService, sessionManager, activity.getResources());
                }
                return null;
            }
        }).get(GroceryHistoryDetailsViewModel.class);
    }

    @Provides
    public HomeCategoryViewModel provideHomeCategoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                              SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                              FoodDataBaseManager dataBaseManager) {
        // HomeCategoryViewModel is kept in the activity's ViewModelStore rather than per view
        // holder, so every holder that injects it through this module shares one instance.
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(HomeCategoryViewModel.class)) {

                    return (T) new HomeCategoryViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService, dataBaseManager);
                }
                return null;
            }
        }).get(HomeCategoryViewModel.class);
    }


    @Provides
    public SearchGroceryViewModel provideSearchGroceryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                                FoodDataBaseManager dataBaseManager) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.equals(SearchGroceryViewModel.class)) {
                    // Like the history model, the search model's constructor takes the network
                    // service before the session manager, so the order here does not match the
                    // method's parameters.
                    return (T) new SearchGroceryViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager, dataBaseManager);
                }
                return null;
            }
        }).get(SearchGroceryViewModel.class);
    }


}
