/*
 * Helpers for Google Maps markers. createDrawableFromView lays a view out at screen size and draws
 * it into a bitmap for a marker icon, and setNormalmarker adds a flat, centred marker from a
 * drawable resource. animateMarker glides an existing marker in a straight line to a new point
 * over one second, and getRotation gives the compass bearing between two points to turn it by.
 * Markerbank keeps one static list of markers that clearMarkerBank takes off the map together.
 */
package com.drarovel.all_in_one.taxi.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker helpers for the maps: markers drawn from views, and a car marker that glides and turns
 * towards each new fix.
 */
public class MapUtils {

    public static Marker marker;

    /**
     * The markers that a screen keeps for its services, removed together.
     */
    public static class Markerbank {
        private static final List<Marker> markers = new ArrayList<>();

        public static void clearMarkerBank() {
            for (Marker marker : markers) {
                marker.remove();
            }
            // Emptied after removal, so a second clear does not call remove again on markers
            // already gone.
            markers.clear();
        }
    }

    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(metrics.widthPixels, metrics.heightPixels);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        // Math.max keeps each side at least one pixel because createBitmap throws on a zero size;
        // a view that measures 0 by 0 still gives a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1), Math.max(view.getMeasuredHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Marker setNormalmarker(GoogleMap googleMap, LatLng latLng, int icon) {
        // The 0.5, 0.5 anchor centres the icon on the point, and flat lays it on the map so it
        // turns and tilts with the map instead of facing the camera.
        return googleMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).flat(true)
                .icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /**
     * Moves the marker to the point over a second, turning it to the bearing.
     */
    public static void animateMarker(LatLng to, GoogleMap googleMap, Marker marker, float bearing, String tag) {
        // Read once before the animation starts, so every frame interpolates from the same start
        // and not from the position the previous frame set.
        final LatLng from = marker.getPosition();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float v = animation.getAnimatedFraction();
            // Latitude and longitude move linearly with the fraction; e.g. from (28.60, 77.20) to
            // (28.62, 77.22), the fraction 0.5 puts the marker at (28.61, 77.21).
            marker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * v,
                    from.longitude + (to.longitude - from.longitude) * v));
            // The bearing is set whole on the first frame, not eased from the old rotation.
            marker.setRotation(bearing);
        });
        animator.start();
    }

    /**
     * Returns the animator unstarted, running 0 to 1 over three seconds at a steady rate; the
     * caller adds its update listener and starts it.
     */
    public static ValueAnimator carAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * The compass bearing from one point to the next, in degrees.
     */
    public static Float getRotation(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 yields -180 to 180 degrees; adding 360 and taking the remainder moves this to 0 up
        // to 360, e.g. -90 becomes 270 while 90 stays 90.
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }
}
