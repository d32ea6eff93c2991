/*
 * Runs the multi-service home screen, which shows a bottom navigation bar and swaps fragments in
 * R.id.container. onCreate injects dependencies, binds the view and reads the last known location.
 * If a location comes back, it posts it to the segments endpoint under the tag MULTI_SERVICE_API.
 * onFetchComplete parses the reply into modelMultService, attaches the navigation listener,
 * selects the first or saved tab and then replays the launch intent through onNewIntent, so
 * notification routing runs only after the segment data exists. CURRENT_LOCATION,
 * modelMultService, frag, slug, segment_type and type are shared between the tab selection, the
 * segment-tap callback and the notification routing.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.TrackingOrder;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.TripHistoryFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.profile.ProfileScreenFragment;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.NewMainActivity;
import com.drarovel.all_in_one.taxi.events.EventNotification;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiHomeScreenActivity extends AppCompatActivity implements MultiHomeFragment.OnFrgamentChange, ApiManagerNew.APIFETCHER, MultiHomeFragment.OnAddressChangeListenr {

    /**
     * Set from the notification extra in onNewIntent, handed once to TripHistoryFragment on the
     * orders tab, then reset to "".
     */
    String segment_type = "";
    private boolean doubleBackToExitPressedOnce = false;

    @Bind(R.id.navigation)
    BottomNavigationView mBottomNav;
    /**
     * Bundle key under which onSaveInstanceState stores the selected navigation item id, read back
     * in onBottomNavigationMethod.
     */
    private static final String SELECTED_ITEM = "arg_selected_item";
    private int mSelectedItem;
    FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    SessionManager sessionManager;
    /**
     * Stays null until the last-location callback or onAddressSelected sets it. Every fragment
     * builder below reads its latitude and longitude.
     */
    LatLng CURRENT_LOCATION;
    static int notificationCount;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Fragment last chosen by selectFragmentAgain. onResume and onMessageEvent compare its class
     * name to decide whether to refresh the notification count. addFragment calls from
     * fragmentChangeListner do not update it.
     */
    private Fragment frag;
    /**
     * Parsed segments response; null until the first MULTI_SERVICE_API result arrives.
     */
    ModelMultService modelMultService;
    /**
     * Order type from a notification's "type" extra, passed to TripHistoryFragment. It keeps its
     * last value when a later notification has no such extra.
     */
    int type;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is held until the asynchronous segments reply, because only then can the
        // previously selected tab be restored.
        bundle = savedInstanceState;
        // Fills foodDataBaseManager. This must happen before any tab selection, because the
        // grocery branch calls createTable on it.
        DaggerGroceryItemHolderComponent
                .builder()
                .applicationComponent(((MyApplication) getApplicationContext())
                        .applicationComponent)
                .build()
                .injection(this);
        setContentView(R.layout.activity_multi_home_screen);
        // Binds mBottomNav, so it must come after setContentView.
        ButterKnife.bind(this);

        // Shown and hidden by onAPIRunningState while the segments request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.multi_getting_services));
        apiManagerNew = new ApiManagerNew(this, this);
        fragmentManager = getSupportFragmentManager();
        sessionManager = new SessionManager(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Asynchronous. If no last location is known, nothing is fetched and the navigation bar
        // gets no listener or fragment until onAddressSelected triggers a fetch.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null) {
                        CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
                        try {
                            HashMap<String, String> data = new HashMap<>();
                            // Coordinates are sent as decimal strings; for example, latitude 12.5
                            // is sent as "12.5".
                            data.put("latitude", CURRENT_LOCATION.latitude + "");
                            data.put("longitude", CURRENT_LOCATION.longitude + "");
                            apiManagerNew._postMatrix("MULTI_SERVICE_API", "https://demo.example/ms-app/public/api/user/segments", data, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // When the app config turns the wallet off, the wallet item is removed before any tab is
        // selected.
        if (!sessionManager.getAppConfig().getData().getGeneral_config().isWallet()) {
            mBottomNav.getMenu().removeItem(R.id.menu_wallet);
        }
        // Registration for onMessageEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs after each segments reply. It restores the saved item id when a saved state exists and
     * otherwise uses menu index 0. If the saved id is no longer in the menu, findItem returns null
     * and selectFragmentAgain's catch absorbs the resulting exception.
     */
    private void onBottomNavigationMethod(Bundle savedInstanceState) {
        // Turns off item shifting through reflection before the first selection.
        BottomNavigationViewHelper.disableShiftMode(mBottomNav);
        // Returning true lets the bar show the tapped item as selected.
        mBottomNav.setOnNavigationItemSelectedListener(item -> {
            selectFragmentAgain(item);
            return true;
        });
        MenuItem selectedItem;
        if (savedInstanceState != null) {
            mSelectedItem = savedInstanceState.getInt(SELECTED_ITEM, 0);
            selectedItem = mBottomNav.getMenu().findItem(mSelectedItem);
        } else {
            selectedItem = mBottomNav.getMenu().getItem(0);
        }
        selectFragmentAgain(selectedItem);
    }

    /**
     * Maps a navigation item to a fragment and hands it to replaceFragment. Any exception, for
     * example from a null model, location or item, is swallowed and leaves the current fragment in
     * place.
     */
    public void selectFragmentAgain(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_home:
                    // Only cells titled "ALL SERVICES" act. If several exist, each overwrites frag
                    // and the last one wins.
                    for (int i = 0; i < modelMultService.getData().size(); i++) {
                        if (modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                            // True only when the cell holds exactly one segment. In that case the
                            // app opens that segment directly instead of the service grid, and the
                            // session records that there is a single segment.
                            if (modelMultService.getData().get(i).getCell_contents().size() != 0 && modelMultService.getData().get(i).getCell_contents().size() <= 1) {
                                sessionManager.setMultiPleSegments(false);
                                String slug = modelMultService.getData().get(i).getCell_contents().get(0).getTitle();
                                if (modelMultService.getData().get(i).getCell_contents().get(0).getSegment_group_id() == 2) {
                                    this.slug = slug;
                                    frag = addFragment(new ProfileListAdminPricingActivity(), false, this.slug, modelMultService.getData().get(i).getCell_contents().get(0));
                                } else if (slug.equals("FOOD")) {
                                    this.slug = slug;
                                    frag = addFragment(new FoodMainFragment(), false, this.slug, modelMultService.getData().get(i).getCell_contents().get(0));
                                } else if (slug.equals("TAXI")) {
                                    // TAXI launches an activity chosen by the category-vehicle
                                    // flag and finishes this one. frag is not reassigned, so
                                    // replaceFragment then runs on the previous fragment, or
                                    // throws into the catch if there is none.
                                    if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                                        startActivity(new Intent(MultiHomeScreenActivity.this, NewMainActivity.class));
                                    } else {
                                        startActivity(new Intent(MultiHomeScreenActivity.this, MainActivity.class));
                                    }
                                    finish();
                                } else if (modelMultService.getData().get(i).getCell_contents().get(0).getSegment_sub_group() != null && modelMultService.getData().get(i).getCell_contents().get(0).getSegment_sub_group() == 2) { //// 2 for Grocery
                                    this.slug = slug;
                                    frag = addFragment(new HomeFragmentGrocery(), false, this.slug, modelMultService.getData().get(i).getCell_contents().get(0));
                                    // Creates the local table keyed by the grocery slug.
                                    foodDataBaseManager.createTable(this.slug);
                                } else {
                                    // A single segment that matches none of the branches above
                                    // still shows the ordinary home grid.
                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary));
                                }
                            } else {
                                sessionManager.setMultiPleSegments(true);
                                // An existing home fragment, matched by class name, is reused and
                                // given the new data instead of being rebuilt.
                                if (frag == null || !frag.getClass().getName().equals(MultiHomeFragment.class.getName())) {
                                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary));
                                } else {
                                    ((MultiHomeFragment) frag).setData(modelMultService);
                                }
                            }
                        }
                    }
                    break;
                case R.id.menu_order:
                    // segment_type and type come from the last notification. Clearing segment_type
                    // afterwards means a later manual tap on the orders tab passes "".
                    frag = TripHistoryFragment.newInstance(modelMultService, segment_type, type, CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude);
                    segment_type = "";
                    break;
                case R.id.menu_profile:
                    frag = ProfileScreenFragment.newInstance();
                    break;
                case R.id.menu_wallet:
                    frag = new WalletFragment();
                    break;
                default:
                    frag = MultiHomeFragment.newInstance(CURRENT_LOCATION.latitude, CURRENT_LOCATION.longitude, getString(R.string.home), modelMultService, getColorFromRes(R.color.colorPrimary));
                    break;
            }
            // Reached for every case except when an exception occurs.
            replaceFragment(frag);
        } catch (Exception e) {

        }
    }

    private int getColorFromRes(int resId) {
        return ContextCompat.getColor(MultiHomeScreenActivity.this, resId);
    }


    String slug;


    /**
     * Called from MultiHomeFragment when a segment is tapped. The checks run in order: coming
     * soon, grocery sub-group, service group, then the FOOD, TAXI and DELIVERY slugs; any other
     * slug does nothing. Unlike the single-segment path in selectFragmentAgain, these fragments go
     * on the back stack and TAXI does not finish this activity.
     */
    @Override
    public void fragmentChangeListner(String slug, ModelMultService.DataBean.CellContentsBean multiSegment) {
        //// 1 means coming soon
        this.slug = slug;
        if (multiSegment.getIs_coming_soon() == 1) {
            Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
        } else {
            if (multiSegment.getSegment_sub_group() != null && multiSegment.getSegment_sub_group() == 2) { //// 2 for Grocery
                addFragment(new HomeFragmentGrocery(), true, this.slug, multiSegment);
            } else if (multiSegment.getSegment_group_id() == 2) { ////segment group id 2 for services
                addFragment(new ProfileListAdminPricingActivity(), true, this.slug, multiSegment);
            } else if (slug.equals("FOOD")) {
                addFragment(new FoodMainFragment(), true, this.slug, multiSegment);
            } else if (slug.equals("TAXI")) {
                if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                    startActivity(new Intent(MultiHomeScreenActivity.this, NewMainActivity.class));
                } else {
                    startActivity(new Intent(MultiHomeScreenActivity.this, MainActivity.class));
                }
            } else if (slug.equals("DELIVERY")) {
                startActivity(new Intent(MultiHomeScreenActivity.this, MainScreenActivity.class));
            }
        }

    }


    /**
     * Builds the argument bundle shared by all segment fragments, replaces the container and
     * returns the new fragment. For example, a price_card_owner of 1 gives "PRICING_AdMIN_TAG" and
     * any other value gives "PRICING_PROVIDER_TAG". If reading the owner throws, the tag is "".
     */
    public Fragment addFragment(Fragment subClass, boolean addToBackStack, String tag, ModelMultService.DataBean.CellContentsBean multiSegment) {
        String pricing_key_tag;
        try {
            int price_card_owner = multiSegment.getPrice_card_owner();
            pricing_key_tag = price_card_owner == 1 ? "PRICING_AdMIN_TAG" : "PRICING_PROVIDER_TAG";
        } catch (Exception e) {
            e.printStackTrace();
            pricing_key_tag = "";
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", CURRENT_LOCATION.latitude);
        bundle.putDouble("lng", CURRENT_LOCATION.longitude);
        bundle.putInt("segment_id", multiSegment.getId());
        // Concatenating with "" means a null title is stored as the text "null" instead of a null
        // string.
        bundle.putString("slug", "" + multiSegment.getTitle());
        bundle.putString("service_name", "" + multiSegment.getName());
        bundle.putString("KEY_PRICING_TAG", pricing_key_tag);
        bundle.putBoolean("multi_service", true);
        bundle.putString("service_agent", "" + multiSegment.getName());
        subClass.setArguments(bundle);
        transaction = fragmentManager.beginTransaction();
        // The back-stack entry is named after the slug, so pressing Back returns to the screen
        // underneath. selectFragmentAgain passes false, which makes its direct-open fragments root
        // screens.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(R.id.container, subClass, tag);
        transaction.commit();
        return subClass;
    }


    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;

    @Override
    public void onAPIRunningState(int state, String tag) {
        // Exceptions here, for example from a null tag, are ignored.
        try {
            // Only the segments call drives the dialog. STARTED shows it and ENDED hides it;
            // other states leave it as is.
            if (tag.equals("MULTI_SERVICE_API")) {
                if (state == ApiManagerNew.STARTED) {
                    progressDialog.show();
                } else if (state == ApiManagerNew.ENDED) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A zero-result reply changes nothing; the current fragment and model are kept.
     */
    @Override
    public void onFetchResultZero(String message, String tag) {

    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Only the segments reply is handled; other tags fall through.
        switch (tag) {
            case "MULTI_SERVICE_API":
                // The response is turned into text first and then parsed as JSON into the model.
                modelMultService = SingletonGson.getInstance().fromJson("" + response, ModelMultService.class);
                // The saved state is used once; after clearing it, later replies such as those
                // after an address change start from the first menu item.
                onBottomNavigationMethod(bundle);
                bundle = null;
                // When the activity was relaunched from recents, the old launch intent is not
                // routed again. Otherwise a notification that started the activity is routed now
                // that the data exists.
                if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                    Log.e("~~~~~~", "history");
                } else {
                    onNewIntent(getIntent());
                }
                break;
        }
    }

    /**
     * Replaces the location and fetches segments again. The reply rebuilds the navigation bar and
     * replays the activity's intent.
     */
    @Override
    public void onAddressSelected(LatLng latLng) {
        CURRENT_LOCATION = latLng;
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("latitude", CURRENT_LOCATION.latitude + "");
            data.put("longitude", CURRENT_LOCATION.longitude + "");
            apiManagerNew._postMatrix("MULTI_SERVICE_API", "https://demo.example/ms-app/public/api/user/segments", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Reaches a private field of the bottom navigation menu view through reflection. If the field
     * is absent, the error is logged and shift mode stays as it is.
     */
    public static class BottomNavigationViewHelper {
        public static void disableShiftMode(BottomNavigationView view) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                // Re-applies each item's checked state so that the items refresh after the mode
                // change.
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("BNVHelper", "Unable to get shift mode field" + e);
            } catch (IllegalAccessException e) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e);
            }
        }
    }

    int intentUsed = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents marked as notifications are routed.
        if (intent.getBooleanExtra("notification", false)) {
            // Removing the flag from the activity's own intent stops the replay in onFetchComplete
            // from routing the same notification again after a later fetch.
            getIntent().removeExtra("notification");
            segment_type = intent.getStringExtra("segment_type");
            if (segment_type.equals("NOTIFICATION")) {
                startActivity(new Intent(MultiHomeScreenActivity.this, NotificationActivity.class));
            } else if (segment_type.equals("GROCERY") || segment_type.equals("FOOD")) {
                int order_status = intent.getIntExtra("order_status", -1);
                // These four statuses open the orders tab. Any other GROCERY or FOOD status opens
                // the receipt when "delivered" is set and order tracking when it is not.
                if (order_status == 5 || order_status == 8 || order_status == 11 || order_status == 3) {
                    if (intent.hasExtra("type")) {
                        type = intent.getIntExtra("type", 2);
                    }
                    // setChecked returns the same MenuItem, so the item is marked selected and
                    // passed straight on.
                    selectFragmentAgain(mBottomNav.getMenu().findItem(R.id.menu_order).setChecked(true));
                } else {
                    if (intent.getBooleanExtra("delivered", false)) {
                        startActivity(new Intent(MultiHomeScreenActivity.this, ReciptActivity.class).putExtra("slug", segment_type).putExtra("order_id", intent.getIntExtra("order_id", 0)));
                    } else {
                        // These flags bring an existing tracking screen to the front instead of
                        // stacking a new one.
                        startActivity(new Intent(MultiHomeScreenActivity.this, TrackingOrder.class)
                                .putExtra("slug", segment_type)
                                .putExtra("order_id", intent.getIntExtra("order_id", 0))
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                }
            } else {
                // Status 7 opens the handyman trip details, and the orders tab below is still
                // selected behind it.
                if (intent.getIntExtra("order_status", -1) == 7) {
                    Intent intent1 = new Intent(MultiHomeScreenActivity.this, HandyManSpecificTripDetails.class).putExtra("order_id", intent.getIntExtra("order_id", 0));
                    startActivity(intent1);
                }
                if (intent.hasExtra("type")) {
                    type = intent.getIntExtra("type", 2);
                }
                selectFragmentAgain(mBottomNav.getMenu().findItem(R.id.menu_order).setChecked(true));
            }

            getIntent().replaceExtras(getIntent().getBundleExtra("notification"));
        }
    }


    /**
     * The back-stack name is the fragment's class name. If an entry with that name exists, popping
     * with flag 0 returns to it, keeps it and skips the replace. Otherwise the container is
     * replaced without adding to the back stack. Entries added by addFragment are named by slug,
     * so they do not match here.
     */
    private void replaceFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) { //fragment not in back stack, create it.
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }

    /**
     * Saved instance state held from onCreate until the first segments reply uses it.
     */
    Bundle bundle;

    /**
     * Runs on the main thread. A PROMOTION_NOTIFICATION adds one to the stored count; for example,
     * 3 becomes 4. The badge is refreshed only while the home fragment is the current frag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification message) {
        try {
            if (message.getType().equals("PROMOTION_NOTIFICATION")) {
                sessionManager.setNotificationCount(sessionManager.getNotificationCount() + 1);
                if (frag != null && frag.getClass().getName().equals(MultiHomeFragment.class.getName()))
                    ((MultiHomeFragment) frag).refreshNotificationCount();
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge when returning, since the count may have changed while the screen
        // was hidden.
        if (frag != null && frag.getClass().getName().equals(MultiHomeFragment.class.getName()))
            ((MultiHomeFragment) frag).refreshNotificationCount();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current selection so that onBottomNavigationMethod can restore it after
        // recreation.
        outState.putInt(SELECTED_ITEM, mBottomNav.getSelectedItemId());
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
