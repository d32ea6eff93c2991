/*
 * Shows one service provider's profile and leads on to booking. onCreate binds views, reads
 * segment_id, provider_id, slug, lat and lng from the launching Intent, then fetches the profile
 * over the API and fills the header, favorite icon and a tabbed ViewPager from the reply. The
 * favorite button adds or removes the provider through a second API call, with a loader standing
 * in for the button until the reply comes back. Proceed opens an address picker, and the address
 * it returns goes with the provider's details to CheckoutHandyManActivity. Each subscription goes
 * into disposables, which onDestroy disposes.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.Models.ModelFavoriteDriver;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.adapters.ViewPagerHandymanAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProviderProfileRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.RequestFavoriteDriverBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own click listener for the favorite and back buttons, and it passes itself
 * twice to ViewPagerHandymanAdapter.
 */
public class ManProfileActivity extends AppCompatActivity implements ServicelistItemPlaceHolder.OnCountChangeListner, View.OnClickListener, DateItemPlaceHolder.OnDateTimeSelectedListner , Serializable {
    // databinding
    @Bind(R.id.provider_name)
    TextView provider_name_textview;
    @Bind(R.id.provider_name_last)
    TextView provider_name_last;
    @Bind(R.id.provider_address)
    TextView provider_address;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.provider_image)
    AppCompatImageView provider_image;
    @Bind(R.id.rating_number)
    TextView rating_number;
    @Bind(R.id.star_image)
    AppCompatImageView star_image;
    @Bind(R.id.reviews_number)
    TextView reviews_number;
    @Bind(R.id.jobs_number)
    TextView jobs_number;
    @Bind(R.id.join_date)
    TextView join_date;
    @Bind(R.id.profile_content_rlout)
    LinearLayout profile_content_rlout;
    @Bind(R.id.favorite_loader)
    SpinKitView favorite_loader;
    @Bind(R.id.btn_proceed)
    RelativeLayout btn_proceed;
    @Bind(R.id.bottomsheet_rlout)
    LinearLayout bottomsheet_rlout;
    @Bind(R.id.btn_close_sheet)
    AppCompatImageView btn_close_sheet;
    @Bind(R.id.gridview_timeslot)
    GridView gridview_timeslot;
    @Bind(R.id.btn_book_slot)
    Button btn_book_slot;

    @Bind(R.id.progress_date_lout)
    LinearLayout progress_date_lout;
    @Bind(R.id.progress_timeslot_lout)
    LinearLayout progress_timeslot_lout;
    @Bind(R.id.no_slot_textview)
    TextView no_slot_textview;

    // shimmer layout
    @Bind(R.id.shimmer_layout)
    ShimmerFrameLayout shimmer_layout;
    @Bind(R.id.hourly_amount)
    TextView hourly_amount;
    @Bind(R.id.minimum_amount)
    TextView minimum_amount;
    @Bind(R.id.llout_hourlyAmount)
    LinearLayout llout_hourlyAmount;
    @Bind(R.id.llout_minimunAmount)
    LinearLayout llout_minimunAmount;
    @Bind(R.id.provider_phone)
    TextView provider_phone;

    /**
     * These four views are found with findViewById in onCreate rather than bound, so they are null
     * until then.
     */
    TabLayout tableLayout;
    AppCompatImageButton back_arrow;
    ViewPager viewPager;
    AppCompatImageView favorite_btn;
    /**
     * Request code handed to EasyPermissions when asking for CALL_PHONE.
     */
    private static final int TELEPHONE_PERM = 657;
    /**
     * Empty until the profile reply sets it, so a call placed earlier dials "tel:" with no number.
     */
    String phoneNumber = "";

    /**
     * Current favorite state. It is set from is_favourite in the profile reply, flipped as soon as
     * the button is tapped, and restored in onError if the request fails.
     */
    boolean isFavoriteSelected = false;
    private Animation animationshow, animationhide;

    ArrayList<String> datelist = new ArrayList<>();
    Calendar calendardate = Calendar.getInstance();
    Calendar calendarday = Calendar.getInstance();
    ArrayList<String> daylist = new ArrayList<>();
    ArrayList<Integer> day_numbers = new ArrayList<>();
    /**
     * Static, so it is shared by every instance; both exit paths reset it to 0.
     */
    public static int total_count;
    String segment_id = "", slug;
    /**
     * provider_id falls back to 0 when the Intent carries no "provider_id" extra.
     */
    int time_id = -1, date_id = 0, provider_id = 0;
    String slot_id = " ", slot_data = "";

    SessionManager sessionManager;
    ProviderProfileRequestBody requestBody;
    RequestFavoriteDriverBody requestFavoriteDriverBody;
    TimeSlotReqeustBody timeSlotReqeustBody;

    /**
     * Becomes true after any successful favorite request and is never reset, so the caller is told
     * of a change even if two toggles cancel out.
     */
    boolean isFavoriteValueChanged = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    /**
     * Built during field initialisation, before onCreate, from the shared ApiClientHandyMan
     * retrofit instance.
     */
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);

    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    /**
     * Filled from the profile reply and forwarded to checkout; both stay "" if checkout is reached
     * before the reply arrives.
     */
    String provider_name = "", provider_image_url = "";
    String selected_date = "", marked_date = "";
    DataBaseStore dataBaseStore;
    /**
     * Boxed Doubles that take 0.0 when the Intent lacks "lat" or "lng".
     */
    Double lat, lng;
    public static ArrayList<Boolean> bool_list = new ArrayList<>();
    String pricing_tag = HandyManTags.PRICING_TAG_VALUE;
    Single<ModelTimeSlots> modelTimeSlotsSingle;
    List<ModelTimeSlots.DataBean.TimeSlotsBean> modelTimeSlots;
    int date_data;
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> serviceTimeSlotBeans;
    final int REQUEST_CODE_CHECKOUT_ACTIVITY = 112;
    /**
     * Only this request code is handled in onActivityResult.
     */
    final int REQUEST_CODE_ADDRESS_ACTIVITY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind and findViewById, since both search
        // it for the ids.
        setContentView(R.layout.activity_man_profile);
        ButterKnife.bind(this);
        initAnimation();
        tableLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_tablayout);
        favorite_btn = (AppCompatImageView) findViewById(R.id.favorite_btn);
        back_arrow = (AppCompatImageButton) findViewById(R.id.back_arrow);
        // The shimmer placeholder runs while the profile request is in flight.
        shimmer_layout.startShimmer();
        segment_id = getIntent().getStringExtra("segment_id");
        provider_id = getIntent().getIntExtra("provider_id", 0);
        slug = getIntent().getStringExtra("slug");
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        sessionManager = new SessionManager(this);
        // provider_id goes into the request as a string, e.g. 42 becomes "42" and a missing extra
        // becomes "0".
        requestBody = new ProviderProfileRequestBody(segment_id, provider_id + "");
        // Has to come after favorite_btn and back_arrow are found above, or setOnClickListener
        // would run on null.
        setLisnters();

        findViewById(R.id.info_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When CALL_PHONE is not granted it is requested, and no call is placed on this
                // tap.
                if (!EasyPermissions.hasPermissions(getApplicationContext(), Manifest.permission.CALL_PHONE)) {
                    EasyPermissions.requestPermissions(ManProfileActivity.this, getString(R.string.this_app_need_telephony_permission),
                            TELEPHONE_PERM, Manifest.permission.CALL_PHONE);
                } else {
                    // ACTION_CALL can still throw, for example when no app handles the Intent, and
                    // the message is shown as a toast instead of crashing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(ManProfileActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btn_proceed.setOnClickListener(v -> {
            checkProviderIdAndOpenCheckout();
        });
        // The profile request is started last, once all listeners are set, and is kept in
        // disposables so onDestroy can cancel it.
        disposables.add(callApiAndSetData());
    }

    void setLisnters() {
        favorite_btn.setOnClickListener(this);
        back_arrow.setOnClickListener(this);
    }

    /**
     * Opens SearchLocationActivity for an address. The chosen address comes back to
     * onActivityResult under REQUEST_CODE_ADDRESS_ACTIVITY (100).
     */
    void checkProviderIdAndOpenCheckout() {
        startActivityForResult(new Intent(this, SearchLocationActivity.class), REQUEST_CODE_ADDRESS_ACTIVITY);
    }

    /**
     * The request runs on the io scheduler and the reply is handled on the main thread, so the
     * lambdas may update views. A result of "1" fills the screen, any other result shows the
     * server message, and a network error shows the exception message.
     */
    Disposable callApiAndSetData() {
        return handyManApiService.getProviderProfile(sessionManager.getAccessToken(), sessionManager.getLanguage(), requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(modelProviderProfile -> {
                    if (modelProviderProfile.getResult().equals("1")) {
                        phoneNumber = modelProviderProfile.getData().getPhone();
                        // after api call hide the shimmer and show the profile content
                        shimmer_layout.startShimmer();
                        shimmer_layout.setVisibility(View.GONE);
                        profile_content_rlout.setVisibility(View.VISIBLE);

                        // Kept for checkout as "first last", e.g. "Ana" and "Lee" give "Ana Lee".
                        provider_name = modelProviderProfile.getData().getFirst_name() + " " + modelProviderProfile.getData().getLast_name();
                        provider_image_url = modelProviderProfile.getData().getProfile_image();
                        // loading image using Glide
                        Glide.with(this).load(modelProviderProfile.getData().getProfile_image()).into(provider_image);
                        provider_address.setText(modelProviderProfile.getData().getAddress().getAddress_line_1() + " " + modelProviderProfile.getData().getAddress().getCity_name());
                        provider_phone.setText(phoneNumber + "");
                        provider_name_textview.setText(modelProviderProfile.getData().getFirst_name());
                        provider_name_last.setText(modelProviderProfile.getData().getLast_name());
                        rating_number.setText(modelProviderProfile.getData().getRatings() + "");
                        // A rating of 0 hides the number rather than showing "0".
                        rating_number.setVisibility(modelProviderProfile.getData().getRatings() != 0 ? View.VISIBLE : View.GONE);
                        // 0 reviews shows the no_reviews string; 12 shows "12 " followed by the
                        // reviews string.
                        reviews_number.setText((modelProviderProfile.getData().getTotal_reviews() == 0) ? getResources().getString(R.string.no_reviews) : modelProviderProfile.getData().getTotal_reviews() + " " + getResources().getString(R.string.reviews));
                        jobs_number.setText(modelProviderProfile.getData().getCompleted_jobs() + "");
                        join_date.setText(modelProviderProfile.getData().getCreated_at());

                        // Any non-empty is_favourite value counts as a favorite; only the empty
                        // string means not.
                        if(!modelProviderProfile.getData().getIs_favourite().equals("")){
                            favorite_btn.setImageDrawable(getResources().getDrawable(R.drawable.favorite_filled));
                            isFavoriteSelected = true;
                        }else {
                            favorite_btn.setImageDrawable(getResources().getDrawable(R.drawable.favorite_outline));
                            isFavoriteSelected = false;
                        }
                        // here in view pager adapter we pass the model object of profile
                        ViewPagerHandymanAdapter viewPagerHandymanAdapter = new ViewPagerHandymanAdapter(getSupportFragmentManager(), this, 1, this,
                                modelProviderProfile.getData(), pricing_tag, segment_id, slug, modelProviderProfile.getData().getPrice_type_text());
                        // Keeps up to three pages on each side of the current tab alive, so
                        // switching tabs does not rebuild their fragments.
                        viewPager.setOffscreenPageLimit(3);
                        viewPager.setAdapter(viewPagerHandymanAdapter);
                        // Tabs are created from the adapter's pages and stay in sync with swipes.
                        tableLayout.setupWithViewPager(viewPager);
                    } else {
                        Toast.makeText(this, "" + modelProviderProfile.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (e.getClass().equals(UnknownHostException.class)) {
                    }
                });
    }

    public void OnServiceCheckChange(boolean added, int service_position_itemList) {
    }

    @Override
    public void onCountChanged(int operator, int count, int pos) {
    }

    @Override
    public void onDateSelected(int date, int day, int time_id, ModelTimeSlots.DataBean.TimeSlotsBean data, String selected_date) {
    }

    public void onClick(View v) {
        // Any id other than back_arrow and favorite_btn does nothing.
        int id = v.getId();
        if (id != R.id.back_arrow) {
            if (id == R.id.favorite_btn) {
                // if isfavorite value is true and it clicked then
                // call 2 so the value was removed
                // and if isfavorite value is false and it clicked then
                // call 1 so the value was added in your favorite driver list
                if (isFavoriteSelected) {
                    // Hides the button and shows the loader until the reply arrives, so it cannot
                    // be tapped again while a request is pending.
                    setFavoriteVisible(false);
                    // The body must be assigned before callFavortieDriverApi runs, because that
                    // method reads the requestFavoriteDriverBody field rather than taking a
                    // parameter.
                    requestFavoriteDriverBody = new RequestFavoriteDriverBody(segment_id, provider_id + "", 2);
                    disposables.add(callFavortieDriverApi(2));
                    // The flag is flipped before the reply comes back; onError restores it if the
                    // request fails.
                    isFavoriteSelected = false;
                } else {
                    setFavoriteVisible(false);
                    requestFavoriteDriverBody = new RequestFavoriteDriverBody(segment_id, provider_id + "", 1);
                    isFavoriteSelected = true;
                    disposables.add(callFavortieDriverApi(1));
                }
            }
        } else {
            // Same exit as onBackPressed: result code 100 in both branches, with the "favorite"
            // extra only when a favorite request succeeded.
            total_count = 0;
            if (isFavoriteValueChanged) {
                Intent intent = new Intent();
                intent.putExtra("favorite", isFavoriteValueChanged);
                setResult(100, intent);
                finish();
            } else {
                final Intent intent = new Intent();
                setResult(100, intent);
                finish();
                finish();// if there is no change in favorite then it simply go back
            }
        }
    }

    /**
     * value is 1 to add or 2 to remove. It chooses the icon on success and the restored flag on
     * error.
     */
    Disposable callFavortieDriverApi(final int value) {
        return handyManApiService.setFavoriteDriverApi(sessionManager.getAccessToken(), sessionManager.getLanguage(), requestFavoriteDriverBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelFavoriteDriver>() {
                    @Override
                    public void onSuccess(ModelFavoriteDriver modelFavoriteDriver) {
                        // Any successful reply counts as a change; the reply's contents are not
                        // checked.
                        isFavoriteValueChanged = true;
                        if (value == 1) {
                            favorite_btn.setImageDrawable(getResources().getDrawable(R.drawable.favorite_filled));
                            setFavoriteVisible(true);
                        } else {
                            favorite_btn.setImageDrawable(getResources().getDrawable(R.drawable.favorite_outline));
                            setFavoriteVisible(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the state from before the tap. A failed remove (2) sets the
                        // flag back to true, and a failed add (1) sets it back to false. The icon
                        // needs no reset because it only changes on success.
                        isFavoriteSelected = (value == 2);
                        setFavoriteVisible(true);
                        Toast.makeText(ManProfileActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        if (e.getClass().equals(UnknownHostException.class)) {
                        }
                    }
                });
    }

    /**
     * Exactly one of the button and the loader is visible: true shows the button, false shows the
     * loader.
     */
    void setFavoriteVisible(boolean visiblity) {
        favorite_btn.setVisibility(visiblity ? View.VISIBLE : View.GONE);
        favorite_loader.setVisibility(visiblity ?
                View.GONE : View.VISIBLE);
    }

    /**
     * super.onBackPressed is not called; the activity sets result 100 and finishes itself. The
     * caller finds "favorite"=true only after a successful favorite request.
     */
    @Override
    public void onBackPressed() {
        total_count = 0;
        if (isFavoriteValueChanged) {
            Intent intent = new Intent();
            intent.putExtra("favorite", isFavoriteValueChanged);
            setResult(100, intent);
            finish();
        } else {
            final Intent intent = new Intent();
            setResult(100, intent);
            finish(); // if there is no change in favorite then it simply go back
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending API calls, so their callbacks do not touch views after
        // destruction.
        disposables.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checkout opens whenever the picker returns an Intent under request code 100, whatever
        // resultCode is.
        if (data != null && requestCode == REQUEST_CODE_ADDRESS_ACTIVITY) {
            // provider_id is sent as a String and lat/lng as Doubles. provider_lat/provider_lng
            // are copied as strings from this activity's own launching Intent.
            startActivity(
                    new Intent(this, CheckoutHandyManActivity.class)
                            .putExtra("address", data.getSerializableExtra("address"))
                            .putExtra("segment_id", segment_id)
                            .putExtra("slug", slug).putExtra("provider_id", provider_id + "").
                                    putExtra("provider_image_url", provider_image_url).putExtra("provider_name", provider_name)
                            .putExtra("provider_lat", getIntent().getStringExtra("provider_lat"))
                            .putExtra("provider_lng", getIntent().getStringExtra("provider_lng")).putExtra("lat", lat)
                            .putExtra("lng", lng)
            );
        }
    }

    void setProceedButton() {
        // btn_proceed is shown directly, without the animations loaded in initAnimation.
        btn_proceed.setVisibility(View.VISIBLE);
    }

    private void initAnimation() {
        // Both animations are loaded once into fields at startup.
        animationshow = AnimationUtils.loadAnimation(this, R.anim.show_btn_animation);
        animationhide = AnimationUtils.loadAnimation(this, R.anim.hide_btn_animation);
    }

    /**
     * Parses an "HH:mm" string with the default locale and time zone, so "09:30" becomes a Date
     * holding only that time of day. Unparseable input such as "9h" falls back to new Date(0L),
     * the epoch instant.
     */
    private Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        Date parsedDate;
        try {
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            parsedDate = new Date(0L);
        }
        return parsedDate;
    }

}
