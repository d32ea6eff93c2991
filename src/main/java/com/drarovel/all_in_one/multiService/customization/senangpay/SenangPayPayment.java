/*
 * Runs a two-step SenangPay payment through ApiManagerNew, with this activity as the callback. The
 * pay button posts the amount and card number to the token endpoint. onFetchComplete sees the
 * SENANGPAY_TOKEN tag, takes the token from the reply's data and posts it with the same amount and
 * card to the payment endpoint. Any other tag is treated as the payment reply, whose data fills
 * the result intent before the screen finishes. Replies passed to onFetchResultZero only show
 * their message.
 */
package com.drarovel.all_in_one.multiService.customization.senangpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Pays TOP_UP_AMOUNT with a SenangPay phone card: the card number typed here first gets a
 * SenangPay token, then the payment call returns the OTP pin and its expiry date. The result
 * carries type, otp_pin, date and phone_card_no; the order is placed with them afterwards.
 */
public class SenangPayPayment extends BaseActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    EditText edt_phone_card_no;
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senangpay_payment);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // Read once, so both requests send this same amount.
        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        ((TextView) findViewById(R.id.txt_amount)).setText(sessionManager.getUserDetails().get("currency") + " " + amount);
        edt_phone_card_no = findViewById(R.id.edt_phone_card_no);
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", amount);
            params.put("phone_card_no", edt_phone_card_no.getText().toString().trim());
            apiManagerNew._post(Apis.Tags.SENANGPAY_TOKEN, Apis.EndPoints.Senangpay_token, params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Both replies carry their fields inside a data object, so it is pulled out before the tag
        // is checked.
        JsonObject data = JsonParser.parseString((String) response).getAsJsonObject().getAsJsonObject("data");
        if (tag.equals(Apis.Tags.SENANGPAY_TOKEN)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", data.get("token").getAsString());
            params.put("amount", amount);
            // The card number is read from the field again at this point, not taken from the first
            // request.
            params.put("phone_card_no", edt_phone_card_no.getText().toString().trim());
            apiManagerNew._post(Apis.Tags.SENANGPAY_PAYMENT, Apis.EndPoints.Senangpay_payment, params, sessionManager);
        } else {
            // The reply's pin_expire_date goes back under the key date, next to the other fields.
            setResult(RESULT_OK, new Intent().putExtra("type", data.get("type").getAsString())
                    .putExtra("otp_pin", data.get("otp_pin").getAsString())
                    .putExtra("date", data.get("pin_expire_date").getAsString())
                    .putExtra("phone_card_no", edt_phone_card_no.getText().toString().trim()));
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // The screen stays open, so the user can correct the card and press pay again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
