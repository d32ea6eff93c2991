/*
 * Backs a GoogleMap with a dynamic proxy over its delegate interface, so a screen can drive the
 * map while the test reads the camera, markers and lines it was given. Calls from the screen are
 * answered from this object's state, and camera animations are only stored until idle() applies
 * them. The factory proxies set up once in the static block wrap their first argument, which
 * moveCamera and animateCamera later unwrap. The screen must register its idle and loaded
 * listeners before the test calls idle() or loaded().
 */
package com.drarovel.all_in_one.delivery;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The map's side of the screen under test: Google's renderer needs the Play services app, so the
 * test hands the screen a GoogleMap whose delegate keeps the camera, markers and lines, and plays
 * the map's callbacks (loaded, camera idle) when the test says. An animation reaches its target
 * only when the camera goes idle, as on a device.
 */
final class FakeMap {
    /**
     * Starts at 0,0 with zoom 2; tests read its target to see where the screen moved the map.
     */
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    /**
     * Target of the latest animateCamera, held until idle(); a newer animation replaces one that
     * never went idle.
     */
    private Object animating;
    /**
     * Every options object the screen adds, in order, until clear() empties both lists.
     */
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolylineOptions> lines = new ArrayList<>();
    private com.google.android.gms.maps.internal.zzn idleListener;
    private com.google.android.gms.maps.internal.zzal loadedCallback;

    static {
        // Each factory method returns a wrapper of its first argument, or of its own name when
        // called with no arguments; a CameraPosition given to the factory is what moveCamera later
        // unwraps and move() adopts.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
        BitmapDescriptorFactory.zza(proxy(zze.class, (p, m, a) -> ObjectWrapper.wrap(m.getName())));
    }

    GoogleMap map() {
        // Each call builds a new GoogleMap, but all of them share this object's camera, marker and
        // line state.
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                    move(ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    return null;
                case "animateCamera":
                    animating = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return null;
                case "addMarker":
                    markers.add((MarkerOptions) a[0]);
                    // The returned handle answers every call with null; only the options passed in
                    // are recorded.
                    return proxy(m.getReturnType(), (q, n, b) -> null);
                case "addPolyline":
                    lines.add((PolylineOptions) a[0]);
                    return proxy(m.getReturnType(), (q, n, b) -> null);
                case "clear":
                    markers.clear();
                    lines.clear();
                    return null;
                case "setOnCameraIdleListener":
                    idleListener = (com.google.android.gms.maps.internal.zzn) a[0];
                    return null;
                case "setOnMapLoadedCallback":
                    loadedCallback = (com.google.android.gms.maps.internal.zzal) a[0];
                    return null;
                default:
                    // Unlisted calls get a default for their return type, because a proxy cannot
                    // return null where a primitive is expected.
                    return zero(m.getReturnType());
            }
        }));
    }

    /**
     * Only a CameraPosition moves the camera; any other unwrapped update, or null when nothing is
     * animating, leaves it as is.
     */
    private void move(Object update) {
        if (update instanceof CameraPosition) {
            camera = (CameraPosition) update;
        }
    }

    void loaded() throws Exception {
        loadedCallback.onMapLoaded();
    }

    /**
     * The pending animation lands first, so the screen's idle handler reads the camera at its
     * animated-to position.
     */
    void idle() throws Exception {
        move(animating);
        animating = null;
        idleListener.onCameraIdle();
    }

    /**
     * Gives false, 0f or 0 for those three primitives, and null for every other type.
     */
    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        return type == float.class ? (Object) 0f : type == int.class ? (Object) 0 : null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(FakeMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
