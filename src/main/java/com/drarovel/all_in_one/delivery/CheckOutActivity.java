/*
 * Shows a delivery checkout summary built from a response passed in the launching intent, lets the
 * user pick a payment method, and confirms the booking with the server. onCreate binds the views,
 * reads the intent extras and fills the vehicle, price, address and package views. onResume asks
 * the server for an active ride and registers for EventBus ride notifications. Every server call
 * goes through ApiManagerNew, and its reply returns in onFetchComplete under the tag given to
 * _post. While a request waits, a loading overlay checks the booking status and a one-minute timer
 * cancels it; ending the wait goes through hideLoadigView and reset, which opens
 * MainScreenActivity and finishes this screen.
 */
package com.drarovel.all_in_one.delivery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.pulse.PulsatorLayout;
import com.drarovel.all_in_one.common.customviews.typefaces.TypeFaceGoogle;
import com.drarovel.all_in_one.common.customviews.typefaces.TypeFaceGoogleBold;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.holders.delivery.HolderCheckOutPackageItem;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelAutoCancel;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.drarovel.all_in_one.taxi.models.ModelRideNotifications;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the four clickable views and as the ApiManagerNew callback.
 * So every network reply for this screen lands in onFetchComplete.
 */
public class CheckOutActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER {

    ImageView ivCarType;
    TextView tvCarModel;
    TextView tvWeight;
    TypeFaceGoogle tvVehicleDetails;
    TextView tvRequestType;
    TypeFaceGoogleBold tvDate;
    TypeFaceGoogleBold pickupfrom;
    TypeFaceGoogle pickAddressTxt;
    LinearLayout llPickupDelivery;
    ImageView ivStepDropDone;
    TypeFaceGoogleBold dropoffDelivery;
    TypeFaceGoogle tvDropPoint;
    PlaceHolderView placeholderPackages;
    PlaceHolderView placeholderPhotos;
    TypeFaceGoogleBold tvCouponText;
    CardView cvCouponRoot;
    CardView cvPaymentMethod;
    TextView tvPaymentName;
    LinearLayout btnConfirm;
    RelativeLayout root;
    TextView tvMover;
    TextView tv_additional_mover;
    TextView tv_mover_charges;
    PlaceHolderView placeHolderPriceDetails;
    TextView loadingRideTypeText;
    FrameLayout loadingLayout;
    PulsatorLayout pulsator;
    CardView cancel;
    TextView tv_est;
    /**
     * Empty until a CONFIRM_BOOKING reply stores the new booking's id. The cancel button sends
     * whatever value it holds at click time.
     */
    String booking_id = "";

    private SessionManager sessionManager;
    private ApiManagerNew mApiManagerNew;
    private ProgressDialog progressDialog;
    /**
     * These strings are copied from the launching intent in getIntentData, and each is null when
     * its extra is absent. mover and notes are later compared with equals, so those extras must be
     * present.
     */
    String productDetails, image1, image2, receiverName, receiverContact;
    String notes, mover, mover_charges;
    private String SCRIPT = "";
    private String CONFIRM_INTENT_RESULT = "";
    private ModelResponseCheckOut modelResponseCheckOut;

    private final String TAG = "CheckoutActivity";
    /**
     * Parameter map for the ACTIVE_RIDE request. It is cleared before each use so that no earlier
     * key travels with it.
     */
    private HashMap<String, String> data = new HashMap<>();
    /**
     * mHandler runs the overlay's two timed jobs: mRunnableNew sends a status check and mRunnable
     * sends the automatic cancel.
     */
    Handler mHandler;
    Runnable mRunnable,mRunnableNew;
    private ModelConfirm modelConfirm;

    /**
     * Request code that ties the PaymentOptions result back to this screen in onActivityResult.
     */
    private int mPaymentScreenRequestCode = 1000;

    /**
     * payment_methodId stays empty until PaymentOptions returns one, and the confirm button sends
     * nothing while it is empty. card_id is added to the request only when non-empty.
     */
    String payment_methodId = "";
    private String paymentMethodName = "";
    private String card_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before setUpListeners, which calls setOnClickListener
        // on the bound views. getIntentData comes last because it fills those views.
        setContentView(R.layout.activity_check_out2);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("" + getString(R.string.loading));
        setUpListeners();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        try {
            productDetails = intent.getStringExtra("product");
            notes = intent.getStringExtra("notes");
            mover = intent.getStringExtra("mover");
            image1 = intent.getStringExtra("image1");
            image2 = intent.getStringExtra("image2");
            receiverName = intent.getStringExtra("name");
            receiverContact = intent.getStringExtra("contact");
            mover = intent.getStringExtra("mover");
            mover_charges = intent.getStringExtra("mover_charges");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initData must run before setPriceDetails, because initData is what loads
        // modelResponseCheckOut.
        initData();
        setPriceDetails();

    }

    /**
     * Adds one HolderPriceDetails row per estimate_receipt entry, in list order, with
     * highlighted_text as the label and value_text as the value. An empty list adds nothing. Any
     * exception, such as a null response, is printed, and rows already added stay in place.
     */
    void setPriceDetails() {
        try {
            if (modelResponseCheckOut.getData().getEstimate_receipt().size() != 0) {
                for (int i = 0; i < modelResponseCheckOut.getData().getEstimate_receipt().size(); i++) {
                    placeHolderPriceDetails.addView(new HolderPriceDetails(modelResponseCheckOut.getData().getEstimate_receipt().get(i).getHighlighted_text(),
                            modelResponseCheckOut.getData().getEstimate_receipt().get(i).getValue_text()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            try {
                // Cleared so that only segment_type goes with this call. The reply is handled
                // under ACTIVE_RIDE, where a request that is still waiting reopens the overlay.
                data.clear();
                data.put("segment_type", "2");
                mApiManagerNew._post("ACTIVE_RIDE", "https://demo.example/public/api/user/booking/active", data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(this.TAG, "Exception caught while calling API " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d("**EventBus", e.getMessage());
            return;
        }

        try {
            // The isRegistered check avoids a second register call on each resume, since EventBus
            // refuses to register the same subscriber twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Log.d("**EventBus", e.getMessage());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering here means onMessageEvent only receives events while the screen is in
            // the foreground. onResume registers again.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Log.d("**EventBus", e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler is only set in initData. Removing mRunnableNew stops a pending status check
        // from firing after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnableNew);
        }
    }

    private void initData() {
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here. So the jobs posted on it run on the UI thread and may touch views.
        mHandler = new Handler();
        mApiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        if (getIntent() != null) {
            // CHECK_OUT_RESPONSE must hold a serialized ModelResponseCheckOut. Without it the
            // model is null and setDataToViews fails on its first line.
            modelResponseCheckOut = (ModelResponseCheckOut) getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
            setDataToViews();
        }
    }


    private void setDataToViews() {
        Glide.with(this).load(modelResponseCheckOut.getData().getVehicle_details().getIcon()).into(ivCarType);
        tvCarModel.setText("" + modelResponseCheckOut.getData().getVehicle_details().getName());
        // An empty weight hides the line instead of showing a blank label. The weight must not be
        // null.
        if (modelResponseCheckOut.getData().getVehicle_details().getWeight().equals("")) {
            tvWeight.setVisibility(View.GONE);
        } else {
            tvWeight.setVisibility(View.VISIBLE);
            tvWeight.setText("" + modelResponseCheckOut.getData().getVehicle_details().getWeight());
        }
        // mover "0" means no movers were requested, so the charge shows as the currency followed
        // by 0. Any other value must be a decimal string for BigDecimal.
        if(!mover.equals("0")) {
            // The per-mover charge is multiplied as a decimal. For example, "12.5" with 2 movers
            // shows "25.0(12.5X2)".
            BigDecimal option = new BigDecimal(modelResponseCheckOut.getData().getAdditional_mover_charge()).multiply(new BigDecimal(mover));
            tv_mover_charges.setText(sessionManager.getUserDetails().get("currency") +" "+ option  +"(" +
                    modelResponseCheckOut.getData().getAdditional_mover_charge()+"X"+mover+")");
        }
        else {
            tv_mover_charges.setText(sessionManager.getUserDetails().get("currency")+ "0");
        }
        tvRequestType.setText("" + modelResponseCheckOut.getData().getRequest_type().getType());
        // An empty date hides the line. Otherwise the line shows the date and time joined by " |
        // ".
        if (modelResponseCheckOut.getData().getRequest_type().getDate().equals("")) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(modelResponseCheckOut.getData().getRequest_type().getDate() + " | " + modelResponseCheckOut.getData().getRequest_type().getTime());
        }
        // The estimate is expected as a label and an amount separated by whitespace. Only the
        // amount token is parsed as a decimal when movers are added.
        String est = modelResponseCheckOut.getData().getEstimate_bill();
        String[] highlightWithPrice = est.split("\\s+");
        // Movers are added only when some were requested and the response's per-mover charge is
        // not "0". The sum uses mover_charges from the intent. For example, est "CUR 100",
        // mover_charges "15" and mover "2" give 15 × 2 = 30, shown as "CUR 130". In every other
        // case est is shown unchanged.
        if(!mover.equals("0")) {
            if (!modelResponseCheckOut.getData().getAdditional_mover_charge().equals("0")) {
                BigDecimal moverCharge = new BigDecimal(mover_charges);
                BigDecimal moversTotal = moverCharge.multiply(new BigDecimal(mover));
                BigDecimal estimateWithMovers = moversTotal.add(new BigDecimal(highlightWithPrice[1]));
                tv_est.setText(highlightWithPrice[0] + " " + estimateWithMovers);
            }
            else {
                tv_est.setText("" + est);
            }
        }
        else {
            tv_est.setText("" + est);
        }
        pickAddressTxt.setText("" + modelResponseCheckOut.getData().getLocation().getPickup().getAddress().getName());
        tvDropPoint.setText("" + modelResponseCheckOut.getData().getLocation().getDrop().getAddress().getName());

        setDataToPackages();
    }

    private void setDataToPackages() {
        // Clears any rows from an earlier call before adding, so running this again does not
        // duplicate packages. Failures while clearing are ignored.
        try {
            placeholderPackages.getViewAdapter().notifyDataSetChanged();
            placeholderPackages.removeAllViews();
            placeholderPackages.refresh();
        } catch (Exception e) { }
        try {
            // Adds one HolderCheckOutPackageItem per package, in list order. An exception stops
            // the loop and keeps the rows already added.
            for (int i = 0; i < modelResponseCheckOut.getData().getPackages().size(); i++) {
                placeholderPackages.addView(new HolderCheckOutPackageItem(this, modelResponseCheckOut.getData().getPackages().get(i)));
            }
        } catch (Exception e) { }
    }

    private void setUpListeners() {
        // All four views share onClick, which tells them apart by view id.
        btnConfirm.setOnClickListener(this);
        cvCouponRoot.setOnClickListener(this);
        cvPaymentMethod.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Runs on the main thread for every String posted to EventBus while this screen is registered.
     * The string is parsed as ride notification JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        try {
            Log.d("****ALEX", event);
            ModelRideNotifications model = SingletonGson.getInstance().fromJson(event + "", ModelRideNotifications.class);
            // 1002 ends the wait. The auto-cancel job is removed, and hideLoadigView("0") stops
            // the overlay and starts MainScreenActivity. TrackingActivity for the notified booking
            // is started after that.
            if (model.getData().getBooking_status() == 1002) {
                mHandler.removeCallbacks(mRunnable);
                hideLoadigView("0");
                startActivity(new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", model.getData().getBooking_id() + ""));
            } else if (model.getData().getBooking_status() == 999) {
                sessionManager.logoutUser();
                sessionManager.cleartAccessToken("");
                finish();
                startActivity(new Intent(CheckOutActivity.this, SplashActivity.class));
            }
        } catch (Exception e) {
            // A notification that fails to parse, or lacks data, shows the exception message in a
            // Snackbar over root.
            Snackbar.make(root, e.getMessage() + "", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancelling sends booking_id from the last CONFIRM_BOOKING reply, or an empty string
            // if there was none. The reply is handled under AUTO_CANCEL.
            case R.id.cancel:
                try {
                    // This local map hides the field data, so the ACTIVE_RIDE map is left
                    // untouched.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("booking_id", booking_id + "");
                    mApiManagerNew._post("AUTO_CANCEL", "https://demo.example/public/api/user/booking/autocancel", data, sessionManager);
                } catch (Exception e) {
                    Snackbar.make(root, e.getMessage() + "", Snackbar.LENGTH_SHORT).show();
                    DrarovelLog.logE(this.TAG, "Exception caught while calling API " + e.getMessage());
                }
                break;
            case R.id.btnConfirm:
                try {
                    // A new dialog replaces the field on each click. So the CONFIRM_BOOKING and
                    // zero-result handlers dismiss the one shown here.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("Loading...");
                    progressDialog.show();
                    // With no payment method chosen, the dialog closes at once and no request is
                    // sent.
                    if (payment_methodId.equals("")) {
                        Toast.makeText(this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        HashMap<String, String> data = new HashMap<>();
                        data.put("checkout", modelResponseCheckOut.getData().getId()+"");
                        // A notes value of "0" leaves additional_notes out of the request.
                        if (!notes.equals("0")) {
                            data.put("additional_notes", notes);
                        }
                        JSONArray noteImages = new JSONArray();
                        noteImages.put(image1);
                        noteImages.put(image2);
                        // The receiver's name and contact travel together as one JSON object
                        // string in receiver_details.
                        JSONObject receiverDetails = new JSONObject();
                        receiverDetails.put("name", receiverName);
                        receiverDetails.put("contact", receiverContact);
                        data.put("product_data", productDetails);
                        data.put("additional_movers",mover);
                        data.put("receiver_details", receiverDetails+"");
                        data.put("payment_method_id", payment_methodId);
                        // card_id is sent only when PaymentOptions returned one.
                        if(!card_id.equals(""))data.put("card_id", card_id);

                        HashMap<String, File> images = new HashMap<>();
                        images.put("product_image1", new File(image1));
                        images.put("product_image2", new File(image2));

                        // The reply arrives in onFetchComplete under CONFIRM_BOOKING, which closes
                        // the dialog.
                        mApiManagerNew._post("CONFIRM_BOOKING","https://demo.example/public/api/user/confirm/delivery", data, sessionManager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.cvPaymentMethod:
                // Opens PaymentOptions with the checkout id, the estimate and the currently
                // selected method. The choice returns through onActivityResult under
                // mPaymentScreenRequestCode.
                startActivityForResult(new Intent(this, PaymentOptions.class).putExtra("SEGMENT_TYPE", "2").putExtra("chnage_payment", "1").putExtra("PAYMENT_OPTION_ID", "" + modelResponseCheckOut.getData().getSelectedPaymentMethod().getId())
                        .putExtra("CREDIT_CARD_ID", modelResponseCheckOut.getData().getSelectedPaymentMethod().getId() + "").putExtra("NAVIGATION", "1").putExtra("TOP_UP_AMOUNT", modelResponseCheckOut.getData().getEstimate_bill() + "").putExtra("CHECKOUT_ID", modelResponseCheckOut.getData().getId() + ""), mPaymentScreenRequestCode);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the payment request that carries data is used. A cancelled
        // picker keeps the previous choice.
        if (requestCode == mPaymentScreenRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            payment_methodId = data.getStringExtra("payment_method_id");
            paymentMethodName = data.getStringExtra("payment_method_name");
            // card_id is cleared when the new choice has none, so a card from an earlier choice is
            // not sent with a different method.
            if(data.getStringExtra("card_id") !=null){
                card_id =data.getStringExtra("card_id");
            }else{
                card_id ="";
            }
            tvPaymentName.setText(paymentMethodName);
        }
    }

    @Override
    public void onAPIRunningState(int state, String Tag) {


    }

    @Override
    public void onFetchComplete(Object result, String Tag) {
        // Each case matches the tag passed to _post. A tag with no case is ignored.
        switch (Tag) {

            // Statuses 1006, 1007 and 1008 end the wait with the server message and return to the
            // main screen with flag "1". A parse or number error is swallowed, so the overlay and
            // its jobs stay as they are.
            case "CHECK_STATUS":
                try {
                    ModelAutoCancel cancel = SingletonGson.getInstance().fromJson("" + result, ModelAutoCancel.class);
                    if (Integer.parseInt(cancel.getData().getBooking_status()) == 1006) {
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {

                        }
                        Toast.makeText(this, "" + cancel.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadigView("1");
                    } else if (Integer.parseInt(cancel.getData().getBooking_status()) == 1007) {
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {

                        }
                        Toast.makeText(this, "" + cancel.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadigView("1");
                    } else if (Integer.parseInt(cancel.getData().getBooking_status()) == 1008) {
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {

                        }
                        Toast.makeText(this, "" + cancel.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadigView("1");
                    } else if (Integer.parseInt(cancel.getData().getBooking_status()) != 1001
                            && Integer.parseInt(cancel.getData().getBooking_status()) != 1005
                            && Integer.parseInt(cancel.getData().getBooking_status()) != 1001
                            && Integer.parseInt(cancel.getData().getBooking_status()) != 1016) {
                        // 1001, 1005 and 1016 leave the loading view as it is
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {

                        }
                        // Any other status means the booking has moved on. TrackingActivity opens
                        // for it before hideLoadigView("0") clears the overlay and leaves this
                        // screen.
                        startActivity(new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + cancel.getData().getBooking_id()));
                        hideLoadigView("0");


                    }
                } catch (Exception e) {

                }
                break;


            // This reply is parsed outside a try, so malformed JSON or a non-numeric status throws
            // from the callback. 1002 opens tracking and 1016 shows the server message. Every
            // parsed reply then ends the wait with flag "1".
            case "AUTO_CANCEL":
                ModelAutoCancel cancel = SingletonGson.getInstance().fromJson(result + "", ModelAutoCancel.class);
                if (Integer.parseInt(cancel.getData().getBooking_status()) == 1002) {
                    startActivity(new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", cancel.getData().getBooking_id() + ""));
                }
                if (Integer.parseInt(cancel.getData().getBooking_status()) == 1016) {
                    Toast.makeText(this, cancel.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
                hideLoadigView("1");
                break;


            // The dialog shown by the confirm button closes first, whatever the outcome.
            case "CONFIRM_BOOKING":
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ModelConfirm model = SingletonGson.getInstance().fromJson(result+"", ModelConfirm.class);
                // booking_id is stored before the result check so that the cancel button can reach
                // this booking. This line sits outside the try and needs data in the reply.
                booking_id=model.getData().getId()+"";
                try {
                    if (model.getResult().equals("1")) {
                        // booking_type "1" keeps the user here: the flag read by mRunnable is
                        // raised and the overlay starts for the new id. Any other type shows the
                        // message and returns to the main screen with flag "0".
                        if (model.getData().getBooking_type().equals("1")) {
                            Constants.rideLoaderActivity = 1;
                            showLoadingView("" + model.getData().getId());
                        } else {
                            Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                            reset("0");
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Snackbar.make(root, "" + model.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                break;


            // Only the first entry of data is read, so the list must hold at least one ride.
            // Status 1001 reopens the overlay for a request that is still waiting.
            case "ACTIVE_RIDE":
                ModelActiveRide modelActiveRide = SingletonGson.getInstance().fromJson(result+"", ModelActiveRide.class);
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1001")) {
                    Constants.rideLoaderActivity = 1;
                    showLoadingView("" + modelActiveRide.getData().get(0).getId());
                }
                // 1002, 1003 and 1004 close the overlay and leave this screen. TrackingActivity
                // opens only when multiple rides are turned off in the app config.
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1002") || modelActiveRide.getData().get(0).getBooking_status().equals("1003") || modelActiveRide.getData().get(0).getBooking_status().equals("1004")) {
                    hideLoadigView("0");
                    if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides())
                        startActivity(new Intent(CheckOutActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + modelActiveRide.getData().get(0).getId()));
                    else
                        hideLoadigView("0");
                }
                // 1005 opens FareActivity when multiple rides are off, without closing this
                // screen.
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1005")) {
                    if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides())
                        startActivity(new Intent(CheckOutActivity.this, FareActivity.class).putExtra("BOOKING_ID", "" + modelActiveRide.getData().get(0).getId()));
                }
                break;


        }


    }


    @Override
    public void onFetchResultZero(String message, String Tag) {
        // A zero result for any tag only closes the dialog. The overlay and its jobs stay as they
        // are.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the waiting overlay labelled with the ride id and starts two jobs on mHandler: a
     * status check and a one-minute auto-cancel. hideLoadigView stops both.
     */
    private void showLoadingView(final String RideID) {

        pulsator.start();
        loadingLayout.setVisibility(View.VISIBLE);
        loadingRideTypeText.setText(getString(R.string.ride_id_main_screen) + RideID);
        mRunnableNew = new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> data = new HashMap<String, String>();
                    String s[] = loadingRideTypeText.getText().toString().split("#");
                    data.put("booking_id", RideID);
                    mApiManagerNew._post("CHECK_STATUS", "https://demo.example/public/api/check-booking-status", data, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE("CheckoutActivity", "Exception caught while calling API " + e.getMessage());
                }
            }
        };
        // mRunnableNew runs once straight away, because runOnUiThread calls it directly on the UI
        // thread and posts it otherwise. It runs once more after 10 seconds. It does not re-post
        // itself, so each showLoadingView makes two CHECK_STATUS calls, both with the RideID
        // argument.
        mHandler.postDelayed(mRunnableNew, 10 * 1000);
        this.runOnUiThread(mRunnableNew);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Cancel the request automatically if it is still waiting
                if (Constants.rideLoaderActivity == 1) {
                    try {
                        HashMap<String, String> data = new HashMap<String, String>();
                        // The id is recovered by stripping "RIDE ID: #" from the label. This
                        // yields the bare id only when ride_id_main_screen renders exactly that
                        // prefix; otherwise the whole label text is sent.
                        String s = loadingRideTypeText.getText().toString().replace("RIDE ID: #", "");
                        data.put("booking_id", s + "");
                        mApiManagerNew._post("AUTO_CANCEL", "https://demo.example/public/api/user/booking/autocancel", data, sessionManager);
                    } catch (Exception e) {
                        Snackbar.make(root, e.getMessage() + "", Snackbar.LENGTH_SHORT).show();
                        DrarovelLog.logE("CheckoutActivity", "Exception caught while calling API " + e.getMessage());
                    }
                }
            }
        };
        // After 60 seconds the cancel fires only if rideLoaderActivity is still 1. hideLoadigView
        // sets it to 0 and removes this job.
        mHandler.postDelayed(mRunnable, 60 * 1000);
    }


    private void hideLoadigView(String flag) {
        // Lowering the flag and removing both jobs stops any further status check or automatic
        // cancel for this wait. reset(flag) then leaves the screen.
        Constants.rideLoaderActivity = 0;
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacks(mRunnableNew);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);
        reset(flag);
    }

    @Layout(R.layout.holder_fare)
    class HolderPriceDetails {
        @com.sam.placer.annotations.View(R.id.tv_text)
        TextView tvText;

        @com.sam.placer.annotations.View(R.id.tv_value)
        TextView tvValue;

        String text, value;

        public HolderPriceDetails(String text, String value) {
            this.text = text;
            this.value = value;
        }

        @Resolve
        void setData() {
            tvText.setText(text);
            tvValue.setText(value);
        }
    }


    /**
     * Starts MainScreenActivity with flag as its "flag" extra ("1" after cancel outcomes, "0"
     * otherwise) and with task-clearing flags. It then finishes this activity.
     */
    private void reset(String flag) {
        Intent intent = new Intent(CheckOutActivity.this, MainScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag",flag);
        startActivity(intent);
        this.finish();
    }
}
