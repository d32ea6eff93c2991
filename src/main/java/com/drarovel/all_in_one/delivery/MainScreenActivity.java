/*
 * Runs the delivery booking screen: a map, a car list, pickup/drop/stop selection, and instant or
 * later checkout. onCreate binds the views, builds the drawer and asks for any active booking, and
 * getMapAsync later calls onMapReady, which takes the last device location as pickup and requests
 * the cars and services for the camera target. Pickup and drop come back from picker activities
 * through onActivityResult (request 112), and stops come back as a JSON array (request 199) kept
 * in array1. getAllMarkers draws pickup, drop and stops and posts a route request whose reply
 * ParserTask turns into a polyline. Every network reply arrives in onFetchComplete or
 * onFetchResultZero, chosen by the tag string passed to ApiManagerNew, and isAPiCalling blocks
 * repeat checkout taps until a reply comes.
 */
package com.drarovel.all_in_one.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.pulse.PulsatorLayout;
import com.drarovel.all_in_one.multiService.baseClass.BaseClassFragmentActivity;
import com.drarovel.all_in_one.multiService.model.ModelReverseGeocode;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.TripHistoryActivity;
import com.drarovel.all_in_one.taxi.activities.addStops.AddStopsActivity;
import com.drarovel.all_in_one.taxi.holders.ResultCheckHomeServices;
import com.drarovel.all_in_one.taxi.holders.delivery.HolderCarrier;
import com.drarovel.all_in_one.taxi.models.DirectionsJSONParser;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelAutoCancel;
import com.drarovel.all_in_one.taxi.models.ModelViewServcesAndCars;
import com.drarovel.all_in_one.taxi.models.delivery.ModelSelectedPackage;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCarrier;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponsePackageList;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class represent the main screen of  DELIVERY module
 */
public class MainScreenActivity extends BaseClassFragmentActivity implements OnMapReadyCallback, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, ApiManagerNew.APIFETCHER, HolderCarrier.HolderCarrierListeners {

    /**
     * Assigned only in onMapReady, so methods that draw on it (getAllMarkers, onActivityResult,
     * onServiceSelected, ParserTask) assume the map callback has already fired.
     */
    GoogleMap mGoogleMap;
    /**
     * Created in initialisation and used only by setMapMarker to read the last known device
     * location.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    @Bind(R.id.menu_btn)
    LinearLayout menuBtn;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.pulsator)
    PulsatorLayout pulsator;
    @Bind(R.id.loading_layout)
    FrameLayout loadingLayout;
    /**
     * Holds the text "RIDE ID: #" followed by the booking id; the cancel button and the
     * auto-cancel runnable strip that prefix to get the id back, so the format written in
     * showLoadingView must match theirs.
     */
    @Bind(R.id.loading_ride_type_text)
    TextView loadingRideTypeText;
    @Bind(R.id.back_btn)
    RelativeLayout backBtn;
    /**
     * Pickup address text, written by the geocoder task, the web geocoding fallback, pickup picker
     * results and REVERSE_GEOCODE replies; checkout sends its current text as the pickup address.
     */
    @Bind(R.id.pick_point_txt)
    TextView pick_address_txt;

    @Bind(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @Bind(R.id.cancel)
    CardView cancel;
    @Bind(R.id.green_icon)
    ImageView green_icon;
    @Bind(R.id.llStops)
    LinearLayout llStops;
    @Bind(R.id.tvStops)
    TextView tvStops;
    @Bind(R.id.car_layout)
    LinearLayout carLayout;

    @Bind(R.id.profile_menu_btn)
    LinearLayout profile_menu_btn;
    @Bind(R.id.ivProfilePic)
    CircleImageView ivProfilePic;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    /**
     * Horizontal list of HolderCar rows rebuilt from each successful cars-and-services reply;
     * which row is selected is kept in the outer field position.
     */
    @Bind(R.id.place_holder)
    PlaceHolderView placeHolderCar;

    @Bind(R.id.nav_placeholder)
    PlaceHolderView nav_placeholder;
    @Bind(R.id.packages)
    LinearLayout packageLayout;
    @Bind(R.id.linear)
    ProgressBar linearProgress_bar;
    @Bind(R.id.transfer_packg)
    PlaceHolderView transferPackages;
    @Bind(R.id.rental_packages)
    PlaceHolderView rentalPackages;
    /**
     * Horizontal list of HolderCarrier rows filled by setCarrierData; a tap on a row calls back
     * into selectedCarrier.
     */
    @Bind(R.id.ph_carrier)
    PlaceHolderView ph_carrier;
    @Bind(R.id.ll_pickup_delivery)
    LinearLayout ll_pickup_delivery;
    @Bind(R.id.ll_latter_delivery)
    Button ll_latter_delivery;
    @Bind(R.id.tv_checkout_delivery)
    Button tv_checkout_delivery;
    @Bind(R.id.ll_instant)
    LinearLayout ll_instant;
    @Bind(R.id.tv_drop_point)
    TextView tv_drop_point;

    /**
     * Hidden until a cars-and-services reply with result "1" makes it visible.
     */
    @Bind(R.id.ll_bottom_buttons)
    LinearLayout llBottomBttons;


    /**
     * Latest parsed cars-and-services reply. Both checkout paths read the area id from it, so a
     * checkout before that reply throws inside their try blocks and only shows the exception
     * message.
     */
    ModelViewServcesAndCars modelViewServcesAndCars;
    /***************DIRECTION***************/
    public JSONArray array1;
    /**
     * Drop list sent by callCheckoutApi; it is replaced by a fresh array on each call, then filled
     * by getJsonObject or pointed at array1.
     */
    JSONArray jsArray;
    int position;
    /**
     * Last device location from setMapMarker, or null when none was available; it is what
     * GetAddressTask geocodes on camera idle.
     */
    Location userLocation;

    /***************MAP**************/
    SupportMapFragment mapFragment;
    /**
     * Null until a drop result arrives; later booking, checkout and the stops screen all refuse to
     * go on while it is null.
     */
    private LatLng DROP_LOCATION;
    /**
     * Starts as the camera target in onMapReady so it is never null once the map is ready, then
     * becomes the device location and later the user's chosen pickup.
     */
    private LatLng PICK_LOCATION;
    /**
     * Set only from a successful last-location lookup; onCameraIdle returns early while it is
     * null, so no geocoding happens without a device fix.
     */
    private LatLng CURRENT_LOCATION;
    /**
     * Set to 1 after a pickup result (111, or 112 with "pick_point") or a drop result (112).
     * From then on, onCameraIdle returns before geocoding.
     */
    int setPickUpPoint = 0;
    /**
     * Ordered route points rebuilt by getAllMarkers: pickup, drop, then each extra stop.
     * drawpathMethod uses index 0 as origin, index 1 as destination and the rest as waypoints.
     */
    ArrayList<LatLng> markerPoints;
    String TAG = "MainScreenActivity";
    /**
     * Parameter map reused for the active booking request and cleared before it is filled.
     */
    private HashMap<String, String> data = new HashMap<>();
    private String SELECTED_CITY_DROP = "";
    private String SELECTED_SERVICE_ID = "";
    private String SELECTED_VEHICLE_ID = "";
    private String PACKAGE_ID = "";
    private String SELECTED_AREA_ID = "";
    private String LATERDATE = "";
    private String LATERTIME = "";
    /**
     * Built with this activity as both context and listener, so every _post reply comes back to
     * onFetchComplete or onFetchResultZero under the tag string given as the first argument.
     */
    ApiManagerNew apiManagerNew;

    /**
     * Goes from 0 to 1 on the first onServiceSelected, so the map is cleared only on the first
     * service selection.
     */
    int clearServiceMarker = 0;
    /**
     * Static, so the parsed reply outlives this activity instance and can be read through the
     * class; it is filled from the same reply as modelViewServcesAndCars.
     */
    public static ModelViewServcesAndCars mModelViewServcesAndCars;
    private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean mSelectedService;
    /**
     * Becomes true on the first carrier selection. After that, REVERSE_GEOCODE replies no longer
     * overwrite the pickup text and drop results redraw the markers again.
     */
    boolean car_selected = false;
    /**
     * setAddressTet writes the pickup text only while this equals 1.
     */
    private int SELECTED_LAYOUT = 1;
    /**
     * Created in onCreate on the main thread, so the auto-cancel runnable posted to it runs on the
     * UI thread; hideLoadigView removes the runnable held in mRunnable.
     */
    Handler mHandler;
    Runnable mRunnable;
    SessionManager sessionManager;
    String SELECTED_CITY = "";

    /**
     * Packages chosen on the screen that returns request 103; each entry becomes one object in the
     * carrier list request.
     */
    private ArrayList<ModelSelectedPackage> modelSelectedPackageList;
    /**
     * Set by a PACKAGE_LIST_API reply; callCarrierListApi reads the area id from it, so that reply
     * must arrive before carriers are requested.
     */
    private ModelResponsePackageList modelResponsePackageList;
    private ModelResponseCarrier.DataBean selectedCarrerBean;
    /**
     * Set to true before checkout and package requests, and cleared at the top of onFetchComplete
     * for any tag and in onFetchResultZero. The checkout button does nothing while it is true.
     */
    private boolean isAPiCalling = false;
    /**
     * Later-booking date as "yyyy-MM-dd", set in onDateSet and sent by onTimeSet.
     */
    String latter_date;
    String latter_time;
    /**
     * Later-booking lead time from the app config; onDateSet divides it by 3600 to get whole
     * hours.
     */
    int dynamic_time;
    /**
     * vehicleId and serviceTypeId are set by HolderCar when the selected row binds or is tapped,
     * and both checkout paths send them.
     */
    String vehicleId;
    String serviceTypeId;
    String segment_id;
    private String mBookingType = "1"; // 1 is For Instant booking and 2 is for Latter Booking


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up the ids in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        ButterKnife.bind(MainScreenActivity.this);

        // The handler is made here on the main thread, so the 60-second auto-cancel posted in
        // showLoadingView runs on the UI thread.
        mHandler = new Handler();

        // initialisation creates sessionManager and apiManagerNew, which the nav drawer setup and
        // the requests below use, so it has to run first.
        initialisation();
        setContentToNavHeader();
        setContentToNavBody();
        // Stores -1 as the carriers value in the session each time this screen is created.
        sessionManager.setCarriers(-1);


        if (getIntent() != null) {


            // segment_id from the launching intent is kept here; the requests in this activity put
            // their own segment value in the parameters.
            segment_id = getIntent().getStringExtra("segment_id");
        }


        profile_menu_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainScreenActivity.this, EditProfileActivity.class));

            }
        });

        // Locked closed, so a swipe cannot open the drawer; openDrawer on the menu button still
        // opens it, since the lock only blocks the user gesture.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The stops row is shown only when the app config enables multi-destination rides.
        if (sessionManager.getAppConfig().getData().getRide_config().isMulti_destination()) {

            llStops.setVisibility(View.VISIBLE);

        } else {
            llStops.setVisibility(View.GONE);
        }


        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the session language "ar" the drawer opens from the right edge, otherwise
                // from the left.
                if (sessionManager.getLanguage().equals("ar"))
                    drawerLayout.openDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.LEFT);
            }
        });


        try {
            data.clear();
            // Asks for an active booking with segment_type "2"; the ACTIVE_RIDE case in
            // onFetchComplete decides whether to show the waiting view or open tracking or fare
            // screens.
            data.put("segment_type", "2");
            apiManagerNew._post("ACTIVE_RIDE", "https://backend.example/public/api/user/booking/active", data, sessionManager);
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    // Gets the booking id back from the loading text, for example "RIDE ID: #4521"
                    // becomes "4521", and asks the server to cancel that booking.
                    params.put("booking_id", "" + loadingRideTypeText.getText().toString().replace("RIDE ID: #", ""));
                    apiManagerNew._post("AUTO_CANCEL", "https://backend.example/public/api/user/booking/autocancel", params, sessionManager);
                } catch (Exception e) {
                    Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                }
            }
        });


        ll_pickup_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the pickup and drop pickers use request code 112; onActivityResult tells
                // them apart only by whether a "pick_point" extra is present.
                Intent intent_pick = new Intent(MainScreenActivity.this, DropLoacationActivity.class).putExtra("from", "pickup");
                startActivityForResult(intent_pick, 112);
            }
        });

        tv_drop_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_pick = new Intent(MainScreenActivity.this, DropLoacationActivity.class).putExtra("from", "dropoff");
                startActivityForResult(intent_pick, 112);
            }
        });

        llStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // array1 starts as the empty array made in initialisation(), so an empty array is sent
                // the first time.
                if(array1==null){
                    array1=new JSONArray();
                }

                // The stops screen opens only once a drop is set. It gets pickup, drop, the
                // current stops array, service and area ids and the stop limit from config, and
                // returns the new array under request code 199.
                if(DROP_LOCATION!=null){
                    startActivityForResult(new Intent(MainScreenActivity.this, AddStopsActivity.class).putExtra("MAIN", "DELIVERY")
                            .putExtra("PICK_LATITUDE", String.valueOf(PICK_LOCATION.latitude)).putExtra("PICK_LONGITUDE", String.valueOf(PICK_LOCATION.longitude)).putExtra("PICK_LOCATION", pick_address_txt.getText().toString())
                            .putExtra("SELECTED_SERVICE_ID", serviceTypeId).putExtra("SELECTED_AREA_ID", SELECTED_AREA_ID)
                            .putExtra("DROP_LATITUDE", String.valueOf(DROP_LOCATION.latitude)).putExtra("DROP_LONGITUDE", String.valueOf(DROP_LOCATION.longitude)).putExtra("jsonArray", array1.toString())
                            .putExtra("DROP_LOCATION", tv_drop_point.getText().toString()).putExtra("total_destionation",""+sessionManager.getAppConfig().getData().getRide_config().getTotal_distination()), 199);
                }else{
                    Toast.makeText(MainScreenActivity.this, "PLease Enter Drop Location", Toast.LENGTH_SHORT).show();
                }



            }
        });

        ll_instant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookingType = "1";
            }
        });

        ll_latter_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Later booking needs a drop point. It opens a date picker that starts today and
                // cannot go earlier; the chosen date goes to onDateSet, which opens the time
                // picker, and onTimeSet sends the checkout.
                if (DROP_LOCATION == null) {
                    Toast.makeText(MainScreenActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                } else {
                    mBookingType = "2";
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            MainScreenActivity.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    dpd.setMinDate(now);
                    dpd.setCancelText("" + getResources().getString(R.string.cancel));
                    dpd.setOkText("" + getResources().getString(R.string.ok));
                    dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
                    dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the date picker sets the booking type back to instant.
                            mBookingType = "1";
                        }
                    });
                    dpd.show(getSupportFragmentManager(), "Date Picker Dialog");
                }


            }
        });

        tv_checkout_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (DROP_LOCATION == null) {
                    Toast.makeText(MainScreenActivity.this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
                } else {
                    // A tap while a request is in flight is ignored; callCheckoutApi sets the
                    // flag, and onFetchComplete or onFetchResultZero clears it.
                    if (!isAPiCalling) {
                        linearProgress_bar.setVisibility(View.VISIBLE);
                        callCheckoutApi();
                    }

                }
            }
        });


    }


    /**
     *
     * initialisation of views and managers
     */
    private void initialisation() {

        // array1 starts empty, so requests built before any stops result send one drop object made
        // from DROP_LOCATION.
        array1 = new JSONArray();
        apiManagerNew = new ApiManagerNew(MainScreenActivity.this, MainScreenActivity.this);
        sessionManager = new SessionManager(MainScreenActivity.this);
        markerPoints = new ArrayList<>();
        tvStops.setText(R.string.add_dtops);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // Carrier rows scroll horizontally, laid out left to right.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        ph_carrier.setLayoutManager(mLayoutManager);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main_screen);
        // The map is not ready when this returns; onMapReady runs later, and mGoogleMap stays null
        // until it does.
        mapFragment.getMapAsync(this);
    }


    /**
     * @desc this method set the navigation data like user name mobile etc
     */
    private void setContentToNavHeader() {
        // The stored image is compared with the text "null", so Glide loads only when the session
        // holds an actual value, and the placeholder image stays otherwise.
        if (!sessionManager.getUserDetails().get("user_image").equals("null")) {
            Glide.with(MainScreenActivity.this).load("" + sessionManager.getUserDetails().get("user_image")).into(ivProfilePic);
        }
        tvPhoneNumber.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        tvName.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
    }


    /**
     * @desc this method set  the data of Navigation drawer which comes with app configuration API
     */
    private void setContentToNavBody() {
        // Adds one Holder_Navigation per drawer entry in the app config, passing the entry index
        // and this activity to each holder.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
            nav_placeholder.addView(new Holder_Navigation(MainScreenActivity.this, sessionManager, i, this));
        }
    }


    /**
     * @dec calls the package list API with the pickup point and the drop locations
     */
    private void callPackageListApi() {

        // Shows the green pickup marker icon and asks for the package list for the pickup point
        // and drop list; the reply is stored in the PACKAGE_LIST_API case.
        green_icon.setVisibility(View.VISIBLE);

        try {
            linearProgress_bar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude", "" + PICK_LOCATION.latitude);
            params.put("longitude", "" + PICK_LOCATION.longitude);

            JSONArray credential_array = null;
            // With no stops, sends a one-element array such as
            // [{"stop":"0","drop_latitude":…,"drop_longitude":…,"drop_location":"…","status":"1"}];
            // otherwise sends array1 as it is.
            if (array1.length() == 0) {
                try {
                    credential_array = new JSONArray();
                    JSONObject objJson = new JSONObject();

                    objJson.put("stop", "0");
                    objJson.put("drop_latitude", DROP_LOCATION.latitude);
                    objJson.put("drop_longitude", DROP_LOCATION.longitude);
                    objJson.put("drop_location", tv_drop_point.getText().toString());
                    objJson.put("status", "1");
                    credential_array.put(objJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                credential_array = array1;
            }


            params.put("dropLocation", credential_array.toString());
            // The flag is set only once the parameters are built, so an exception while building
            // them leaves it as it was.
            isAPiCalling = true;

            apiManagerNew._post("PACKAGE_LIST_API", "https://backend.example/public/api/user/delivery/homescreen", params, sessionManager);
        } catch (Exception e) {
            linearProgress_bar.setVisibility(View.GONE);
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }


    /**
     * Fills jsArray for instant checkout. The caller must create jsArray first, since the no-stops
     * branch appends to it.
     */
    private void getJsonObject() {

        // With no stops, one drop object is appended. Otherwise jsArray becomes array1 itself, so
        // the count sent covers the main drop and every stop.
        if (array1 == null || array1.length() == 0) {
            JSONObject object = new JSONObject();
            try {
                object.put("stop", "0");
                object.put("drop_latitude", DROP_LOCATION.latitude);
                object.put("drop_longitude", DROP_LOCATION.longitude);
                object.put("drop_location", tv_drop_point.getText().toString());
                object.put("status", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsArray.put(object);

        } else {
            jsArray = array1;
            Log.d("****Object==>", "***Array==>" + jsArray);


        }
    }

    /**
     * @desc this is the final checkout api
     */
    private void callCheckoutApi() {

        try {

            isAPiCalling = true;
            HashMap<String, String> params = new HashMap<>();

            // The area id comes from the last cars-and-services reply; if none has arrived, this
            // throws and the catch below resets the flag and hides the progress bar.
            params.put("area", "" + modelViewServcesAndCars.getData().getResponse_data().getId());
            params.put("pickup_latitude", "" + PICK_LOCATION.latitude);
            params.put("pickup_longitude", "" + PICK_LOCATION.longitude);
            params.put("pick_up_locaion", "" + pick_address_txt.getText().toString());

            // A new array on each call keeps repeated checkouts from piling up drop objects.
            jsArray = new JSONArray();
            if (DROP_LOCATION != null) {
                getJsonObject();
            }


            // Drop list and count go together: with no stops the count is "1", and with array1
            // holding three entries it is "3".
            params.put("drop_location", "" + jsArray);
            // Instant booking always sends booking_type "1"; later booking sends "2" from
            // onTimeSet.
            params.put("booking_type", "1");
            params.put("total_drop_location", "" + jsArray.length());
            params.put("vehicle_type", "" + vehicleId);
            params.put("service_type_id", serviceTypeId);
            params.put("segment_id", "2");


            Log.d("****CHECK_OUT_PARAMS", params.toString());

            linearProgress_bar.setVisibility(View.VISIBLE);

            apiManagerNew._post("DELIVERY_CHECK_OUT_API", "https://backend.example/public/api/user/delivery/checkout", params, sessionManager);
        } catch (Exception e) {
            // On any exception while building the request, the in-flight flag and progress bar are
            // reset so the button works again.
            isAPiCalling = false;
            linearProgress_bar.setVisibility(View.GONE);
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * @dec get selected address  and selected location from the respective activities
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 111 carries ADDRESS_NAME, LATITUDE and LONGITUDE. setPickUpPoint = 1 stops
        // camera-idle geocoding from overwriting the address the user chose.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setPickUpPoint = 1;
            pick_address_txt.setText(data.getStringExtra("ADDRESS_NAME"));
            PICK_LOCATION = new LatLng(Double.parseDouble("" + data.getExtras().getString("LATITUDE")), Double.parseDouble("" + data.getExtras().getString("LONGITUDE")));
            CameraPosition mPosition = new CameraPosition.Builder().target(
                    new LatLng(Double.parseDouble(data.getExtras().getString("LATITUDE")),
                            Double.parseDouble(data.getExtras().getString("LONGITUDE")))).zoom(17.0F).build();
            // Animates to zoom 17, but onMapReady set the maximum zoom preference to 16, so the
            // camera stops at 16 until ParserTask raises the limit.
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(mPosition));

        }

        if (requestCode == 112 && resultCode == RESULT_OK) {
            try {
                // A "pick_point" extra marks a pickup result, and any other 112 result is treated
                // as a drop. After a pickup, cars and services are requested again for the chosen
                // pickup.
                if (data.getStringExtra("pick_point") != null) {
                    setPickUpPoint = 1;
                    pick_address_txt.setText(data.getStringExtra("pick_point"));
                    PICK_LOCATION = new LatLng(Double.parseDouble("" + data.getExtras().getString("lat")), Double.parseDouble("" + data.getExtras().getString("lng")));
                    CameraPosition mPosition = new CameraPosition.Builder().target(
                            new LatLng(Double.parseDouble(data.getExtras().getString("lat")),
                                    Double.parseDouble(data.getExtras().getString("lng")))).zoom(17.0F).build();
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(mPosition));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("latitude", "" + PICK_LOCATION.latitude);
                    params.put("longitude", "" + PICK_LOCATION.longitude);
                    params.put("segment_id", "2");
                    // A new pickup means a new area, so cars and services are requested again with
                    // segment_id "2"; the reply rebuilds the car list and area id.
                    apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/public/api/user/cars", params, sessionManager);
                } else {
                    setPickUpPoint = 1;
                    tv_drop_point.setText(data.getStringExtra("drop_point"));
                    // The drop result uses the "drop_point", "lat" and "lng" extras; once
                    // DROP_LOCATION is set, getAllMarkers redraws pickup, drop and stops and asks
                    // for a route.
                    DROP_LOCATION = new LatLng(Double.parseDouble("" + data.getExtras().getString("lat")), Double.parseDouble("" + data.getExtras().getString("lng")));


                    getAllMarkers();
                    if (car_selected) {
                        getAllMarkers();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (requestCode == 103 && resultCode == RESULT_OK) {

            // The PACKAGE_LIST extra is read as a Serializable and passed on for the carrier
            // request.
            setDataToPackagePlaceholder(data.getExtras().getSerializable("PACKAGE_LIST"));


        }

        // The result code is not checked here: any return carrying data replaces array1 with the
        // returned stops. For example, three entries show "2 stops", because entry 0 is the main
        // drop.
        if(requestCode==199 && data!=null){
            String stopsList=data.getExtras().getString("jsonArray");
            try {
                // If the text does not parse, the JSONException is thrown before the assignment,
                // so array1 keeps its previous stops.
                array1 =new JSONArray( stopsList);
                Log.e("JsonArray",String.valueOf(array1));
                if(array1!=null){

                    if(array1.length()>1){
                        int count=(array1.length()-1);
                        tvStops.setText(count+" "+getString(R.string.stops));
                    }else{
                        tvStops.setText(R.string.add_dtops);
                    }

                    getAllMarkers();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * @param rideId id of the ride shown while the loading view waits for a driver
     */

    private void showLoadingView(String rideId) {
        // Starts the pulse and overlay, and posts an auto-cancel for the shown booking after 60000
        // ms (60 seconds). The request is sent only if Constants.rideLoaderActivity is still 1
        // then, and hideLoadigView removes the runnable.
        pulsator.start();
        loadingLayout.setVisibility(View.VISIBLE);
        loadingRideTypeText.setText("RIDE ID: #" + rideId);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (Constants.rideLoaderActivity == 1) {

                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("booking_id", "" + loadingRideTypeText.getText().toString().replace("RIDE ID: #", ""));
                        apiManagerNew._post("AUTO_CANCEL", "https://backend.example/public/api/user/booking/autocancel", params, sessionManager);
                    } catch (Exception e) {
                        Snackbar.make(drawerLayout, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                    }
                }
            }
        };
        mHandler.postDelayed(mRunnable, 60000);
    }


    private void setDataToPackagePlaceholder(Serializable packageList) {


        // The extra must hold an ArrayList of ModelSelectedPackage; the cast is unchecked, so a
        // wrong element type shows up only when an element is used.
        modelSelectedPackageList = (ArrayList<ModelSelectedPackage>) packageList;
        DrarovelLog.logD("******", SingletonGson.getInstance().toJson(modelSelectedPackageList));
        for (int i = 0; i < modelSelectedPackageList.size(); i++) {
        }
        if (modelSelectedPackageList == null) {
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 700);
        }


        // Only a non-empty selection leads to a carrier request.
        if (modelSelectedPackageList != null && modelSelectedPackageList.size() > 0) {

            callCarrierListApi();
        }
    }

    private void callCarrierListApi() {
        green_icon.setVisibility(View.VISIBLE);
        try {
            linearProgress_bar.setVisibility(View.VISIBLE);
            JSONArray jsonArray = new JSONArray();
            // Each selected package becomes an object with id, category_id, type, qty and unit_id,
            // all numbers sent as strings except type.
            for (int i = 0; i < modelSelectedPackageList.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", "" + modelSelectedPackageList.get(i).getId());
                object.put("category_id", "" + modelSelectedPackageList.get(i).getCategory_id());
                object.put("type", modelSelectedPackageList.get(i).getType());
                object.put("qty", "" + modelSelectedPackageList.get(i).getQuantity());
                object.put("unit_id", "" + modelSelectedPackageList.get(i).getUnitId());

                jsonArray.put(object);
            }

            HashMap<String, String> params = new HashMap<>();
            // The area id comes from the earlier package-list reply, so modelResponsePackageList
            // must already be set; otherwise the exception is only printed.
            params.put("area_id", "" + modelResponsePackageList.getData().getId());
            params.put("packages", jsonArray.toString());


            apiManagerNew._post("CARIER_LIST_API", "https://backend.example/public/api/user/delivery/vehicleType", params, sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param packageList cam setData to carrier placeholder get from CARRIER_LIST_API
     */
    private void setCarrierData(ModelResponseCarrier packageList) {
        try {
            // Old carrier rows are removed first, so a second reply replaces the list instead of
            // appending to it.
            if (ph_carrier.getViewAdapter().getItemCount() > 0) {
                ph_carrier.removeAllViews();
                ph_carrier.getViewAdapter().notifyDataSetChanged();
            }
            for (int i = 0; i < packageList.getData().size(); i++) {

                // One HolderCarrier per carrier in the reply, each given this activity as the
                // listener that receives selectedCarrier.
                ph_carrier.addView(new HolderCarrier(MainScreenActivity.this, packageList.getData().get(i), this, ph_carrier, getSupportFragmentManager()));
            }
        } catch (Exception e) {
            Log.d("***", e.getMessage());
        }


    }


    /**
     * stores the chosen date for the later booking and opens the time picker
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Locale.US keeps the digits ASCII. Calendar months start at 0, so monthOfYear 0 is
        // written as "01" in the month position.
        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);

        latter_date = simpl.format(cal.getTime());


        Calendar currentCal = Calendar.getInstance();

        Log.e("LAter Time", "" + sessionManager.getAppConfig().getData().getRide_later().getRide_later_hours());
        // An empty ride_later_hours in config means no lead time; otherwise the text is parsed as
        // an integer number of seconds.
        if (sessionManager.getAppConfig().getData().getRide_later().getRide_later_hours().equals("")) {
            dynamic_time = 0;
        } else {
            dynamic_time = Integer.parseInt("" + sessionManager.getAppConfig().getData().getRide_later().getRide_later_hours());
        }


        // The time picker opens at the current hour and minute in 24-hour mode.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                MainScreenActivity.this,
                currentCal.get(Calendar.HOUR_OF_DAY),
                currentCal.get(Calendar.MINUTE),
                true
        );

        // When the chosen date is today, the earliest time is now plus dynamic_time
        // / 3600 whole hours. For example, 7200 adds 2 hours, and values under 3600 add nothing.
        // A minimum past the end of the day is held at 23:59:59.
        if (currentCal.get(Calendar.YEAR) == year && currentCal.get(Calendar.MONTH) == monthOfYear && currentCal.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {

            Date mTime = Calendar.getInstance().getTime();
            try {
                // For example, at 14:30 with dynamic_time 7200 the earliest time is 16:30. At
                // 21:10 with 10800 the hour would be 24, so it is held at 23:59:59.
                int minHour = mTime.getHours() + (dynamic_time / (60 * 60));
                tpd.setMinTime(minHour > 23 ? new Timepoint(23, 59, 59) : new Timepoint(minHour, mTime.getMinutes(), mTime.getSeconds()));
            } catch (Exception e) {

            }
        }


        tpd.setOkText("" + getResources().getString(R.string.ok));
        tpd.setCancelText("" + getResources().getString(R.string.cancel));
        tpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        tpd.show(getSupportFragmentManager(), "Time Picker Dialog");

    }

    /**
     * @param hourOfDay
     * @param minute
     * @param second    this function is used to get set time for che  later booking
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

        // Repeats the drop check, then builds the same request as instant checkout but with
        // booking_type "2", later_date and later_time.
        if (DROP_LOCATION == null) {
            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
        } else {
            linearProgress_bar.setVisibility(View.VISIBLE);
            try {
                isAPiCalling = true;
                HashMap<String, String> params = new HashMap<>();
                params.put("area", "" + modelViewServcesAndCars.getData().getResponse_data().getId());
                params.put("pickup_latitude", "" + PICK_LOCATION.latitude);
                params.put("pickup_longitude", "" + PICK_LOCATION.longitude);
                params.put("pick_up_locaion", "" + pick_address_txt.getText().toString());

                JSONArray credential_array = null;
                // When array1 is empty, a single drop object is built and the count is "1";
                // otherwise array1 and its length are sent, for example "3" for three entries.
                if (array1 != null) {
                    if (array1.length() == 0) {
                        try {
                            credential_array = new JSONArray();
                            JSONObject objJson = new JSONObject();
                            objJson.put("stop", "0");
                            objJson.put("drop_latitude", DROP_LOCATION.latitude);
                            objJson.put("drop_longitude", DROP_LOCATION.longitude);
                            objJson.put("drop_location", tv_drop_point.getText().toString());
                            objJson.put("status", "1");
                            credential_array.put(objJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                params.put("drop_location", credential_array == null ? array1.toString() : credential_array.toString());
                params.put("booking_type", "2");
                params.put("total_drop_location", credential_array == null ? "" + array1.length() : "1");
                params.put("vehicle_type", "" + vehicleId);
                params.put("service_type_id", serviceTypeId);
                params.put("later_date", "" + latter_date);
                params.put("segment_id", "2");
                // Hour and minute are joined without zero padding, so 9 and 5 are sent as "9:5".
                params.put("later_time", hourOfDay + ":" + minute);


                Log.d("****CHECK_OUT_PARAMS", params.toString());

                apiManagerNew._post("DELIVERY_CHECK_OUT_API", "https://backend.example/public/api/user/delivery/checkout", params, sessionManager);
            } catch (Exception e) {
                isAPiCalling = false;
                linearProgress_bar.setVisibility(View.GONE);
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears any earlier overlays and caps zoom at 16 until a route has been drawn.
        this.mGoogleMap = googleMap;
        this.mGoogleMap.clear();
        this.mGoogleMap.setMaxZoomPreference(16.0F);

        // Without fine or coarse location permission this returns at once: no my-location layer,
        // no camera-idle geocoding, and no cars request on map load.
        if (ActivityCompat.checkSelfPermission(MainScreenActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainScreenActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.mGoogleMap.setMyLocationEnabled(true);

        // The pickup is set to the first camera target right away, so it is not null while the
        // last-location lookup is still pending.
        PICK_LOCATION = this.mGoogleMap.getCameraPosition().target;


        // Asks for the last device location; when it arrives it becomes the pickup and the camera
        // moves there.
        setMapMarker();


// On Camera Idle Listener
        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                try {
                    if (CURRENT_LOCATION == null) {
                        return;
                    }

                    if (setPickUpPoint == 1) {
                        return;
                    }

                } catch (Exception e) {

                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                    return;
                }


                try {
                    // Runs the geocoder off the UI thread; onPostExecute then writes the address
                    // through setAddressTet.
                    new GetAddressTask(getApplicationContext()).execute(userLocation);

                } catch (Exception e) {

                }

            }
        });

        // On first map load, cars and services are requested for the camera target with segment_id
        // "2"; the reply fills the car list and shows the bottom buttons.
        mGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {


                try {
                    linearProgress_bar.setVisibility(View.VISIBLE);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("latitude", "" + mGoogleMap.getCameraPosition().target.latitude);
                    params.put("longitude", "" + mGoogleMap.getCameraPosition().target.longitude);
                    params.put("segment_id", "2");
                    apiManagerNew._post("VIEW_CARS_AND_SERVICES", "https://backend.example/public/api/user/cars", params, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                }


            }
        });

    }


    /**********************
     * THIS METHOD IS USED TO SET PICK UP LAT LNG ON ADDRESS TEXTVIEW
     ****************/

    private void setAddressTet(String address) {
        // Writes the address only while SELECTED_LAYOUT is 1; the empty string from a failed
        // lookup also clears the field.
        Log.e("**SELECTED_LAYOUT", "" + SELECTED_LAYOUT);

        if (SELECTED_LAYOUT == 1)
            pick_address_txt.setText("" + address);
    }


    /**
     * * this class will return the complete address of the selected location
     */
    private class GetAddressTask extends AsyncTask<Location, Void, String> {
        /**
         * Reverse geocodes one Location. It returns the first address line, an empty string after
         * falling back to the web geocoding request, or an error text for illegal coordinates.
         */
        Context mContext;

        public GetAddressTask(Context context) {
            super();
            mContext = context;
        }

        /**
         * Get a Geocoder instance, get the latitude and longitude
         * look up the address, and return it
         *
         * @return A string containing the address of the current
         * location, or an empty string if no address can be found,
         * or an error message
         */
        @Override
        protected String doInBackground(Location... params) {
            String addressOutput = "";
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

            // Get the current location from the input parameter list
            Location loc = params[0];

            // Create a list to contain the result address
            List<Address> addresses = null;

            // Try to get an address for the current location. Catch IO or network problems.
            try {


                // Asks for at most one address; the Geocoder blocks, which is why this runs in
                // doInBackground.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);


            } catch (IOException e1) {
                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                e1.printStackTrace();
                // fall back to the Google geocoding API
                try {
                    // After a network or IO failure, the public geocoding web service is called
                    // with tag GOOGLE_PLACE_PICKER, and its reply sets the address in
                    // onFetchComplete; this task itself returns an empty string.
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + loc.getLatitude() + "," + loc.getLongitude() + "&key=YOUR_GOOGLE_MAPS_API_KEY&sensor=true");


                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }
                return ("");
            } catch (IllegalArgumentException e2) {
                // Error message to post in the log

                String errorString = "Illegal arguments " + Double.toString(loc.getLatitude()) + " , " + Double.toString(loc.getLongitude()) + " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                e2.printStackTrace();
                // The error text is returned as the result, so onPostExecute shows it in the
                // pickup field.
                return errorString;
            }
            // If the reverse geocode returned an address
            if (addresses != null && addresses.size() > 0) {
                // Get the first address
                Address address = addresses.get(0);

                Log.i("***Address", "" + address);
                // Format the first line of address
                addressOutput = String.format(

                        "%s",

                        address.getMaxAddressLineIndex() >= 0 ? address
                                .getAddressLine(0) : "");

                // Return the text

                SELECTED_CITY = address.getLocality();

                return addressOutput.toString();
            } else {
                try {
                    // When the Geocoder finds nothing, the same web geocoding fallback runs, and
                    // an empty string is returned to the UI.
                    apiManagerNew._getgoogleAPI("GOOGLE_PLACE_PICKER", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + loc.getLatitude() + "," + loc.getLongitude() + "&key=YOUR_GOOGLE_MAPS_API_KEY&sensor=true");

                } catch (Exception e) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                }

            }
            return addressOutput;
        }

        /**
         * A method that's called once doInBackground() completes. Set the text of the
         * UI element that displays the address. This method runs on the UI thread.
         */
        @Override
        protected void onPostExecute(String address) {
            // Set the address in the UI

            try {
                setAddressTet("" + address);
            } catch (Exception e) {
            }
        }
    }


    private void setMapMarker() {

        // The permission check comes first because getLastLocation needs location permission.
        if (ActivityCompat.checkSelfPermission(MainScreenActivity.this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainScreenActivity.this, Manifest
                .permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The listener is tied to this activity, so the Tasks API removes it when the activity
        // stops and a late result cannot touch the views.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(final Location location) {
                        // A null location means no fix is cached. userLocation is cleared and
                        // CURRENT_LOCATION stays null, which keeps camera-idle geocoding off.
                        if (location != null) {
                            userLocation = location;
                            CameraPosition mPosition = new CameraPosition.Builder().target(
                                    new LatLng(userLocation.getLatitude(),
                                            userLocation.getLongitude())).zoom(17.0F).build();

                            CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());

                            // The device position becomes the pickup until the user picks another
                            // one.
                            PICK_LOCATION = CURRENT_LOCATION;

                            // Sends the position to OneSignal as a "latitude,longitude" tag.
                            OneSignal.sendTag("user_location", location.getLatitude() + "," + location.getLongitude());


                            // Moves without animation to zoom 17, which the map's preference of 16
                            // limits.
                            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(mPosition));


                        } else {
                            userLocation = null;

                        }
                    }
                });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onFetchComplete(Object response, String apicode) {
        try {
            // The in-flight flag is cleared for every tag, before the reply is read.
            isAPiCalling = false;

            switch (apicode) {
                case "VIEW_CARS_AND_SERVICES":

                    linearProgress_bar.setVisibility(View.GONE);
                    System.out.println("Response" + response);
                    // Parses only the result field first; the car list is rebuilt only when it
                    // equals "1".
                    ResultCheckHomeServices ref = SingletonGson.getInstance().fromJson("" + response, ResultCheckHomeServices.class);
                    if (ref.getResult().equals("1")) {
                        llBottomBttons.setVisibility(View.VISIBLE);
                        try {
                            mModelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + response, ModelViewServcesAndCars.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
                        placeHolderCar.setLayoutManager(mLayoutManager);
                        // Minimum width is 100 pixels per registered row, for example 500 for five
                        // rows.
                        placeHolderCar.setMinimumWidth(placeHolderCar.getViewResolverCount() * 100);

                        modelViewServcesAndCars = SingletonGson.getInstance().fromJson("" + response, ModelViewServcesAndCars.class);

                        SELECTED_AREA_ID = String.valueOf(modelViewServcesAndCars.getData().getResponse_data().getId());

                        try {
                            placeHolderCar.removeAllViews();
                            // Service types and their vehicles are flattened into one row list.
                            // Two types with 3 and 2 vehicles give 5 rows at positions 0 to 4,
                            // each row keeping its service type and vehicle id.
                            for (int i = 0; i < modelViewServcesAndCars.getData().getResponse_data().getService_types().size(); i++) {
                                for (int j = 0; j < modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().size(); j++) {
                                    placeHolderCar.addView(new HolderCar(MainScreenActivity.this, modelViewServcesAndCars.getData().getResponse_data()
                                            .getService_types().get(i).getVehicles().get(j).getVehicleTypeName(), modelViewServcesAndCars.getData().getResponse_data()
                                            .getService_types().get(i).getVehicles().get(j).getVehicleTypeImage(), modelViewServcesAndCars.getData().getResponse_data().getService_types().
                                            get(i), modelViewServcesAndCars.getData().getResponse_data().getService_types().get(i).getVehicles().get(j).getId()));
                                }


                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    break;


                case "GOOGLE_MATRIX":

                    try {
                        // The route reply is parsed on a background thread by ParserTask, which
                        // then draws the polyline.
                        new ParserTask().execute(response.toString());


                    } catch (Exception e) {

                    }

                    break;

                case "ACTIVE_RIDE":
                    ModelActiveRide modelActiveRide = SingletonGson.getInstance().fromJson("" + response, ModelActiveRide.class);

                    // Only the first booking in the list is checked. An empty list throws here,
                    // and the outer catch just hides the progress bar.
                    if (modelActiveRide.getData().get(0).getBooking_status().equals("1001")) {
                        Constants.rideLoaderActivity = 1;

                        // An intent extra "flag" equal to "1" hides the waiting view instead of
                        // showing it for status 1001.
                        String flag = "0";

                        if (getIntent() != null) {
                            if (getIntent().getStringExtra("flag") != null) {
                                flag = getIntent().getStringExtra("flag");
                            }
                        }


                        if (!flag.equals("1"))
                            showLoadingView("" + modelActiveRide.getData().get(0).getId());
                        else
                            hideLoadigView();

                    }

                    // For statuses 1002, 1003 and 1004 the waiting view is hidden, and tracking
                    // opens only when the config does not allow multiple rides.
                    if (modelActiveRide.getData().get(0).getBooking_status().equals("1002")
                            || modelActiveRide.getData().get(0).getBooking_status().equals("1003") || modelActiveRide.getData().get(0).getBooking_status().equals("1004")) {
                        hideLoadigView();
                        if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides())
                            startActivity(new Intent(MainScreenActivity.this, TrackingActivity.class)
                                    .putExtra("BOOKING_ID", "" + modelActiveRide.getData().get(0).getId()));

                        else
                            hideLoadigView();


                    } else if (modelActiveRide.getData().get(0).getBooking_status().equals("1005")) {
                        // Status 1005 opens the fare screen, again only when multiple rides are
                        // disabled.
                        if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
                            startActivity(new Intent(MainScreenActivity.this, FareActivity.class).putExtra("BOOKING_ID", "" + modelActiveRide.getData().get(0).getId()));
                        }
                    }
                    break;


                case "GOOGLE_PLACE_PICKER":
                    // The first geocoding result's formatted_address replaces the pickup text; an
                    // empty results array throws into the outer catch.
                    setAddressTet(new JSONObject("" + response).getJSONArray("results").getJSONObject(0).getString("formatted_address"));
                    break;

                case "REVERSE_GEOCODE":

                    ModelReverseGeocode modelReverseGeocode = SingletonGson.getInstance().fromJson(response + "", ModelReverseGeocode.class);
                    // A reverse-geocode address is applied only before any carrier has been
                    // chosen.
                    if (!car_selected) {
                        pick_address_txt.setText("" + modelReverseGeocode.getData().getAddress());
                    }


                    break;

                case "PACKAGE_LIST_API":
                    linearProgress_bar.setVisibility(View.GONE);
                    try {
                        // A reply that does not parse leaves the previous package list in place.
                        modelResponsePackageList = SingletonGson.getInstance().fromJson("" + response, ModelResponsePackageList.class);
                    } catch (Exception e) {

                    }

                    break;

                case "CARIER_LIST_API":
                    linearProgress_bar.setVisibility(View.GONE);
                    ModelResponseCarrier modelResponseCarrier = SingletonGson.getInstance().fromJson("" + response, ModelResponseCarrier.class);
                    // Carriers are shown only for result "1" with at least one entry, so an empty
                    // list keeps the old rows.
                    if (modelResponseCarrier.getResult().equalsIgnoreCase("1")) {
                        if (modelResponseCarrier.getData().size() > 0) {
                            ph_carrier.setVisibility(View.VISIBLE);
                            setCarrierData(modelResponseCarrier);
                        }
                    }

                    break;


                case "DELIVERY_CHECK_OUT_API":

                    linearProgress_bar.setVisibility(View.GONE);
                    try {
                        ModelResponseCheckOut modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelResponseCheckOut.class);

                        // Gson returns null for an empty body, so the raw reply is shown as a
                        // toast in that case.
                        if (modelResponseCheckOut == null) {
                            Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
                        } else {
                            if (modelResponseCheckOut.getResult().equalsIgnoreCase("1")) {

                                Intent rideInfoIntent = new Intent(MainScreenActivity.this, RideInfoActivity.class);
                                rideInfoIntent.putExtra("CHECK_OUT_RESPONSE", modelResponseCheckOut);
                                // The additional mover charge is passed separately only when it is
                                // not empty.
                                if (!modelResponseCheckOut.getData().getAdditional_mover_charge().equals("")) {
                                    rideInfoIntent.putExtra("charges", modelResponseCheckOut.getData().getAdditional_mover_charge());
                                }
                                startActivity(rideInfoIntent);

                            } else if (modelResponseCheckOut.getResult().equalsIgnoreCase("0")) {
                                Log.d("***", "Else part");
                                Toast.makeText(MainScreenActivity.this, "" + modelResponseCheckOut.getMessage(), Toast.LENGTH_SHORT).show();


                            }
                        }

                    } catch (Exception e) {
                        Log.d("**EXCEPTION", e.toString());
                    }


                    break;

                case "AUTO_CANCEL":
                    ModelAutoCancel modelAutoCancel = SingletonGson.getInstance().fromJson("" + response, ModelAutoCancel.class);

                    // Status 1002 opens tracking for the returned booking and 1016 shows the
                    // server message; in every case the waiting view is hidden.
                    if (Integer.parseInt(modelAutoCancel.getData().getBooking_status()) == 1002) {

                        startActivity(new Intent(MainScreenActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + modelAutoCancel.getData().getBooking_id()));
                    }

                    if (Integer.parseInt(modelAutoCancel.getData().getBooking_status()) == 1016) {
                        Snackbar.make(drawerLayout, "" + modelAutoCancel.getMessage(), Snackbar.LENGTH_SHORT).show();

                    }
                    hideLoadigView();
                    break;

                case "LOGOUT":
                    // Clears the session, ends this screen and restarts at the splash screen in a
                    // new, cleared task, so back cannot return here.
                    sessionManager.logoutUser();
                    finish();
                    startActivity(new Intent(MainScreenActivity.this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    break;
            }
        } catch (Exception e) {
            // Any exception while handling a reply only hides the progress bar and clears the
            // in-flight flag; nothing is shown to the user.
            linearProgress_bar.setVisibility(View.GONE);
            isAPiCalling = false;
        }

    }

    @Override
    public void onFetchResultZero(String message, String apicode) {
        // Zero-result replies always reset the flag and progress bar, but only checkout failures
        // are shown, as a snackbar.
        isAPiCalling = false;
        linearProgress_bar.setVisibility(View.GONE);

        if (apicode.equals("DELIVERY_CHECK_OUT_API")) {

            Snackbar.make(drawerLayout, "" + message, Snackbar.LENGTH_SHORT).show();

        }

    }

    private void hideLoadigView() {
        // Setting the loader flag to 0 and removing the runnable keeps the pending auto-cancel
        // from firing after the wait has ended.
        Constants.rideLoaderActivity = 0;
        mHandler.removeCallbacks(mRunnable);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);
    }

    public void changeDatainPackagePager(ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.PackageBean tempPackagebean, int position) {

    }


    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void selectedCarrier(ModelResponseCarrier.DataBean dataBean) {
        // The first carrier choice redraws markers and route; later choices only replace the
        // stored carrier.
        this.selectedCarrerBean = dataBean;
        if (!car_selected) {
            getAllMarkers();

        }


        car_selected = true;
    }


    public void onServiceSelected(int positions, int resId, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean, int areaID) {


        // Refreshes the area id from the current cars reply and stores the chosen service type,
        // with the given position kept as the vehicle id string.
        SELECTED_AREA_ID = String.valueOf(modelViewServcesAndCars.getData().getResponse_data().getId());

        this.mSelectedService = serviceTypesBean;

        SELECTED_VEHICLE_ID = String.valueOf(positions);
        SELECTED_SERVICE_ID = serviceTypesBean.getId() + "";

        serviceTypesBean.getPackageX().size();


        // Resets the shared marker state in MapUtils before the map is cleared.
        MapUtils.marker = null;
        MapUtils.Markerbank.clearMarkerBank();
        if (clearServiceMarker == 0) {
            clearServiceMarker = 1;
            mGoogleMap.clear();
        }

    }


    public void onCarLoaded(ModelViewServcesAndCars modelViewServcesAndCars) {
        Log.i("***onCarLodedMethodCall", "onCarLodedMethodCall");
        // Resets both stored car type indexes to 0 and makes the first vehicle of the first
        // service type the default.
        sessionManager.setCarType(0);
        sessionManager.setCarTypeRental(0);
        SELECTED_AREA_ID = "" + modelViewServcesAndCars.getData().getResponse_data().getId();
        SELECTED_SERVICE_ID = "" + modelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getService_type_id();
        SELECTED_VEHICLE_ID = "" + modelViewServcesAndCars.getData().getResponse_data().getService_types().get(0).getVehicles().get(0).getId();

        if (SELECTED_SERVICE_ID.equals("2")) {
            sessionManager.getAppConfig().getData().getRide_config().getRide_button_now_text().equals("");

        } else if (SELECTED_SERVICE_ID.equals("3")) {
            // nothing to adjust for this service

        } else if (SELECTED_SERVICE_ID.equals("4")) {

            // For service id "4", the bottom buttons are shown only when outstation ride-now is
            // enabled in config.
            if (sessionManager.getAppConfig().getData().getRide_config().isOutstation_ride_now_enabled()) {
                llBottomBttons.setVisibility(View.VISIBLE);
            }

        } else if (SELECTED_SERVICE_ID.equals("5")) {
            sessionManager.getAppConfig().getData().getRide_config().getRide_button_now_text().equals("");

        } else {

            sessionManager.getAppConfig().getData().getRide_config().getRide_button_now_text().equals("");
        }

        showStopsAccordingToService();

    }

    private void showStopsAccordingToService() {

        sessionManager.getAppConfig().getData().getRide_config().isMulti_destination();

    }

    public void checkServiceAvailableOrNot(Boolean isAvailable_b) {
        try {
            // Shows the bottom layout when the service is available and hides it otherwise.
            bottomLayout.setVisibility(isAvailable_b ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }

    }


    /**
     * * this method shows the bottom buttons according to the service selected
     * @param position
     * @param vehiclesIDMainDadabean
     * @param serviceTypesBean
     * @param areaID
     */
    public void setButtonsAccrodingToService(int position, int vehiclesIDMainDadabean, int serviceTypesBean, String areaID) {

        // Only position 4 changes anything here: the bottom buttons are shown when outstation
        // ride-now is enabled in config.
        if (position == 4 || position == 5) {

            if (position == 4) {

                if (sessionManager.getAppConfig().getData().getRide_config().isOutstation_ride_now_enabled()) {
                    llBottomBttons.setVisibility(View.VISIBLE);
                }


            } else {
                sessionManager.getAppConfig().getData().getRide_config().getRide_button_now_text().equals("");

            }
        } else {
            sessionManager.getAppConfig().getData().getRide_config().getRide_button_now_text().equals("");

        }
    }


    //-----------------------------------------------
    //-----Code related to the MapDirection API. TO draw polyLine
    //-----------------------------------------------

    /**
     * draw pathMathod
     */

    private void drawpathMethod() {

        // Needs at least pickup and drop. Extra points are joined with a trailing "|", so stops at
        // (1,2) and (3,4) give "1.0,2.0|3.0,4.0|".
        if (markerPoints.size() >= 2) {

            LatLng origin = markerPoints.get(0);
            LatLng dest = markerPoints.get(1);
            final String str_origin = origin.latitude + "," + origin.longitude;

            // Destination of route
            final String str_dest = dest.latitude + "," + dest.longitude;
            String str_waypoint = "";
            for (int i = 2; i < markerPoints.size(); i++) {

                LatLng point = markerPoints.get(i);
                str_waypoint += point.latitude + "," + point.longitude + "|";
            }

            //put the points in a hash map and call the route API
            HashMap<String, String> params = new HashMap<>();
            params.put("start_point", str_origin);
            params.put("final_point", str_dest);
            params.put("way_point", str_waypoint);

            try{
                // The route is requested through the backend's map-load call; its GOOGLE_MATRIX
                // reply goes to ParserTask.
                apiManagerNew._postMatrix("GOOGLE_MATRIX","https://backend.example/public/api/map-load",params,sessionManager);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a directions URL from origin, destination and any waypoints past index 1; with only
     * two points the waypoint part is empty and the query ends with "&".
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {


        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Waypoints
        String str_waypoint = "";

        for (int i = 2; i < markerPoints.size(); i++) {
            LatLng point = markerPoints.get(i);
            if (i == 2)
                str_waypoint = "waypoints=";
            str_waypoint += point.latitude + "," + point.longitude + "|";
        }


        // Sensor parameter
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + str_waypoint;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=" + getString(R.string.google_map_key);


        return url;
    }


    /**
     * Downloads the given URL off the UI thread, returns an empty string on failure, and hands the
     * text to ParserTask.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            linearProgress_bar.setVisibility(View.GONE);


            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);

        }
    }

    /**
     * Parses the route JSON and draws the route on the map
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            // Uses DirectionsJSONParser to turn the JSON into routes, each a list of points stored
            // as "lat"/"lng" strings; a parse failure returns null.
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {


                jObject = new JSONObject(jsonData[0]);


                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {


            PolylineOptions lineOptions = null;


            ArrayList<LatLng> points = null;

            try {
                // Each route builds a new point list and line, so after the loop only the last
                // route's points and line are left.
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();

                    List<HashMap<String, String>> path = result.get(i);

                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }

                    lineOptions.addAll(points);
                    lineOptions.width(6);
                    lineOptions.color(Color.BLACK);

                }


                mGoogleMap.addPolyline(lineOptions);


                if (points.size() != 0)
                    mGoogleMap.addPolyline(lineOptions);

                // The camera bounds cover every point of the last route.
                LatLngBounds.Builder b = new LatLngBounds.Builder();
                for (int i = 0; i < points.size(); i++) {
                    b.include(points.get(i));
                }


                LatLngBounds bounds = b.build();

                Point displaySize = new Point();

                MainScreenActivity.this.getWindowManager().getDefaultDisplay().getSize(displaySize);

                // Fits the bounds into the full screen width, a 670-pixel height and 100 pixels of
                // padding; a null or empty result throws before this and is silently ignored.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, displaySize.x, 670, 100));
                // Once a route is drawn, the maximum zoom goes from 16 to 17.
                mGoogleMap.setMaxZoomPreference(17.0F);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Reads the whole response body line by line and joins the lines without separators; read
     * errors are logged and an empty or partial string is returned.
     */
    private String downloadUrl(String strUrl) throws IOException {


        String data = "";


        InputStream iStream = null;


        HttpURLConnection urlConnection = null;


        try {


            URL url = new URL(strUrl);


            urlConnection = (HttpURLConnection) url.openConnection();


            urlConnection.connect();


            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));


            StringBuffer sb = new StringBuffer();


            String line = "";


            while ((line = br.readLine()) != null) {


                sb.append(line);


            }


            data = sb.toString();


            br.close();


        } catch (Exception e) {

            Log.d("Exception", e.toString());
        } finally {

            iStream.close();

            urlConnection.disconnect();

        }
        return data;

    }


    /**************************************NAVIGATION MENU ITEMS CLICK******************************************/

    public void onNavigationMenuClick(String data) {
        // Each key opens one destination screen; most entries also close the drawer.
        switch (data) {
            case "trip-history":
                // The trip history screen gets the module value "22".
                startActivity(new Intent(MainScreenActivity.this, TripHistoryActivity.class).putExtra("selctedModule", "22"));
                drawerLayout.closeDrawers();

                break;

            case "favourite-driver":
                startActivity(new Intent(MainScreenActivity.this, FavouriteDriverActivity.class));
                break;

            case "price-card":
                // The price card screen gets the current area id and segment "2".
                startActivity(new Intent(MainScreenActivity.this, PriceCardActivity.class).putExtra("SELECTED_AREA_ID", SELECTED_AREA_ID).putExtra("segment", "2"));
                break;

            case "wallet-activity":
                startActivity(new Intent(MainScreenActivity.this, AddMoneyToWalletActivity.class));
                drawerLayout.closeDrawers();
                break;

            case "card-list":
                startActivity(new Intent(MainScreenActivity.this, CardListActivity.class));
                drawerLayout.closeDrawers();
                break;

            case "refer-and-earn":
                startActivity(new Intent(MainScreenActivity.this, ReferAndEarnActivity.class));
                drawerLayout.closeDrawers();
                break;

            case "promotion-views":
                startActivity(new Intent(MainScreenActivity.this, NotificationActivity.class));
                drawerLayout.closeDrawers();
                break;

            case "language":

                drawerLayout.closeDrawers();
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainScreenActivity.this);
                    builder.setTitle(R.string.select_language);
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(MainScreenActivity.this, android.R.layout.select_dialog_singlechoice);
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getLanguages().get(i).getName());
                    }

                    builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

                    // The chosen language's locale is saved, then the app restarts at the splash
                    // screen.
                    builder.setAdapter(arrayAdapter, (dialog, which) -> {
                        sessionManager.setLanguage("" + sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                        finish();
                        startActivity(new Intent(MainScreenActivity.this, SplashActivity.class));
                        dialog.dismiss();
                    });
                    builder.show();

                } catch (Exception e) {

                }

                break;

            case "contact-us":
                drawerLayout.closeDrawers();
                try {
                    // Opens an email chooser addressed to the support mail from config, with a
                    // report subject and an empty body.
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "" + sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.report_issue));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "" + getResources().getString(R.string.send_email)));
                    emailIntent.setType("text/plain");
                } catch (Exception e) {
                }

                break;

            case "customer-support":
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainScreenActivity.this, CustomerSupportActivity.class));
                break;
            case "terms-and-condition":
                drawerLayout.closeDrawers();
                // Terms, about, privacy and refund pages differ only in the "from" extra they
                // send.
                startActivity(new Intent(MainScreenActivity.this, TermsAndConditionActivity.class).putExtra("from", "1"));
                break;

            case "about-us":
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainScreenActivity.this, AboutActivity.class).putExtra("from", "1").putExtra("app_version", "" + getIntent().getStringExtra("app_version")));
                break;
            case "privacy-policy":
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainScreenActivity.this, AboutActivity.class).putExtra("from", "2"));
                break;
            case "refund-policy":
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainScreenActivity.this, AboutActivity.class).putExtra("from", "5"));
                break;

            case "logout":

                AlertDialog.Builder builder = new AlertDialog.Builder(MainScreenActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.logout_small);
                builder.setMessage(R.string.are_you_sure_to_log_out)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {

                                    // Logout is sent with no parameters; the LOGOUT case in
                                    // onFetchComplete clears the session.
                                    apiManagerNew._post("LOGOUT", "https://backend.example/public/api/user/logout", null, sessionManager);

                                } catch (Exception e) {
                                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());

                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog
                            }
                        });
                // Create the AlertDialog object and show it
                drawerLayout.closeDrawers();
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }


    /**
     * Row for one vehicle in the car list. The placeholder library calls setData on bind and
     * onClick on a tap of car_layout, and a selected row writes serviceTypeId and vehicleId into
     * the activity.
     */
    @Layout(R.layout.holder_car_delivery)
    private class HolderCar {

        @com.sam.placer.annotations.View(R.id.car_image)
        ImageView carImage;
        @com.sam.placer.annotations.View(R.id.car_name)
        TextView carName;
        @com.sam.placer.annotations.View(R.id.car_highligt)
        TextView carHighligt;
        @com.sam.placer.annotations.View(R.id.selected_box)
        LinearLayout selectedBox;
        @com.sam.placer.annotations.View(R.id.eta_view)
        TextView eta_view;
        @com.sam.placer.annotations.View(R.id.est_fare_view)
        TextView est_fare_view;
        Context context;
        SessionManager sessionManager;
        private PlaceHolderView mPlaceHolderView;
        ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean;
        private ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean.VehiclesBean vehiclesBean;
        String vehicleTypeName, vehicleTypeImage;
        @Position
        int mPosition;
        int vehicles;

        public HolderCar(Context context, String VehicleName, String VehicleImage, ModelViewServcesAndCars.DataBean.ResponseDataBean.ServiceTypesBean serviceTypesBean, int vehicles) {
            this.context = context;
            this.vehicleTypeImage = VehicleImage;
            this.vehicleTypeName = VehicleName;
            this.serviceTypesBean = serviceTypesBean;
            this.vehicles = vehicles;

        }

        @Resolve
        void setData() {
            // The row whose position matches the outer selection shows its box and sets the ids.
            // On first bind, row 0 therefore supplies the default ids for checkout.
            if (position == mPosition) {
                selectedBox.setVisibility(View.VISIBLE);
                serviceTypeId=String.valueOf(serviceTypesBean.getId());
                vehicleId=String.valueOf(vehicles);

                System.out.println("ServiceTypeId1122 ==" + serviceTypeId + "  VehicleTypeId1122==" + vehicleId);


            } else {
                selectedBox.setVisibility(View.GONE);
            }

            Glide.with(context).load(vehicleTypeImage).into(carImage);


            carName.setText("" + vehicleTypeName);

            System.out.println("ServiceTypeId22222 ==" + serviceTypesBean.getId() + "  VehicleTypeId22222==" + vehicles);
        }

        @Click(R.id.car_layout)
        private void onClick() {

            // Storing the tapped position and refreshing rebinds every row, so only the tapped row
            // keeps its box.
            position = mPosition;
            placeHolderCar.refresh();
            serviceTypeId=String.valueOf(serviceTypesBean.getId());
            vehicleId=String.valueOf(vehicles);

            System.out.println("ServiceTypeId ==" + serviceTypeId + "  VehicleTypeId==" + vehicleId);

        }
    }


    /**
     * Keeps the last marker made by createMarker.
     */
    Marker marker11;

    /**
     * Inflates the marker layout, turns it into a bitmap and adds a marker centred on the point
     * with the given title.
     */
    protected Marker createMarker(double latitude, double longitude, String title) {

        View marker = ((LayoutInflater) MainScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mian_activity_marker, null);

        marker11 = mGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(MainScreenActivity.this, marker))));

        return marker11;
    }

    // Method to convert view as bitmap
    public static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity, since its window manager supplies the screen size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts passed as measure specs carry mode UNSPECIFIED, so the view measures to
        // its content size and the bitmap matches that size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * this mehtod is used to show the markers on map according to the services selected
     */

    private void getAllMarkers() {
        /**
         * source marker and drop destination
         */
        mGoogleMap.clear();
        // The map and the route point list are cleared, so each call redraws everything from
        // scratch.
        markerPoints.clear();
        if (markerPoints.size() >= 10) {
            return;
        }
        // Pickup and drop are both required here; each gets its own icon and is added to the route
        // points first.
        LatLng point = PICK_LOCATION;
        markerPoints.add(point);
        MarkerOptions pickupOptions = new MarkerOptions();
        pickupOptions.position(point);
        pickupOptions.title("Pick up");
        pickupOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.marker_locate));
        mGoogleMap.addMarker(pickupOptions);

        point = DROP_LOCATION;
        markerPoints.add(point);
        MarkerOptions dropOptions = new MarkerOptions();
        dropOptions.position(point);
        dropOptions.title("Drop point");
        dropOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.marker_new__home));
        mGoogleMap.addMarker(dropOptions);

        ArrayList<String> lat = new ArrayList<>();
        ArrayList<String> lng = new ArrayList<>();
        ArrayList<String> address = new ArrayList<>();
        try {
            for (int i = 0; i < array1.length(); i++) {
                lat.add(array1.getJSONObject(i).getString("drop_latitude"));
                lng.add(array1.getJSONObject(i).getString("drop_longitude"));
                address.add(array1.getJSONObject(i).getString("drop_location"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Starts at index 1 because entry 0 of array1 is the main drop, already drawn; each later
        // stop gets an inflated marker and becomes a route waypoint.
        for (int i = 1; i < lat.size(); i++) {
            Log.i("**dd",""+lat.get(i));
            createMarker(Double.parseDouble(lat.get(i)), Double.parseDouble(lng.get(i)), address.get(i));
            point = new LatLng(Double.parseDouble(lat.get(i)), Double.parseDouble(lng.get(i)));
            markerPoints.add(point);
        }


        Log.d("**** MarksSize==>", "" + markerPoints.size());

        // Asks for the route through pickup, drop and stops, in the order added above.
        drawpathMethod();

    }
}
