/*
 * A LinearLayout that inflates a layout hosting a map fragment and wraps the GoogleMap it
 * provides. setMapView must run first: it finds the fragment and requests the map, and onMapReady
 * stores it, applies a raw style and tells the listener once the map has loaded. The marker, route
 * and camera methods all use googleMap, so they depend on that callback having run. Pair markers
 * and the route are cleared together by clearMap, while the driver marker and the previous and
 * current positions persist so that each location update animates from the last one.
 */
package com.drarovel.all_in_one.common.customviews.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class MapView extends LinearLayout implements OnMapReadyCallback {

    /**
     * Holds only the markers added by setDobleMarker, so clearMap can remove them; the driver
     * marker is never added here and survives a clear.
     */
    List<Marker> markersOnMap=new ArrayList<>();

    /**
     * Set only when the camera animation in createStillPolyline finishes, and replaced by
     * editPolyLine; it stays null until a route is drawn.
     */
    private Polyline mPolyline;
    GoogleMap googleMap;
    /**
     * Created lazily by settleUpDriverMarker or updateCarLocation and reused on every later
     * update.
     */
    Marker drivermarker=null;
    /**
     * updateCarLocation shifts current into previous on each call, giving the animation its start
     * and end points.
     */
    private LatLng previousLatLng = null;
    private LatLng currentLatLng = null;
    Context mcontext;
    /**
     * Set in setMapView and called from the map-loaded callback and the catch blocks, so
     * setMapView must come before those paths run.
     */
    OnMapViewListeners onMapViewListeners;

    public MapView(Context context) {
        super(context);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr,
                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param context
     *           the current context for the view.
     */
    private void initializeViews(Context context) {
        // Kept for inflating marker layouts and loading the map style after construction.
        this.mcontext=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mapview, this );
    }


    public void setMapView(FragmentManager supportFragmentManager, OnMapViewListeners onMapViewListeners){
        this.onMapViewListeners=onMapViewListeners;
        // Requires the fragment with id map to be attached to this manager already; the cast
        // result is used without a null check.
        SupportMapFragment map = (SupportMapFragment) supportFragmentManager.findFragmentById(R.id.map);
        map.getMapAsync(this::onMapReady);
    }

    /**
     * Clears the map, then draws two markers whose icons are the layouts image1 and image2
     * rendered to bitmaps, and fits the camera to both points.
     */
    public void setDobleMarker(LatLng adr1,int image1,LatLng adr2,int image2,String cat,boolean isCat){

        clearMap(new OnMapClear() {
            @Override
            public void onMapClear() {
                // image1 is a layout resource id; the inflated view is turned into a bitmap by
                // MapUtils.createDrawableFromView.
                View m1 = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(image1, null);
                markersOnMap.add(googleMap.addMarker(new MarkerOptions()
                        .position(adr1)
                        .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mcontext,m1)))));
                View m = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(image2, null);
                markersOnMap.add(googleMap.addMarker(new MarkerOptions()
                        .position(adr2)
                        .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.createDrawableFromView(mcontext,m)))));

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(adr1);
                builder.include(adr2);
                LatLngBounds bounds = builder.build();
                // Both points fit inside the view with 180 pixels of padding on each side.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180));
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
            // Stored first so the other methods can draw on it once the listener is told the map
            // is ready.
            this.googleMap=googleMap;
            // The listener waits for the loaded callback, which fires after rendering finishes,
            // later than onMapReady itself.
            googleMap.setOnMapLoadedCallback(() -> {
                onMapViewListeners.onMapReady();
            });

            googleMap.setMapStyle(MapStyleOptions
            .loadRawResourceStyle(mcontext, R.raw.uber_style));
    }

    private void moveCameraToLocation(GoogleMap googleMap, LatLng position) throws Exception {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position,
                14));
    }

    /**
     * Decodes an encoded polyline, gathers every point into bounds, animates the camera to them
     * and draws the route only when that animation finishes. An empty decode makes build throw,
     * which is reported as createPolyline.
     */
    void createStillPolyline(String encodedPolyString) {
        try {
            List<LatLng> latLngList = PolyUtil.decode(encodedPolyString);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8);
            polylineOptions.color(Color.BLACK);

            for (LatLng ll : latLngList) {
                polylineOptions.add(ll);
                builder.include(ll);
            }
            LatLngBounds bounds = builder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mPolyline = googleMap.addPolyline(polylineOptions);
                }

                @Override
                public void onCancel() {

                }
            });
        }catch (Exception e){
            onMapViewListeners.OnException("createPolyline",e);
        }
    }

    interface OnMapClear{
        void onMapClear();
    }

    /**
     * Removes the tracked markers and the route, then runs the callback synchronously, so the
     * callback sees an empty map.
     */
    void clearMap(OnMapClear onMapClear){

        for (int i=0;i<markersOnMap.size();i++){
            markersOnMap.get(i).remove();
        }
        try {
            // Any failure here, such as no route having been drawn yet, is ignored so the clear
            // still completes.
            mPolyline.remove();
        }catch (Exception e){

        }
        markersOnMap.clear();
        onMapClear.onMapClear();
    }

    public  void editPolyLine(LatLng source, LatLng destination, float driverBearning) {
        // Finds the first segment of the route that passes within 10 metres of source along
        // geodesic lines, or -1. With pointTrim 2, points 0 to 2 are dropped, leaving point 3
        // onward with source prepended.
        int pointTrim = PolyUtil.locationIndexOnPath(source, mPolyline.getPoints(), true, 10);
        if (pointTrim != -1) {
            List<LatLng> polyLine = mPolyline.getPoints();
            // drop the leading points up to the matched segment
            for (int i = 0; i <= pointTrim; i++) {
                polyLine.remove(0);
            }
            polyLine.add(0,source);
            // The old line is removed and a new one is drawn with the same width and colour as in
            // createStillPolyline.
            mPolyline.remove();
            PolylineOptions polylineOptions=new PolylineOptions();
            polylineOptions.width(8);
            polylineOptions.color(Color.BLACK);
            for (LatLng ll : polyLine) {
                polylineOptions.add(ll);
            }
            mPolyline = googleMap.addPolyline(polylineOptions);
        } else {
            // When source is more than 10 metres from every segment the route stays unchanged and
            // only a toast is shown.
            Toast.makeText(mcontext, "fetch route gain", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first call creates the marker, animates it and jumps the camera to zoom 14; later calls
     * only animate, so the camera does not follow.
     */
    public void settleUpDriverMarker(LatLng latLng, float bearning,int view) {
        try {
            if (drivermarker == null) {
                drivermarker = MapUtils.setNormalmarker(googleMap, latLng, view);
                MapUtils.animateMarker(latLng, googleMap, drivermarker, bearning, "MAKER");
                moveCameraToLocation(googleMap, latLng);
            }
            else {
                MapUtils.animateMarker(latLng, googleMap, drivermarker, bearning, "MAKER");
            }
        }catch (Exception e){
            onMapViewListeners.OnException("settleUpDriverMarker",e);
        }
    }

    public void updateCarLocation(LatLng latLng,int view ) {
        if (drivermarker == null) {
            drivermarker = MapUtils.setNormalmarker(googleMap, latLng,view);
        }
        // First fix: both positions are equal and the marker is placed directly, without
        // animation.
        if (previousLatLng == null) {
            currentLatLng = latLng;
            previousLatLng = currentLatLng;
            drivermarker.setPosition(currentLatLng);
            drivermarker.setAnchor(0.5f, 0.5f);
        } else {
            previousLatLng = currentLatLng;
            currentLatLng = latLng;
            ValueAnimator valueAnimator = MapUtils.carAnimator();
            final long SPEED = 300;
            final long finalStart = SystemClock.uptimeMillis();
            final Interpolator interpolator = new LinearInterpolator();
            final Handler handler = new Handler();
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                if (currentLatLng != null && previousLatLng != null) {
                    float v = valueAnimator1.getAnimatedFraction();
                    Log.e("####", currentLatLng+" "+previousLatLng);
                    // Interpolates only when both latitude and longitude differ, so a move purely
                    // along one axis leaves the marker where it was.
                    if (currentLatLng.latitude != previousLatLng.latitude &&
                            currentLatLng.longitude != previousLatLng.longitude) {

                        // Linear blend by animated fraction v: with v 0.25, previous latitude 10
                        // and current 12, the latitude is 0.25*12 + 0.75*10 = 10.5.
                        LatLng newPos = new LatLng(v * currentLatLng.latitude + (1 - v)
                                * previousLatLng.latitude, v * currentLatLng.longitude +
                                (1 - v) * previousLatLng.longitude);

                        drivermarker.setPosition(newPos);

                        if (previousLatLng != null){
                            // Bearing from the previous fix to the interpolated point.
                            Float bearning = MapUtils.getRotation(previousLatLng,newPos);
                            // rotate the marker towards the new position
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    long elapsed = SystemClock.uptimeMillis() - finalStart;
                                    // t reaches 1 about SPEED, 300 ms, after finalStart; until
                                    // then the runnable reposts itself every 100 ms.
                                    float t = interpolator.getInterpolation((float) elapsed / SPEED);
                                    // Both terms use the same bearing, so for any t the result
                                    // equals that bearing.
                                    float rotation =t*bearning+(1-t)*bearning;
                                    try {
                                        drivermarker.setRotation(rotation);
                                    }catch (Exception e){

                                    }

                                    if (t<1.0){
                                        handler.postDelayed(this, 100);
                                    }
                                }
                            });
                        }
                    }
                    // Centres the anchor so the icon turns about its middle.
                    drivermarker.setAnchor(0.5f, 0.5f);
                }
            });
            valueAnimator.start();

        }
    }

    public interface OnMapViewListeners{
        void onMapReady();
        void OnException(String s ,Exception e);
    }


}
