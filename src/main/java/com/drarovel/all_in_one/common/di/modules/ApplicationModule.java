/*
 * Supplies application-wide objects to a Dagger object graph, building each one from the
 * Application context stored at construction. Every provider except the CompositeDisposable one is
 * @Singleton, so the component hands out one shared instance of each. The two network service
 * providers each build a Retrofit client with the same base URL, app cache directory and cache
 * size, then create their service interface from it.
 */
package com.drarovel.all_in_one.common.di.modules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.remote.ApiClient;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApplicationModule {
    private Context context;
    private Retrofit retrofit;

    public ApplicationModule(Application context) {
        this.context = context;
        // The third argument is 10 * 1024 * 1024 = 10,485,760; the same three arguments are
        // repeated in both service providers below.
        retrofit = new ApiClient().create("https://backend.example/app/public/", this.context.getCacheDir(), 10 * 1024 * 1024);
    }

    @Singleton
    @Provides
    public NotificationManager provideNotifcationManager() {
        // The generic system-service lookup returns Object, hence the cast; @Singleton means the
        // lookup runs once per component.
        return (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Singleton
    @Provides
    public Context provideApplicationContext() {
        return context;
    }



    @Singleton
    @Provides
    public NetworkConnection providNetworkConnection() {
        return new NetworkConnection(context);
    }

    @Singleton
    @Provides
    public FoodDataBaseManager provideFoodDataBaseManager() {
        return new FoodDataBaseManager(context);
    }

    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Singleton
    @Provides
    public NetworkService provideNetworkService() {
        // Each service gets a Retrofit client of its own; @Singleton limits this to one build per
        // component.
        Retrofit retrofit = new ApiClient().create("https://backend.example/app/public/", this.context.getCacheDir(), 10 * 1024 * 1024);
        return retrofit.create(NetworkService.class);
    }
    @Singleton
    @Provides
    public GroceryNetworkService provideGroceryNetworkService() {
        Retrofit retrofit = new ApiClient().create("https://backend.example/app/public/", this.context.getCacheDir(), 10 * 1024 * 1024);
        return retrofit.create(GroceryNetworkService.class);
    }
    @Singleton
    @Provides
    public SessionManager provideSessionManager() {
        return new SessionManager(context);
    }
}
