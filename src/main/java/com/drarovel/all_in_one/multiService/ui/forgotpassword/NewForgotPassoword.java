/*
 * Reads from the stored app configuration whether login uses e-mail, and shapes the single input
 * to match. For e-mail it hides the country picker and shows an e-mail keyboard; for phone it
 * shows a picker limited to the configured countries and a phone keyboard. On send, the trimmed
 * input, with the dialling code prefixed for phone, is kept in verifyData and posted with "for"
 * set to EMAIL or PHONE. The reply's OTP and auto-fill flag, with verifyData, are passed to
 * OtpScreenActivity, and this screen finishes.
 */
package com.drarovel.all_in_one.multiService.ui.forgotpassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

/**
 * Forgotten password: sends the user's phone (or e-mail, as the login configuration says) to
 * user/forgotpassword and opens the OTP screen with the code sent; that screen leads on to
 * ResetPasswordActivity (VERIFIER_TYPE "2").
 */
public class NewForgotPassoword extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    CountryCodePicker country_code;
    EditText edt_forgot;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    /**
     * Set once in onCreate; every later branch reads it, so the hint, the keyboard, the request
     * and the OTP mode always agree.
     */
    boolean viaEmail;
    /**
     * Kept after send so onFetchComplete passes on exactly the value that was posted.
     */
    String verifyData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_forgot_passoword);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        country_code = findViewById(R.id.country_code);
        edt_forgot = findViewById(R.id.edt_forgot);
        viaEmail = sessionManager.getAppConfig().getData().getLogin().isEmail();
        String codes = "";
        // Joins every configured country code with a trailing comma, so two countries A and B give
        // "A,B," as the picker's master list.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            codes = codes + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + ",";
        }
        country_code.setCustomMasterCountries(codes);
        country_code.setVisibility(viaEmail ? View.GONE : View.VISIBLE);
        edt_forgot.setHint(viaEmail ? R.string.enter_email : R.string.enter_phone);
        edt_forgot.setInputType(viaEmail ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_send_otp).setOnClickListener(view -> {
            if (edt_forgot.getText().toString().trim().equals("")) {
                Toast.makeText(this, R.string.require_field_missing, Toast.LENGTH_SHORT).show();
                return;
            }
            // For phone, the picker's code with its plus sign comes first, so "+44" and
            // "7700900000" become "+447700900000"; e-mail is sent trimmed, with no prefix.
            verifyData = (viaEmail ? "" : country_code.getSelectedCountryCodeWithPlus()) + edt_forgot.getText().toString().trim();
            HashMap<String, String> params = new HashMap<>();
            params.put("for", viaEmail ? "EMAIL" : "PHONE");
            params.put("user_name", verifyData);
            apiManagerNew._post_with_secreteonly(Apis.Tags.FORGOT_PASSWORD, Apis.EndPoints.FORGOT_PASSWORD, params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        if (state == ApiManagerNew.STARTED) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        ModelOTPVerifier model = SingletonGson.getInstance().fromJson("" + response, ModelOTPVerifier.class);
        Toast.makeText(this, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
        // VERIFIER_MODDE is 2 for e-mail and 1 for phone; CODE and AUTOFILL carry the reply's OTP
        // and auto-fill flag, and VERIFY_DATA carries the user name that was posted.
        startActivity(new Intent(this, OtpScreenActivity.class)
                .putExtra(Apis.keys.VERIFIER_TYPE, "2")
                .putExtra("VERIFIER_MODDE", viaEmail ? 2 : 1)
                .putExtra("VERIFY_DATA", verifyData)
                .putExtra("CODE", model.getData().getOtp())
                .putExtra("AUTOFILL", model.getData().isAuto_fill()));
        // Finishing removes this screen from the back stack, so Back on the OTP screen does not
        // return here.
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
