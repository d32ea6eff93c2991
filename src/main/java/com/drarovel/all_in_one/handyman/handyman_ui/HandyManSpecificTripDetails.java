/*
 * Shows one handyman booking. It loads the booking's detail from the handyman API by order id,
 * then sets the cancel and pay buttons, the OTP lines and the status text from the returned status
 * and actions, and rebuilds a payment summary list. The detail is fetched on launch, on
 * onNewIntent, on an EventBus NotificationClass push with a nonzero order id, and after a rating
 * post succeeds. Each response is kept in modelSpecificOrderDetails and its id in loadedOrderId,
 * which the cancel, pay, details and rating actions read later. Every Rx call joins one
 * CompositeDisposable that onDestroy disposes.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.NotificationClass;
import com.drarovel.all_in_one.food.data.remote.model.Response;
import com.drarovel.all_in_one.handyman.Models.ModelCancelApi;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.CancelApiRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.SpecificOrderDetailRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.DividerHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentSummaryHolder;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the ApiManagerNew callback target, so the rating post made by HolderRateProvider
 * reports back through onFetchComplete and onFetchResultZero below.
 */
public class HandyManSpecificTripDetails extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Holds every Rx subscription started here so that onDestroy can cancel them all in one call.
     */
    CompositeDisposable compositeDisposable;
    ApiClientHandyMan apiClientHandyMan;
    HandyManApiService handyManApiService;
    TextView segment_name , order_status , otp_text , otp_text_value , otp_info_text;
    SpecificOrderDetailRequestBody requestBody;
    SessionManager sessionManager;
    PlaceHolderView placeholder_payment_summary;
    /**
     * The last detail delivered to callApiAndSetData's onSuccess, even one whose result is "0". It
     * stays null until the first response arrives, and the pay, cancel, rating and payment code
     * reads it without a null check.
     */
    ModelSpecificOrderDetail modelSpecificOrderDetails;
    /**
     * Built only when the user confirms a cancel, just before callCancelApi sends it.
     */
    CancelApiRequestBody cancelApiRequestBody;
    LinearLayout cancel_lout , llout_pay  ;
    AppCompatImageButton back_arrow;
    ProgressDialog progressDialog ;
    /**
     * Starts as the lat and lng extras and may be replaced once by the device's last known
     * location; it is read only when the cancel request is built.
     */
    LatLng CURRENT_LOCATION;
    private FusedLocationProviderClient mFusedLocationClient;
    ApiManagerNew apiManagerNew;
    LinearLayout view_details_lout;
    /**
     * The order id of the last detail that onSuccess accepted. It stays 0 before the first
     * response, and a push for another order replaces it, because onSuccess records whatever id it
     * was called with.
     */
    int loadedOrderId;

    /**
     * Runs before onCreate, so the Retrofit service and the disposable container are already there
     * when onCreate starts its first call; the service is created once per activity instance.
     */
    public HandyManSpecificTripDetails() {
        this.compositeDisposable = new CompositeDisposable();
        this.apiClientHandyMan = ApiClientHandyMan.getInstance();
        this.handyManApiService = this.apiClientHandyMan.getRetrofit().create(HandyManApiService.class);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart or onResume to onPause, so push events are only handled
        // while this screen is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against registering twice, since onStart already registers when the activity
        // comes to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(NotificationClass nc) {
        if(nc.getSegment_data().getOrder_id() != 0) {
            compositeDisposable.add(callApiAndSetData(nc.getSegment_data().getOrder_id()));
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handy_man_specific_trip_details);
        ButterKnife.bind(this);

        // SessionManager supplies the access token and language that each API call here sends.
        sessionManager = new SessionManager(this);
        // Passing this twice makes the activity both the context and the listener for rating
        // responses.
        apiManagerNew = new ApiManagerNew(this , this);
        progressDialog = new ProgressDialog(HandyManSpecificTripDetails.this);
        progressDialog.setMessage("" + getResources().getString(R.string.loading));

        // The last known location is only read once. If none is cached, CURRENT_LOCATION stays
        // the booking's place from the lat and lng extras (0, 0 when none were passed).
        CURRENT_LOCATION = new LatLng(getIntent().getDoubleExtra("lat", 0.0), getIntent().getDoubleExtra("lng", 0.0));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());

                }
            }
        });


        back_arrow.setOnClickListener(view -> finish());

        // On a confirmed cancel, the request sends the current coordinates, the loaded order id
        // and the id of the first cancel reason in the loaded detail. The user never picks a
        // reason.
        cancel_lout.setOnClickListener(view -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(HandyManSpecificTripDetails.this);
            builder.setMessage("Are you sure that you want to cancel the order ? ");
            builder.setPositiveButton("" + getResources().getString(R.string.yes), (dialog, which) -> {
                cancelApiRequestBody = new CancelApiRequestBody(""+CURRENT_LOCATION.latitude, ""+CURRENT_LOCATION.longitude,
                        ""+modelSpecificOrderDetails.getData().getOrder_id() , ""+modelSpecificOrderDetails.getData().getCancel_reason().get(0).getId());
                progressDialog.show();
                compositeDisposable.add(callCancelApi());
            });
            builder.setNegativeButton("" + getResources().getString(R.string.no), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        });

        // Request code 101 is the one that onActivityResult checks before it calls doPayment. The
        // amount shown to the payment screen is the final amount paid, while doPayment later sends
        // the total pending amount read from the loaded detail.
        llout_pay.setOnClickListener(view -> {
            startActivityForResult(new Intent(HandyManSpecificTripDetails.this , PaymentModeActivity.class)
                    .putExtra("segment_id" , getIntent().getExtras().getInt("segment_id"))
                    .putExtra("slug" , getIntent().getExtras().getInt("slug"))
                    .putExtra("payment" , true)
                    .putExtra("latitude" , ""+getIntent().getDoubleExtra("lat" , 0.0))
                    .putExtra("longitude" , ""+getIntent().getDoubleExtra("lng" , 0.0))
                    .putExtra("TOP_UP_AMOUNT" , "" + modelSpecificOrderDetails.getData().getPayment_detail().getFinal_amount_paid()) ,
                    101);
        });

        view_details_lout.setOnClickListener(view -> {
            // Does nothing until a detail with data has loaded, so tapping before the first
            // response is harmless.
            if (modelSpecificOrderDetails == null || modelSpecificOrderDetails.getData() == null) {
                return;
            }
            startActivity(new Intent(HandyManSpecificTripDetails.this , ViewDetailsActivity.class)
                    .putExtra("amount" , modelSpecificOrderDetails.getData().getPayment_detail().getFinal_amount_paid() )
                    .putExtra("address" , ""+modelSpecificOrderDetails.getData().getDrop_location())
                    .putExtra("service_name" , ""+modelSpecificOrderDetails.getData().getSegment_name())
                    .putExtra("date" , ""+modelSpecificOrderDetails.getData().getBooking_date())
                    .putExtra("time" , ""+modelSpecificOrderDetails.getData().getSlot_time_text())
                    .putExtra("message" , modelSpecificOrderDetails.getData().getPayment_detail().getPending_message())
                    .putExtra("currency" , ""+modelSpecificOrderDetails.getData().getCurrency()));
        });

        // The first load uses the launching Intent's order_id, with 0 when it is absent.
        progressDialog.show();
        compositeDisposable.add(callApiAndSetData(getIntent().getIntExtra("order_id" , 0)));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on any non-null result Intent for request 101 without looking at resultCode. The
        // payment method id and card id come from the extras that PaymentModeActivity returned.
        if (data != null)
            switch (requestCode) {

                case 101:
                    // The order id is the one of the order currently loaded on screen.
                    compositeDisposable.add(doPayment(
                            loadedOrderId,
                            data.getExtras().getInt("payment_method_id") ,
                            ""+data.getExtras().get("card_id")));
                    break;
            }
    }

    /**
     * Builds the request from the given id and runs it on the io scheduler, with results delivered
     * on the main thread. On success it stores the response and the id, then lays out the screen
     * in order: action buttons, then status-driven OTP lines, then the name and OTP text, then the
     * summary and status text. On error it only closes the progress dialog.
     */
    Disposable callApiAndSetData(int orderId) {
        requestBody = new SpecificOrderDetailRequestBody(orderId);
        return handyManApiService.getSpecificOrderDetail(sessionManager.getAccessToken(),sessionManager.getLanguage(), requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelSpecificOrderDetail>() {
                    @Override
                    public void onSuccess(ModelSpecificOrderDetail modelSpecificOrderDetails) {

                        // The dialog is closed before the result is checked, so a "0" result still
                        // clears the loading state and shows only the server message.
                        progressDialog.dismiss();
                        HandyManSpecificTripDetails.this.modelSpecificOrderDetails = modelSpecificOrderDetails;
                        HandyManSpecificTripDetails.this.loadedOrderId = orderId;

                        if (modelSpecificOrderDetails.getResult().equals("0")) {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + modelSpecificOrderDetails.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else  {
                            if(modelSpecificOrderDetails.getData() != null) {

                                // Both buttons are hidden first, and then at most one is shown.
                                // Cancel takes priority, so pay is shown only when cancel is not
                                // allowed.
                                cancel_lout.setVisibility(View.GONE);
                                llout_pay.setVisibility(View.GONE);
                                if(modelSpecificOrderDetails.getData().getArrActionBean().isCancel()) {
                                    cancel_lout.setVisibility(View.VISIBLE);
                                }
                                else if(modelSpecificOrderDetails.getData().getArrActionBean().isPay()) {
                                    llout_pay.setVisibility(View.VISIBLE);
                                }

                                // Statuses 7, 5 and 2 hide cancel even when the action flags allow
                                // it. For example, status 5 with cancel true ends with both
                                // buttons hidden.
                                if(modelSpecificOrderDetails.getData().getStatus() == 7 ||
                                        modelSpecificOrderDetails.getData().getStatus() == 5 ||
                                        modelSpecificOrderDetails.getData().getStatus() == 2) {
                                    cancel_lout.setVisibility(View.GONE);
                                }

                                // The status checks below set the three OTP views; a status not
                                // listed here, such as 8, leaves them as they were.
                                if(modelSpecificOrderDetails.getData().getStatus() == 5) {
                                    otp_text.setVisibility(View.GONE);
                                    otp_text_value.setVisibility(View.GONE);
                                    otp_info_text.setVisibility(View.GONE);
                                }

                                if(modelSpecificOrderDetails.getData().getStatus() == 6 ) {
                                    otp_text.setVisibility(View.GONE);
                                    otp_text_value.setVisibility(View.GONE);
                                    otp_info_text.setVisibility(View.VISIBLE);
                                    otp_info_text.setText("Your Job has been started by the provider");
                                }

                                if(modelSpecificOrderDetails.getData().getStatus() == 7 ) {
                                    otp_text.setVisibility(View.GONE);
                                    otp_text_value.setVisibility(View.GONE);
                                    otp_info_text.setVisibility(View.VISIBLE);
                                    otp_info_text.setText("Your Job has been completed by the provider");
                                }

                                if(modelSpecificOrderDetails.getData().getStatus() == 1 ||
                                        modelSpecificOrderDetails.getData().getStatus() == 2 ||
                                        modelSpecificOrderDetails.getData().getStatus() == 3 ) {
                                    otp_text.setVisibility(View.GONE);
                                    otp_text_value.setVisibility(View.GONE);
                                    otp_info_text.setVisibility(View.GONE);
                                }

                                // For status 4 the OTP label is always shown. With a nonempty OTP,
                                // such as "1234", the value is shown and the info line is hidden.
                                // With an empty OTP, the info line is shown instead and the value
                                // is hidden.
                                if(modelSpecificOrderDetails.getData().getStatus() == 4 ) {
                                    if(!modelSpecificOrderDetails.getData().getOrder_otp().equals("")){
                                        otp_info_text.setVisibility(View.GONE);
                                        otp_text.setVisibility(View.VISIBLE);
                                        otp_text_value.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        otp_text_value.setVisibility(View.GONE);
                                        otp_info_text.setVisibility(View.VISIBLE);
                                        otp_text.setVisibility(View.VISIBLE);
                                    }
                                }

                                segment_name.setText(""+modelSpecificOrderDetails.getData().getSegment_name());
                                // An empty OTP is shown as the dash placeholder. This runs for
                                // every status, even when the value view is hidden.
                                if(modelSpecificOrderDetails.getData().getOrder_otp().equals("")) {
                                    otp_text_value.setText("- - - -");
                                }
                                else {
                                    otp_text_value.setText("" + modelSpecificOrderDetails.getData().getOrder_otp());
                                }
                                    // Runs after the visibility work, using the detail that was
                                    // just stored in the field.
                                    refreshView();
                                    order_status.setText(modelSpecificOrderDetails.getData().getOrder_status());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Clears the list and adds rows in a fixed order: booking amount, discount and tax, a
     * paid-amount row only when the minimum booking payment status is true, a divider, and a final
     * total row. Each amount is the currency followed by a space and the value. The caller must
     * have loaded a detail with data, since each row reads it.
     */
    public  void refreshView(){
        placeholder_payment_summary.removeAllViews();
        placeholder_payment_summary.getAdapter().notifyDataSetChanged();
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, "Booking Amount",
                modelSpecificOrderDetails.getData().getCurrency()+ " "+
                        modelSpecificOrderDetails.getData().getPayment_detail().getCart_amount()));
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, "Discount Amount",
                modelSpecificOrderDetails.getData().getCurrency()+ " "+
                        modelSpecificOrderDetails.getData().getPayment_detail().getDiscount_amount()));
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, "Tax",
                modelSpecificOrderDetails.getData().getCurrency()+ " " +
                        modelSpecificOrderDetails.getData().getPayment_detail().getTax()));
        if (modelSpecificOrderDetails.getData().getPayment_detail().isMinimum_booking_amount_payment_status()) {
            placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, "Paid Amount",
                    modelSpecificOrderDetails.getData().getCurrency()+ " "+
                            modelSpecificOrderDetails.getData().getPayment_detail().getMinimum_booking_amount()));
        }
        placeholder_payment_summary.addView(new DividerHolder());
        // The label depends on the paid flag, but the amount is always the total pending amount
        // and it carries the pending message as well.
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this,
                modelSpecificOrderDetails.getData().getPayment_detail().isPaid_status() ? "Amount paid" : "Amount to be paid",
                modelSpecificOrderDetails.getData().getCurrency() + " "+
                        modelSpecificOrderDetails.getData().getPayment_detail().getTotal_pending_amount(), modelSpecificOrderDetails.getData().getPayment_detail().getPending_message()));


        // The rating rows appear only for an unrated order with status 7 and no pay action. After
        // a successful payment, doPayment clears the pay flag and calls this method again, so the
        // rating rows can appear without a reload.
        if (!modelSpecificOrderDetails.getData().isIs_rated() &&
            modelSpecificOrderDetails.getData().getStatus() == 7  &&
            !modelSpecificOrderDetails.getData().getArrActionBean().isPay()) {
            placeholder_payment_summary.addView(new CommonTextHolder(HandyManSpecificTripDetails.this, "Rate Provider"));
            placeholder_payment_summary.addView(new HolderRateProvider(HandyManSpecificTripDetails.this,
                    modelSpecificOrderDetails.getData().getFirst_name()+ " "+modelSpecificOrderDetails.getData().getLast_name(),
                    modelSpecificOrderDetails.getData().getProfile_image()));
        }

    }



    /**
     * Sends the request that the confirm dialog built, so it must run after cancelApiRequestBody
     * is set. A "1" result shows the message and closes the screen. Any other result, or an error,
     * shows the message and keeps the screen open.
     */
    Disposable callCancelApi() {
        return handyManApiService.getCancelOrder(sessionManager.getAccessToken(),sessionManager.getLanguage(), cancelApiRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelCancelApi>() {
                    @Override
                    public void onSuccess(ModelCancelApi cancelApi) {
                        progressDialog.dismiss();

                        if(cancelApi.getResult().equals("1")){
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + cancelApi.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + cancelApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(HandyManSpecificTripDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the dialog itself, so callers do not. The amount sent is the total pending amount from
     * the loaded detail, not a value returned by the payment screen.
     */
    Disposable doPayment(int orderId , int paymentMethodId , String cardId )  {
        progressDialog.show();
        Log.e("$$$$$" , orderId + "  "+ cardId + "  " + paymentMethodId);
        return handyManApiService.donependingPayment(sessionManager.getAccessToken(),
                sessionManager.getLanguage(),
                orderId,
                modelSpecificOrderDetails.getData().getPayment_detail().getTotal_pending_amount(),
                paymentMethodId ,
                cardId
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        progressDialog.dismiss();
                        // On a "1" result the screen is updated locally instead of being reloaded:
                        // the pay button is hidden, the pay flag is cleared in the stored detail,
                        // and the summary is rebuilt from it.
                        if(response.getResult().equals("1")){
                            llout_pay.setVisibility(View.GONE);
                            modelSpecificOrderDetails.getData().getArrActionBean().setPay(false);

                            HandyManSpecificTripDetails.this.refreshView();

                            Toast.makeText(HandyManSpecificTripDetails.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toast.makeText(HandyManSpecificTripDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getExtras() != null) {
            progressDialog.show();
            compositeDisposable.add(callApiAndSetData(intent.getIntExtra("order_id" , 0)));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending calls so that none of their callbacks run against a destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        switch (tag) {
            case "RATING_PROVIDER":
            progressDialog.dismiss();
            progressDialog.show();
            // Reloads the order currently loaded on screen.
            compositeDisposable.add(callApiAndSetData(loadedOrderId));
                break;
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {

    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        progressDialog.dismiss();
        Toast.makeText(HandyManSpecificTripDetails.this, "" + message, Toast.LENGTH_SHORT).show();
    }


    /**
     * A non-static inner holder that the PlaceHolderView inflates from the annotated layout.
     * Because it is an inner class, it reads the activity's loaded detail, progress dialog,
     * ApiManagerNew and session directly.
     */
    @Layout(R.layout.holder_rate_driver_layout)
    public class HolderRateProvider {

        @com.sam.placer.annotations.View(R.id.ratingBar)
        RatingBar ratingBar;

        @com.sam.placer.annotations.View(R.id.submit)
        TextView submit;

        @com.sam.placer.annotations.View(R.id.image)
        CircleImageView image;

        @com.sam.placer.annotations.View(R.id.veh_image)
        CircleImageView veh_image;

        @com.sam.placer.annotations.View(R.id.edittext)
        EditText edittext;

        @com.sam.placer.annotations.View(R.id.veh_edittext)
        EditText veh_edittext;

        @com.sam.placer.annotations.View(R.id.veh_ratingBar)
        RatingBar veh_ratingBar;

        @com.sam.placer.annotations.View(R.id.veh_ll)
        LinearLayout vehicleLayout;

        @com.sam.placer.annotations.View(R.id.driver_name)
        TextView driverName;

        @com.sam.placer.annotations.View(R.id.vehicle_name)
        TextView vehicle_name;

        Context context;
        /**
         * Filled by refreshView from the loaded detail's first and last names joined by a space,
         * and from its profile image.
         */
        String provider_name , provider_image;


        public HolderRateProvider(Context context ,  String  provider_name , String provider_image) {
            this.context = context;
            this.provider_name = provider_name;
            this.provider_image = provider_image;
        }

        @Click(R.id.submit)
        private void submitRating() {
            try {
                String ratingValue = String.valueOf(ratingBar.getRating());
                HashMap<String, String> parms = new HashMap<>();
                parms.put("order_id", "" + modelSpecificOrderDetails.getData().getOrder_id());
                parms.put("rating", "" + ratingValue);
                parms.put("comment", "" + edittext.getText().toString());
                progressDialog.show();
                apiManagerNew._post("RATING_PROVIDER", "https://api.example/public/api/user/handyman/rate/provider",
                        parms, sessionManager);
            } catch (Exception e) {

            }

        }

        @Resolve
        public void onResolve() {

            submit.setBackgroundResource(R.color.button_proceed_color);
            driverName.setText("" + provider_name);
            Glide.with(context).load(provider_image).into(image);
        }
    }


}
