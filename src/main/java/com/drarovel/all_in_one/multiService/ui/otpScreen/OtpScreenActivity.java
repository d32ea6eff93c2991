/*
 * Checks a one-time code and then either opens the password reset screen or registers the user and
 * logs them in. The expected code comes from one of two places. When the app config enables
 * Firebase OTP, Firebase phone auth checks the code; otherwise the app's own OTP endpoint supplies
 * a code, which is kept in `code` and compared with the typed text. Registration runs as a chain:
 * a REGISTER post returns an access token, a USER_DETAILS post sends device info, and its reply
 * fills the login session before the next screen opens. Form data, images, code and verificationId
 * arrive through the launching intent.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * ApiManagerNew reports progress through onAPIRunningState and results through onFetchComplete,
 * each tagged with the request name ("REGISTER", "USER_DETAILS" or "OTP") that was passed when the
 * call was made.
 */
public class OtpScreenActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {
    private final String TAG = "OTPVerifierActivity";
    /**
     * Static handle to the most recently created instance, assigned in initialization.
     */
    public static Activity activity;
    @Bind(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @Bind(R.id.edit_verify_otp)
    EditText edit_verify_otp;
    /**
     * Registration form fields taken from the REGISTER_REQUEST extra and posted as the body of the
     * REGISTER call.
     */
    HashMap<String, String> data = new HashMap<>();
    /**
     * Files keyed by form field; sent only when the register config enables user images.
     */
    HashMap<String, File> images = new HashMap<>();
    ApiManagerNew apiManager;
    /**
     * A boxed Boolean, so it stays null if reading the extra throws; it is null-checked before
     * use.
     */
    Boolean autoFill;
    /**
     * OneSignal fills this asynchronously; if that has not happened before USER_DETAILS is sent,
     * the empty string goes out as player_id.
     */
    String PLAYER_ID = "";
    ProgressDialog progressDialog;
    GsonBuilder gsonBuilder;
    SessionManager sessionManager;
    int VERIFIER_MMODE;
    /**
     * The expected OTP; null means no code is known yet, which sends a manual check to Firebase
     * when mAuth exists.
     */
    String verifyData, VERIFIER_TYPE, code;
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;
    /**
     * Firebase session id needed by getCredential, first read from the intent and replaced on each
     * onCodeSent.
     */
    private String verificationId;
    /**
     * Created only when the config enables Firebase OTP; staying null is what keeps
     * onClickCheckOtp on the server-code path.
     */
    private FirebaseAuth mAuth;

    /**
     * Receives the results of verifyPhoneNumber started in sendVerificationCode; each callback
     * dismisses the dialog shown there.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            progressDialog.dismiss();
            // Storing the new id makes the next verifyCode use the resent SMS session rather than
            // the one from the intent.
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential cred) {
            progressDialog.dismiss();
            String code = cred.getSmsCode();
            // Firebase can complete verification without an SMS code, and getSmsCode is then null;
            // in that case nothing further happens here.
            if (code != null) verifyCode(code);

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            progressDialog.dismiss();
            Toast.makeText(OtpScreenActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);
        ButterKnife.bind(this);
        // Order matters: getIntentMethod reads sessionManager and may call verifyCode, which needs
        // progressDialog and mAuth set up by initialization.
        initialization();
        getOneSignalPlayerId();
        getIntentMethod();
    }

    private void initialization() {
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(OtpScreenActivity.this);
        if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
            mAuth = FirebaseAuth.getInstance();
        }
    }

    private void getIntentMethod() {
        try {
            // Unchecked cast; if it throws, the initial empty map is kept.
            data = (HashMap<String, String>) getIntent().getSerializableExtra("REGISTER_REQUEST");
        } catch (Exception e) {
        }
        VERIFIER_TYPE = getIntent().getStringExtra("VERIFIER_TYPE");
        VERIFIER_MMODE = getIntent().getIntExtra("VERIFIER_MODDE", 1);

        // An empty CODE extra is treated like a missing one, so code stays null.
        if (getIntent().getStringExtra("CODE") != null && !getIntent().getStringExtra("CODE").equals("")) {
            code = getIntent().getStringExtra("CODE");
        }
        verificationId = getIntent().getStringExtra("VERIFICATION_ID");
        // With Firebase enabled and a code passed in, verification starts at once with the
        // intent's VERIFICATION_ID; success re-enters onClickCheckOtp.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase() && code != null) {
            verifyCode(code);
        }
        try {
            autoFill = getIntent().getBooleanExtra("AUTOFILL", false);
        } catch (Exception e) {

        }
        // autoFill is assigned inside a try, so it may still be null here.
        if (autoFill != null && autoFill) {
            edit_verify_otp.setText(code);
        }
        verifyData = getIntent().getStringExtra("VERIFY_DATA");
        tvPhoneNumber.setText(getIntent().getStringExtra("VERIFY_DATA"));
        try {
            // The default empty map is replaced only when the extra is present.
            if (getIntent().getSerializableExtra("IMAGE_REQUEST") != null) {
                images = (HashMap<String, File>) getIntent().getSerializableExtra("IMAGE_REQUEST");
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.onChangeVerifyData)
    public void onChangeVerifyData() {
        // Closing returns to the previous screen, where the phone or email can be changed.
        finish();
    }

    @OnClick(R.id.onResendOtp)
    public void onResendOtp() {
        // Firebase resends an SMS to verifyData as a phone number; otherwise the server OTP
        // request runs and its reply arrives under the "OTP" tag.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
            sendVerificationCode(verifyData);
        } else {
            checkOtpApiEmailOrPhone();
        }
    }

    @OnClick(R.id.onClickCheckOtp)
    public void onClickCheckOtp() {
        // Branch order: an empty field shows a toast; with no expected code and Firebase active,
        // the typed text goes to Firebase; a mismatch shows a toast; a match proceeds. Example:
        // code "4821", typed "4821" and VERIFIER_TYPE "1" ends in callRegisterApi.
        if (edit_verify_otp.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter code first", Toast.LENGTH_SHORT).show();
        } else if (code == null && mAuth != null) {
            verifyCode(edit_verify_otp.getText().toString());
        } else if (!edit_verify_otp.getText().toString().equals(code)) {
            Toast.makeText(this, "Please enter correct code", Toast.LENGTH_SHORT).show();
        } else {
            // Type "2" is the reset password flow and skips registration.
            if (VERIFIER_TYPE.equals("2")) {
                startActivity(new Intent(this, ResetPasswordActivity.class)
                        .putExtra("VERIFIER_DATA", verifyData));

            } else {
                callRegisterApi();
            }
        }
    }

    private void getOneSignalPlayerId() {
        try {
            // The lambda runs later, when OneSignal has ids, and only then sets PLAYER_ID.
            OneSignal.idsAvailable((playerId, registrationId) -> PLAYER_ID = playerId);
        } catch (Exception e) {
        }
    }

    private void callRegisterApi() {
        // The multipart upload and the plain post share the "REGISTER" tag, so onFetchComplete
        // handles both alike.
        if (sessionManager.getAppConfig().getData().getRegister().isUserImage_enable()) {
            try {
                apiManager._post_image_with_secreteonly("REGISTER",
                        "https://demo.example/ms-app/public/api/user/normal-reg", data, images);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                apiManager._post_with_secreteonly("REGISTER",
                        "https://demo.example/ms-app/public/api/user/normal-reg", data, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void verifyCode(String codeByUser) {
        progressDialog.show();
        // Firebase pairs the code with verificationId to build the credential that sign-in then
        // checks.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, codeByUser);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                progressDialog.dismiss();
                // Storing the credential's SMS code makes the re-entrant onClickCheckOtp check
                // pass when the field holds the code that was verified, so the flow goes on to
                // reset or registration.
                code = credential.getSmsCode();
                onClickCheckOtp();
            } else {
                progressDialog.dismiss();
                Toast.makeText(this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onAPIRunningState(int STATE_CODE, String API_TAG) {
        try {
            // STARTED shows the dialog; any other state dismisses it if it is showing.
            if (STATE_CODE == ApiManagerNew.STARTED) {
                progressDialog.show();
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchComplete(Object result, String API_TAG) {
        try {
            switch (API_TAG) {
                case "REGISTER":
                    // The result is turned into a string by concatenation before Gson parses it.
                    ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson("" + result, ModelSignupLogin.class);
                    // The token is saved before the USER_DETAILS request, which receives
                    // sessionManager.
                    sessionManager.setAccessToken("" + modelSignupLogin.getData().getAccess_token());
                    Toast.makeText(this, "" + modelSignupLogin.getMessage(), Toast.LENGTH_SHORT).show();
                    HashMap<String, String> params = new HashMap<>();
                    // Concatenation turns a null player id into the text "null" rather than
                    // dropping the field.
                    params.put("player_id", PLAYER_ID + "");
                    params.put("apk_version", "2.7");
                    params.put("device", "1");
                    params.put("operating_system", Build.VERSION.SDK_INT + "");
                    params.put("manufacture", Build.MANUFACTURER + "");
                    params.put("model", Build.MODEL + "");
                    params.put("unique_no", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID) + "");
                    params.put("package_name", "com.example.user");
                    apiManager._post("USER_DETAILS", "https://demo.example/ms-app/public/api/user/UserDetail", params, sessionManager);
                    break;
                case "USER_DETAILS":
                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + result, ModelUserDetails.class);
                    sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                            modelUserDetails.getData().getFirst_name(),
                            modelUserDetails.getData().getLast_name(),
                            modelUserDetails.getData().getEmail(),
                            modelUserDetails.getData().getPassword(),
                            modelUserDetails.getData().getUserPhone(),
                            "" + modelUserDetails.getData().getPhone_code(),
                            "" + modelUserDetails.getData().getUserProfileImage(),
                            "" + modelUserDetails.getData().getUser_gender(),
                            "" + modelUserDetails.getData().getSmoker_type(),
                            "" + modelUserDetails.getData().getAllow_other_smoker(),
                            "" + modelUserDetails.getData().getUserSignupType(),
                            "", modelUserDetails.getData().getIsoCode());
                    // When user documents are required, the document screen opens without marking
                    // the user logged in; otherwise the session is marked logged in and home
                    // opens.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(this, DocumentActivity.class));
                    } else {
                        sessionManager.makUserLoggedIn();
                        try {
                            Intent intent = new Intent(OtpScreenActivity.this, MultiHomeScreenActivity.class);
                            startActivity(intent);
                            // An exception here, for example a null static reference, is shown as
                            // a toast; this activity still closes through finilalizeActivity
                            // below.
                            SignUpScreenActivity.activity.finish();
                            finish();

                        } catch (Exception e) {
                            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // A non-numeric country_id throws here, lands in the outer catch and skips
                    // finilalizeActivity.
                    sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    finilalizeActivity();
                    break;
                case "OTP":
                    try {
                        ModelOTPVerifier modelOTPVerifier = SingletonGson.getInstance().fromJson("" + result, ModelOTPVerifier.class);
                        Toast.makeText(this, "" + modelOTPVerifier.getMessage(), Toast.LENGTH_SHORT).show();
                        // The server's code becomes the value the typed text is compared with in
                        // onClickCheckOtp.
                        code = modelOTPVerifier.getData().getOtp();
                        if (modelOTPVerifier.getData().isAuto_fill()) {
                            edit_verify_otp.setText(code);
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());

                    }
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFetchResultZero(String MESSAGE, String API_TAG) {
        // The dialog is handled separately by onAPIRunningState; this only shows the server
        // message.
        Toast.makeText(this, "" + MESSAGE, Toast.LENGTH_SHORT).show();
    }

    private void checkOtpApiEmailOrPhone() {
        // Email OTP takes precedence when both are enabled; with neither enabled, no request is
        // sent.
        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            HashMap<String, String> params = new HashMap<>();
            // The two requests differ only in the "for" value.
            params.put("type", "1");
            params.put("for", "EMAIL");
            params.put("user_name", verifyData);
            try {
                apiManager._post_with_secreteonly("OTP", "https://demo.example/ms-app/public/api/user/otp", params, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

        } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");
            params.put("for", "PHONE");
            params.put("user_name", verifyData);
            try {
                apiManager._post_with_secreteonly("OTP", "https://demo.example/ms-app/public/api/user/otp", params, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

        }

    }

    private void sendVerificationCode(String number) {
        progressDialog.show();
        // Waits up to 60 seconds for SMS auto-retrieval and runs the callbacks on the main thread;
        // the number is passed as stored in verifyData.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number,
                60,
                TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, mCallBack);
    }


    private void finilalizeActivity() {
        // The keyboard is hidden through the focused view's window token before the screen closes.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        try {
            // The login screen is closed only when the session reports logged in; an exception
            // from its static reference is caught and printed.
            if (sessionManager.isLoggedIn()) {
                NewLoginActivity.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
