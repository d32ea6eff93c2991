package com.drarovel.all_in_one.common;

import android.app.Application;
import android.content.Context;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.di.components.DaggerApplicationComponent;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.taxi.utils.OneSignalServiceClass;
import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;

import javax.inject.Inject;

/**
 * Builds the app-wide graph once; screens and holders reach it through applicationComponent. It
 * also sets up the push handler.
 */
public class MyApplication extends Application {

    public ApplicationComponent applicationComponent;

    @Inject
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.injection(this);
        // Holders reach this application through FacebookSdk.getApplicationContext().
        FacebookSdk.sdkInitialize(this);
        OneSignalServiceClass pushes = new OneSignalServiceClass(this);
        OneSignal.setNotificationReceivedHandler(pushes);
        OneSignal.setNotificationOpenedHandler(pushes);
    }
}
