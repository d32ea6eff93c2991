// Stand-in for the com.apsalar.sdk (Apsalar/Singular) library (not served by any registry here):
// getContext() gives the running application's context, read from the process's ActivityThread.
package com.apsalar.sdk;

import android.content.Context;

import java.lang.reflect.Method;

public final class ApSingleton {

    private ApSingleton() {
    }

    /** The application context of this process, or null before the application exists. */
    public static Context getContext() {
        try {
            Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            Object application = currentApplication.invoke(null);
            return application instanceof Context ? (Context) application : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
