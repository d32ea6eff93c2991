/*
 * Declares the app-wide Dagger component built from ApplicationModule: two methods inject members
 * into MyApplication and OneSignalServiceClass, and the rest hand out shared objects.
 */
package com.drarovel.all_in_one.common.di.components;

import android.app.NotificationManager;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.utils.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.utils.OneSignalServiceClass;

import dagger.Component;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@Component(modules = ApplicationModule.class)
@Singleton
public interface ApplicationComponent {
    
    void injection(MyApplication myApplication);

    void injection(OneSignalServiceClass oneSignalServiceClass);

    NetworkConnection getNetworkConnection();

    /**
     * As the generated component shows, this provider is not cached, so calls may return a fresh
     * CompositeDisposable.
     */
    CompositeDisposable getCompositeDisposable();

    NetworkService getNetworkService();

    GroceryNetworkService getGroceryNetworkService();

    FoodDataBaseManager getFoodDatabaseManager();

    SessionManager getSessionManager();

    NotificationManager getNotificationManager();
    
}
