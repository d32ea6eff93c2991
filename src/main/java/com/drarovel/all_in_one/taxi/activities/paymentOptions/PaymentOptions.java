/*
 * Lists the payment options the server offers for a checkout or an existing booking, and applies
 * the one the user picks. Each time the screen resumes or is pulled to refresh, callingApi posts a
 * request whose response comes back through onFetchComplete, where it is turned into one
 * HolderPaymentOption row per option. A pick arrives in onActivityResult under request code 101.
 * It is posted either as a booking's payment change or as the checkout's payment, and a successful
 * reply closes the screen. The ids read from the launching Intent are kept in fields, passed to
 * every row and reused when the choice is posted.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentOption;
import com.drarovel.all_in_one.taxi.models.Change_PaymentMethod;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * Receives API progress, results and zero-result messages through ApiManagerNew.APIFETCHER, and
 * handles taps on the back, add-card and add-money views itself.
 */
public class PaymentOptions extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener {

    private final String TAG = "PaymentOptions";
    @Bind(R.id.cardAddpayment)
    CardView cardAddpayment;
    @Bind(R.id.walletAddmoney)
    CardView walletAddmoney;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.place_holder)
    PlaceHolderView place_holder;
    @Bind(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;

    SessionManager sessionmanager;
    ApiManagerNew apiManagerNew;
    /**
     * Read from the launching Intent, handed to every option row and returned unchanged on a
     * successful checkout.
     */
    String NAVIGATION;
    /**
     * Filled from the result under request code 101 and returned to the caller after a successful
     * SET_PAYMENT_OPTION.
     */
    String PAYMENT_OPTION_NAME = "";
    /**
     * from holds the mode extra that callingApi compares against "2" and "3".
     */
    String from, booking_id, payment_option;
    String CHECK_OUT_ID = "";
    String PAYMENT_OPTION_ID = "";
    String CREDIT_CARD_ID = "";
    String TOP_UP_AMOUNT = "";
    String SEGMENT_TYPE = "";
    String OUTSTANDING_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymen_toptions);
        initialization();
    }


    private void initialization() {
        ButterKnife.bind(this);
        sessionmanager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // getStringExtra returns null for an absent key, so any of these fields can be null rather
        // than the empty defaults they were declared with.
        NAVIGATION = getIntent().getStringExtra("NAVIGATION");
        try {
            CHECK_OUT_ID = getIntent().getStringExtra("CHECKOUT_ID");
            PAYMENT_OPTION_ID = getIntent().getStringExtra("PAYMENT_OPTION_ID");
            CREDIT_CARD_ID = getIntent().getStringExtra("CREDIT_CARD_ID");
            SEGMENT_TYPE = getIntent().getStringExtra("SEGMENT_TYPE");
            TOP_UP_AMOUNT = getIntent().getStringExtra("TOP_UP_AMOUNT");

        } catch (Exception r)
        {
        }

        try {
            OUTSTANDING_ID = getIntent().getStringExtra("OUTSTANDING_ID");

        } catch (Exception r)
        {
        }

        // All three views route to onClick, which tells them apart by view id.
        cardAddpayment.setOnClickListener(PaymentOptions.this);
        walletAddmoney.setOnClickListener(PaymentOptions.this);
        llBack.setOnClickListener(PaymentOptions.this);

        try {
            from = getIntent().getStringExtra("chnage_payment");
            booking_id = getIntent().getStringExtra("booking_id");
            payment_option = getIntent().getStringExtra("payment_method");
        }catch (Exception r)
        {

        }


        // A pull-to-refresh just reruns the same list request, and onAPIRunningState then turns
        // the spinner on and off.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                try {
                    callingApi();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }

            }
        });
    }

    private void callingApi() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Modes "2" and "3" list the options for an existing booking, any other mode for a checkout
        if(from.equals("2"))
        {
            hashMap.put("booking_id", booking_id);

        }else if (from.equals("3"))
        {
            hashMap.put("booking_id", booking_id);
        }else
        {
            hashMap.put("checkout_id", CHECK_OUT_ID);
        }
        try {
            // The tag is echoed back to onAPIRunningState and onFetchComplete, where it selects
            // the matching case.
            apiManagerNew._post("VIEW_PAYMENT_OPTIONS", "https://backend.example/public/api/user/payment-option", hashMap, sessionmanager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        switch (tag) {
            case "VIEW_PAYMENT_OPTIONS":
                // STARTED marks the start of the request, and any other value marks its end. Only the
                // options list drives the spinner.
                if (state == ApiManagerNew.STARTED) {
                    swiperefreshLayout.setRefreshing(true);

                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            switch (tag) {
                case "VIEW_PAYMENT_OPTIONS":

                    // Existing rows are removed before the new ones are added, so a refresh
                    // replaces the list instead of appending to it.
                    place_holder.getViewAdapter().notifyDataSetChanged();
                    place_holder.removeAllViews();
                    // The response object is concatenated with "" to get its JSON text for Gson.
                    ModelPaymentOptions modelPaymentOptions = SingletonGson.getInstance().fromJson(response + "", ModelPaymentOptions.class);
                    // The server's flags decide whether the add-card and add-money views are
                    // offered for this list.
                    cardAddpayment.setVisibility(modelPaymentOptions.isCredit_button() ? View.VISIBLE : View.GONE);
                    walletAddmoney.setVisibility(modelPaymentOptions.isWallet_button() ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < modelPaymentOptions.getData().size(); i++) {
                        // Each row gets every id this screen holds plus this activity, so the row
                        // can act on the checkout or the booking by itself.
                        place_holder.addView(new HolderPaymentOption(TOP_UP_AMOUNT, SEGMENT_TYPE, OUTSTANDING_ID, booking_id, from, PaymentOptions.this, NAVIGATION, PaymentOptions.this.getApplicationContext(), CREDIT_CARD_ID, PAYMENT_OPTION_ID, CHECK_OUT_ID, modelPaymentOptions.getData().get(i)));
                    }
                    break;

                // A non-empty SEGMENT_TYPE means the caller expects a parsed checkout object plus
                // the chosen option's id and name back. Otherwise the raw response is returned as
                // "SCRIPT" together with NAVIGATION. In both cases only a result of "1" sets
                // RESULT_OK and finishes; any other result just shows the server message and
                // leaves the list open.
                case "SET_PAYMENT_OPTION":
                    try {
                        if (SEGMENT_TYPE != null && !SEGMENT_TYPE.equals("")) {
                            ModelResponseCheckOut modelResponseCheckOut = SingletonGson.getInstance().fromJson(response + "", ModelResponseCheckOut.class);
                            Log.d("****",response+"");
                            if (modelResponseCheckOut.getResult().equals("1"))
                            {
                                Toast.makeText(this, ""+modelResponseCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("CHECK_OUT_RESPONSE",modelResponseCheckOut);
                                intent.putExtra("payment_method_id",""+PAYMENT_OPTION_ID);
                                intent.putExtra("payment_method_name",""+PAYMENT_OPTION_NAME);
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
                                Toast.makeText(this, ""+modelResponseCheckOut.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }
                        else {
                            ModelCheckOut modelCheckOut = SingletonGson.getInstance().fromJson(response + "", ModelCheckOut.class);
                            if (modelCheckOut.getResult().equals("1"))
                            {
                                Toast.makeText(this, ""+modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("SCRIPT", "" + response)
                                        .putExtra("NAVIGATION", NAVIGATION);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }else {
                                Toast.makeText(this, ""+modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();

                            }

                        }
                    } catch (Exception e) {
                        Log.e("Exception",""+e);
                    }
                    break;
                    // A successful booking payment change closes the screen without setting a
                    // result.
                    case "payment_change":
                        Change_PaymentMethod change_paymentMethod = SingletonGson.getInstance().fromJson(response + "", Change_PaymentMethod.class);
                        if(change_paymentMethod.getResult().equals("1"))
                        {
                            finish();
                        }
                        break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String responseMessage, String tag) {
        Toast.makeText(this, "" + responseMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.cardAddpayment:
                // Started without a result request; the list is reloaded when onResume runs after
                // the user returns.
                startActivity(new Intent(this, EnterCardDetailsActivity.class));
                break;
            case R.id.walletAddmoney:
                // Request code 991 is matched in onActivityResult. The "activity" extra tells the
                // wallet screen it was opened from here.
                startActivityForResult(new Intent(PaymentOptions.this, AddMoneyToWalletActivity.class).putExtra("activity","Payment"), 991);

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        callingApi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the wallet screen reports "Done" in its "ok" extra.
        if (requestCode == 991 && resultCode == RESULT_OK) {
            if (data.getStringExtra("ok").equals("Done")) {
             callingApi();
            }

        }
        // Request code 101 carries the chosen option. Its id and name are stored first so a
        // successful SET_PAYMENT_OPTION reply can hand them back to the caller.
        if(requestCode == 101 && resultCode == RESULT_OK)
        {
            PAYMENT_OPTION_ID = ""+data.getExtras().getString("payment_option");
            PAYMENT_OPTION_NAME = ""+data.getExtras().getString("payment_option_name");
            try {
                // An existing booking changes its payment method, otherwise the checkout gets one
                if(booking_id!=null && !booking_id.equals(""))
                {
                    // A booking change sends only the booking id and the chosen method id, and its
                    // reply goes to the payment_change case.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("booking_id", "" + booking_id);
                    params.put("payment_method_id", "" + data.getExtras().getString("payment_option"));
                    try {
                        apiManagerNew._post("payment_change", "https://backend.example/public/api/user/changePaymentOption", params, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    // Concatenating with "" turns an absent card_id into the text "null", so the
                    // checkout request always sends all three keys.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("checkout",""+CHECK_OUT_ID);
                    hashMap.put("payment_option",""+data.getExtras().getString("payment_option"));
                    hashMap.put("card_id",""+data.getExtras().getString("card_id"));
                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/public/api/user/checkout-payment", hashMap, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception r)
            {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout",""+CHECK_OUT_ID);
                hashMap.put("payment_option",""+data.getExtras().getString("payment_option"));
                hashMap.put("card_id",""+data.getExtras().getString("card_id"));
                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/public/api/user/checkout-payment", hashMap, sessionmanager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
