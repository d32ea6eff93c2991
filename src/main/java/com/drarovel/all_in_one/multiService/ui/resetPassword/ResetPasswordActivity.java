/*
 * Checks the new password locally when the button is clicked, then posts user_name and password to
 * the change-password endpoint. A progress dialog follows the call's start and end states. On
 * success the server's message is toasted and both this screen and the open OTP screen are closed;
 * on failure the screen stays open for another try.
 */
package com.drarovel.all_in_one.multiService.ui.resetPassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A new password for the phone or e-mail (VERIFIER_DATA) that the OTP screen has just verified:
 * user/change-password, then back to login.
 */
public class ResetPasswordActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    EditText edt_new_password, edt_confirm_password;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        edt_new_password = findViewById(R.id.edt_new_password);
        edt_confirm_password = findViewById(R.id.edt_confirm_password);
        findViewById(R.id.btn_reset_password).setOnClickListener(view -> {
            String password = edt_new_password.getText().toString();
            // The length is counted untrimmed, spaces included. For example, abc12 (5 characters)
            // is refused and abc123 (6 characters) passes to the match check.
            if (password.length() < 6) {
                Toast.makeText(this, R.string.correct_password, Toast.LENGTH_SHORT).show();
            } else if (!password.equals(edt_confirm_password.getText().toString())) {
                Toast.makeText(this, R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("user_name", "" + getIntent().getStringExtra("VERIFIER_DATA"));
                params.put("password", password);
                // Goes out without the Authorization header; the locale header is still taken from
                // sessionManager.
                apiManagerNew._post_with_secreteonly(Apis.Tags.CHANGE_PASSWORD, Apis.EndPoints.CHANGE_PASSWORD, params, sessionManager);
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
        // Any state other than STARTED closes the dialog, and isShowing keeps a dialog that is not
        // shown from being dismissed.
        if (state == ApiManagerNew.STARTED) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            // The toast is best effort: a reply without a message string is only logged, and the
            // screens still close.
            Toast.makeText(this, new JSONObject("" + response).getString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // OtpScreenActivity.activity is a static reference to the OTP screen; finishing it here
        // means this screen's close does not land back on OTP entry.
        if (OtpScreenActivity.activity != null) {
            OtpScreenActivity.activity.finish();
        }
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
