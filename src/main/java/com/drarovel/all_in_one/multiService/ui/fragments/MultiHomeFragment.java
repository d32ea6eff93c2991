/*
 * Home screen of the multi-service area. It greets the user by hour and first name, shows the
 * notification count and the current address, and fills a PlaceHolderView with a SetHomeScreenData
 * view built from the service model and coordinates passed to newInstance. The address comes from
 * a REVERSE_GEOCODE post through ApiManagerNew, is answered in onFetchComplete and is cached in
 * userName until onDestroy. The place picker and search screens are started for result; their
 * answers update lat and lng and are forwarded to the hosting activity, which is cast to both
 * OnFrgamentChange and OnAddressChangeListenr.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelReverseGeocode;
import com.drarovel.all_in_one.multiService.ui.SearchService.SearchScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.SetHomeScreenData;
import com.drarovel.all_in_one.multiService.ui.placepicker.NewPlacePickerActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sam.placer.PlaceHolderView;

import java.util.Calendar;
import java.util.HashMap;

public class MultiHomeFragment extends Fragment implements ApiManagerNew.APIFETCHER {

    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_COLOR = "arg_color";

    /**
     * Every newInstance call shares this field, so all callers get the same fragment object
     * until it is destroyed. onCreate and callReverGeoCodeApi read their arguments through
     * getArguments().
     */
    public static Fragment frag = null;

    /**
     * Request codes for startActivityForResult. onActivityResult checks only PLACE_PICKER_ACTIVITY
     * and treats every other code, SEARCH_ACTIVITY included, as a search result.
     */
    private final int PLACE_PICKER_ACTIVITY = 111;
    private final int SEARCH_ACTIVITY = 112;

    // Bound by MultiHomeFragment$$ViewBinder
    PlaceHolderView placeholder;
    TextView tvLocation;
    TextView txt_user_name;
    TextView txt_notification;
    CardView llSearch;
    LinearLayout llLocation;
    FloatingActionButton fab;

    /**
     * Holds the shortened address text shown in tvLocation; null means no address yet, which makes
     * onCreateView request one.
     */
    String userName;
    /**
     * These start from the arguments and are replaced by a place picker result, so setData and the
     * search screen then use the picked position.
     */
    Double lat;
    Double lng;
    ProgressDialog progressDialog;
    private ApiManagerNew apiManagerNew;
    public ModelReverseGeocode modelReverseGeocode = null;

    String day = "";
    Calendar c;
    OnFrgamentChange onFrgamentChange;
    OnAddressChangeListenr onAddressChangeListenr;
    private SessionManager sessionManager;
    private LatLng CURRENT_LOCATION;


    ModelMultService multService;

    public interface OnFrgamentChange {
        public void fragmentChangeListner(String title, ModelMultService.DataBean.CellContentsBean cellContentsBean);
    }

    public interface OnAddressChangeListenr {
        public void onAddressSelected(LatLng latLng);
    }

    /**
     * Returns the shared instance, creating it only when frag is null, and gives it a fresh bundle
     * on every call, so earlier arguments are dropped. lat and lng must be non-null because
     * putDouble unboxes them.
     */
    public static Fragment newInstance(Double lat, Double lng, String text, ModelMultService multService, int color) {
        if (frag == null) {
            frag = new MultiHomeFragment();
        }
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_COLOR, color);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putSerializable("data", multService);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAPIRunningState(int state, String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs in one try whose catch does nothing, so if a step throws, the steps after
        // it are skipped and their fields stay null.
        try {
            // Passing this as the callback is what routes API results to onFetchComplete.
            apiManagerNew = new ApiManagerNew(this, getActivity());
            sessionManager = new SessionManager(getActivity());
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getResources().getString(R.string.multi_getting_services));
            lat = getArguments().getDouble("lat");
            lng = getArguments().getDouble("lng");
            onAddressChangeListenr = (OnAddressChangeListenr) getActivity();
            multService = (ModelMultService) getArguments().getSerializable("data");
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // A retained instance is not destroyed on a configuration change, so userName survives and
        // the address is not requested again when the view is rebuilt.
        setRetainInstance(true);
        // Runs MultiHomeFragment$$ViewBinder; every view field used below is null before this
        // call.
        ButterKnife.bind(this, view);
        onFrgamentChange = (OnFrgamentChange) getActivity();
        placeholder.addView(new SetHomeScreenData(getContext(), multService, lat, lng, onFrgamentChange));

        // The search card stays hidden; search is reached through the floating button, which
        // passes on the current coordinates and gets the chosen service back.
        llSearch.setVisibility(View.GONE);
        fab.setOnClickListener(view1 -> startActivityForResult(new Intent(getContext(), SearchScreenActivity.class).putExtra("lat", lat).putExtra("lng", lng), SEARCH_ACTIVITY));
        llLocation.setOnClickListener(view1 -> startPlacePickerActivity());


        //Greeting by hour of day
        c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 give morning, 12 to 15 afternoon, and 16 to 23 evening through two
        // branches with the same string. HOUR_OF_DAY is always 0 to 23, so day is always set: for
        // example, 14 gives afternoon and 21 gives evening.
        if (timeOfDay >= 0 && timeOfDay < 12) {
            day = getResources().getString(R.string.good_morning);
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            day = getResources().getString(R.string.good_afternoon);
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            day = getResources().getString(R.string.good_evening);
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            day = getResources().getString(R.string.good_evening);
        }
        txt_user_name.setText(day + " " + sessionManager.getUserDetails().get("user_first_name"));
        txt_notification.setText("" + sessionManager.getNotificationCount());

        // userName is null on first creation and after onDestroy; a retained instance reuses the
        // text it already has.
        if (userName == null) {
            callReverGeoCodeApi();
        } else {
            tvLocation.setText(userName);
        }
        return view;
    }

    /**
     * This can be called from outside before the view is bound; the exception from a null
     * txt_notification is then caught and printed.
     */
    public void refreshNotificationCount() {
        try {
            txt_notification.setText("" + sessionManager.getNotificationCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the single home view for one built from the new model with the current lat and lng. It
     * needs onCreateView to have run first, since it uses placeholder.
     */
    public void setData(ModelMultService multService) {
        placeholder.removeAllViews();
        this.multService = multService;
        onFrgamentChange = (OnFrgamentChange) getActivity();
        this.placeholder.addView(new SetHomeScreenData(getContext(), multService, lat, lng, onFrgamentChange));
    }


    /**
     * Reads the coordinates from the arguments rather than the lat and lng fields, so a picked
     * place does not change what is geocoded here. The tag must match the case in onFetchComplete
     * for the reply to be handled.
     */
    private void callReverGeoCodeApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", "" + getArguments().getDouble("lat"));
        params.put("longitude", "" + getArguments().getDouble("lng"));
        try {
            apiManagerNew._post("REVERSE_GEOCODE", "https://demo.example/public/api/user/location", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Show Place Picker Activity From Here
    private void startPlacePickerActivity() {
        // Coordinates travel as strings, so 12.5 becomes "12.5", and they come back the same way
        // as LATITUDE and LONGITUDE.
        startActivityForResult(new Intent(getContext(), NewPlacePickerActivity.class)
                .putExtra("LATITUDE", "" + lat)
                .putExtra("LONGITUDE", "" + lng), PLACE_PICKER_ACTIVITY);
    }


    public void onClickNotification() {
        startActivity(new Intent(getContext(), NotificationActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
    }

    @Override
    public void onFetchComplete(Object responce, String tag) {
        // Only the REVERSE_GEOCODE tag is handled; replies under any other tag are ignored.
        switch (tag) {
            case "REVERSE_GEOCODE":
                modelReverseGeocode = SingletonGson.getInstance().fromJson(responce + "", ModelReverseGeocode.class);
                // An address of 30 or more characters keeps its first 30 and gains "...". A
                // 45-character address becomes 33 characters, and one of exactly 30 also becomes
                // 33.
                if (modelReverseGeocode.getData().getAddress().length() >= 30) {
                    userName = modelReverseGeocode.getData().getAddress().substring(0, 30) + "...";
                } else {
                    userName = modelReverseGeocode.getData().getAddress();
                }

                tvLocation.setText(userName);
                sessionManager.setCountrCode(modelReverseGeocode.getData().getCountry_code());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PLACE_PICKER_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result with a non-empty ADDRESS_NAME changes anything. The name is
                // cut to 30 characters plus "..." the same way as the geocoded address.
                if ((data != null) && (!data.getExtras().getString("ADDRESS_NAME").equals(""))) {
                    Log.e("#####", data.toString());
                    if (data.getExtras().getString("ADDRESS_NAME").length() >= 30) {
                        userName = data.getExtras().getString("ADDRESS_NAME").substring(0, 30) + "...";
                    } else {
                        userName = data.getExtras().getString("ADDRESS_NAME");
                    }
                    // The coordinates arrive as strings, matching how startPlacePickerActivity
                    // sent them, and are parsed back to doubles.
                    String lat = "" + data.getStringExtra("LATITUDE");
                    String lng = "" + data.getStringExtra("LONGITUDE");
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    // The new position goes to this fragment (search) and to the activity.
                    this.lat = latLng.latitude;
                    this.lng = latLng.longitude;
                    onAddressChangeListenr.onAddressSelected(latLng);
                    tvLocation.setText(userName);
                }
            }
        } else {
            // Any non-picker request is read as a search result. On OK, its title and
            // CellContentsBean are passed to the activity through OnFrgamentChange.
            if (resultCode == Activity.RESULT_OK) {
                onFrgamentChange.fragmentChangeListner(data.getExtras().getString("title"), (ModelMultService.DataBean.CellContentsBean) data.getExtras().getSerializable("data"));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing userName makes the next created view geocode again. frag is reset only when it
        // still points at this instance, so a newer one stored by newInstance is kept.
        userName = null;
        if (frag == this) {
            frag = null;
        }
    }
}
