/*
 * Drives the login screen: the app config held by SessionManager decides whether the user signs in
 * by email or phone, by password or OTP, and whether a demo button appears. Each request goes
 * through ApiManagerNew with a string tag, and the APIFETCHER callbacks route the reply back by
 * that tag. A successful LOGIN or DEMO_LOGIN reply gives an access token, which is stored before a
 * USER_DETAILS request is made. That reply fills the login session and opens the home screen. When
 * the config asks for phone registration, a phone number hint picker runs at startup and pre-fills
 * the number field.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.updatePassword.UpdatePassowrdActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {
    private final String TAG = "NewLoginActivity";

    /**
     * Storage permissions requested once at startup if not already granted; the result is only
     * logged.
     */
    String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * OneSignal player id, filled asynchronously; it stays empty in any request sent before the
     * callback fires.
     */
    private String PLAYER_ID = "";
    private SessionManager sessionManager;
    /**
     * Upper bound for the phone field's length filter; the default of 10 holds until a configured
     * country matches the selected or SIM country.
     */
    private int MAX_PHONE_LENGTH = 10;

    String mobNumber;
    /**
     * Request code that ties the phone hint picker result back to onActivityResult.
     */
    private static final int RESOLVE_HINT = 1011;
    private GoogleApiClient apiClient;

    CountryCodePicker country_code;
    EditText edt_phone_login, edt_pass_login, edt_email_login;
    Button login_btn, btnLoginDemo, btnLoginWithOtp;
    LinearLayout signup_btn, llPassword;
    TextView forgot_password, tvPassword;
    LinearLayout llViaEmail, llViaPhone;

    int click = 0;


    Gson gson;
    GsonBuilder gsonBuilder;
    private ProgressDialog progressDialog;
    private ApiManagerNew api_manager;
    /**
     * Static handle to the current instance, set in initialization.
     */
    public static Activity activity;
    /**
     * Upper-case SIM country ISO code, used to preselect the picker's country and its phone
     * length.
     */
    String iso;
    /**
     * Chooses the branch taken in the OTP reply: empty opens OTP verification, non-empty opens
     * password update.
     */
    private String phoneNumber = "";

    LinearLayout llBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        initialization();

    }

    /**
     * Order matters here: sessionManager must exist before any config lookup, and country_code
     * must be found before setCountrieCode and setListeners use it.
     */
    private void initialization() {

        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        activity = this;
        sessionManager = new SessionManager(this);
        // The hint picker runs asynchronously, so its result reaches onActivityResult only after
        // country_code below has been bound.
        if (sessionManager.getAppConfig().getData().getRegister().isPhone())
            getPhone();


        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lower-case two-letter code such as "in"; upper-casing gives
        // "IN", the form the picker's setCountryForNameCode takes.
        iso = manager.getSimCountryIso().toUpperCase();
        country_code = findViewById(R.id.country_code);
        country_code.showNameCode(false);

        setCountrieCode();

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("***AndroidId", android_id);

        api_manager = new ApiManagerNew(this, this);


        try {
            // Any exception from OneSignal is swallowed, leaving PLAYER_ID empty.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);
        } catch (Exception e) {

        }
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        setListeners();
        setLoginMethodViaConfig();

        if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
            DrarovelLog.logI(TAG, "Checking Permission On Splash");
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }


    }

    /**
     * Restricts the picker to the configured countries and applies the SIM country's phone length.
     * With configured codes IN and US, codes becomes "IN,US," including the trailing comma.
     */
    private void setCountrieCode() {

        String codes = "";
        final String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            codes = codes + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + ",";

            country_codes[i] = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
        }
        country_code.setCustomMasterCountries(codes);


        // Preselects the SIM country; the listener is registered after this call.
        country_code.setCountryForNameCode("" + iso);
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Matches by index, so country_codes and the config list must keep the same order
                // and size.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                    }
                }
            }
        });
        ////////set iso country code
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (iso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
            }
        }
    }

    /**
     * Shows or hides password and OTP controls from the login config, then wires every button. In
     * OTP mode the password row and forgot-password link are hidden, so login goes only through
     * btnLoginWithOtp.
     */
    private void setListeners() {
        if (sessionManager.getAppConfig().getData().getLogin().isOtp()) {
            llPassword.setVisibility(View.GONE);
            tvPassword.setVisibility(View.GONE);
            btnLoginWithOtp.setVisibility(View.VISIBLE);
            forgot_password.setVisibility(View.GONE);
        } else {
            llPassword.setVisibility(View.VISIBLE);
            tvPassword.setVisibility(View.VISIBLE);
            btnLoginWithOtp.setVisibility(View.GONE);
            forgot_password.setVisibility(View.VISIBLE);
        }

        btnLoginDemo.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isDemo() ? View.VISIBLE : View.GONE);

        llBack.setOnClickListener(view -> finish());

        // On a country change, finds the matching configured country by name code and applies its
        // length limit, which also clears the typed number.
        country_code.setOnCountryChangeListener(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("iso_code", "" + country_code.getSelectedCountryCodeWithPlus());
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                if (country_code.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                    setCountryCodeWithValidation(i);
                }
            }
        });

        // Sends nothing when the field is empty. For dial code "+91" and number "9876543210",
        // user_name is "+919876543210". The reply is handled under the "OTP" tag in
        // onFetchComplete.
        findViewById(R.id.btnLoginWithOtp).setOnClickListener(view -> {
            if (!edt_phone_login.getText().toString().equals("")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("for", "PHONE");
                params.put("user_name", country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString());
                try {
                    api_manager._post_with_secreteonly("OTP", "https://demo.example/public/api/user/otp", params, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        // Logs in with the device's ANDROID_ID and player id alone; the reply goes through the
        // same token-then-details path as a password login.
        btnLoginDemo.setOnClickListener(view -> {

            HashMap<String, String> params = new HashMap<>();
            params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("player_id", "" + PLAYER_ID);
            try {
                api_manager._post_with_secreteonly("DEMO_LOGIN", "https://demo.example/public/api/user/demo-onboard", params, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
            }

        });

        login_btn.setOnClickListener(v -> {
            // validation returns true when a field is missing, so the request is sent only when it
            // returns false.
            if (!validation()) {
                HashMap<String, String> params = new HashMap<>();
                // In email mode the same field holds an email, sent unprefixed under the "phone"
                // key. In phone mode the dial code is prepended, e.g. "+91" + "9876543210".
                if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
                    params.put("phone", "" + edt_phone_login.getText().toString());
                } else {
                    params.put("phone", country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString());
                }

                params.put("password", "" + edt_pass_login.getText().toString());
                params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                params.put("package_name", "com.example.user");
                params.put("player_id", "" + PLAYER_ID);
                params.put("apk_version", "2.7");
                params.put("device", "1");
                params.put("operating_system", "" + Build.VERSION.SDK_INT);
                params.put("manufacture", "" + Build.MANUFACTURER);
                params.put("model", "" + android.os.Build.MODEL);

                try {
                    api_manager._post_with_secreteonly("LOGIN", "https://demo.example/public/api/user/on-board", params, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                }
            }
        });
        // Finishes this screen so Back from sign-up does not return here.
        signup_btn.setOnClickListener(v -> {
            Intent i = new Intent(this, SignUpScreenActivity.class);
            startActivity(i);
            finish();
        });
        forgot_password.setOnClickListener(view -> {

            startActivity(new Intent(this, NewForgotPassoword.class));

        });
    }


    /**
     * Returns true on failure: when the identifier field or the password field is empty it shows a
     * toast. In email mode and in phone mode alike, edt_phone_login is the field checked, since
     * one field serves both.
     */
    boolean validation() {
        if (edt_phone_login.getText().toString().equals("") && sessionManager.getAppConfig().getData().getLogin().isPhone()) {
            Toast.makeText(this, "" + getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        } else if (edt_phone_login.getText().toString().equals("") && sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            Toast.makeText(this, "" + getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        } else if (edt_pass_login.getText().toString().equals("")) {
            Toast.makeText(this, "" + getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Index i must be a valid position in the config's country list; the size check only guards an
     * empty list. For a country whose getMaxNumPhone is 9, MAX_PHONE_LENGTH becomes 9.
     */
    private void setCountryCodeWithValidation(int i) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(i).getMaxNumPhone());
            // The field is cleared because a number typed for the previous country could exceed
            // the new length limit.
            edt_phone_login.setText("");
            setLoginMethodViaConfig();
        }
    }

    /**
     * Reshapes the identifier field for the configured login type. Email mode hides the picker,
     * switches to email input and adds a 50-pixel left margin in its place. Phone mode shows the
     * picker, allows numeric input only, and sets AppUtils.filter together with a length filter
     * built from the current MAX_PHONE_LENGTH. Called again after each country change so a new
     * limit takes effect.
     */
    protected void setLoginMethodViaConfig() {
        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            country_code.setVisibility(View.GONE);
            edt_phone_login.setHint(getResources().getString(R.string.enter_email));
            edt_phone_login.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) edt_phone_login.getLayoutParams();
            linearParams.setMargins(50, 0, 0, 0);
            edt_phone_login.setLayoutParams(linearParams);

        } else {
            country_code.setVisibility(View.VISIBLE);
            edt_phone_login.setHint(getResources().getString(R.string.enter_phone));
            edt_phone_login.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filter = new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)};
            edt_phone_login.setFilters(filter);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
                    DrarovelLog.logI(TAG, "Some Permissions are missing");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any state other than STARTED dismisses the progress dialog, so a finished call and a failed
     * call both close it.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
        if (state == ApiManagerNew.STARTED) {
            progressDialog.show();

        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object object, String methodName) {
        try {

            // Cases match the tag strings passed to the _post calls; any other tag is ignored.
            switch (methodName) {
                case "LOGIN":
                    getUserDetailFromToken("" + object, "login");
                    break;

                case "DEMO_LOGIN":
                    getUserDetailFromToken("" + object, "demo_login");
                    break;

                case "USER_DETAILS":
                    // Parses the details reply and records it: country id, logged-in flag and the
                    // full login session. It then opens the home screen and closes this screen and
                    // the intro screen.
                    ModelUserDetails userdetailsmodel = SingletonGson.getInstance().fromJson("" + object, ModelUserDetails.class);
                    sessionManager.setcountryid(Integer.parseInt(userdetailsmodel.getData().getCountry_id()));
                    sessionManager.makUserLoggedIn();
                    sessionManager
                            .createLoginSession("" + userdetailsmodel.getData().getId(), userdetailsmodel.getData().getFirst_name(), userdetailsmodel.getData().getLast_name(), userdetailsmodel.getData().getEmail(), userdetailsmodel.getData().getPassword(), userdetailsmodel.getData().getUserPhone(), "" + userdetailsmodel.getData().getPhone_code(), "" + userdetailsmodel.getData().getUserProfileImage(), "" + userdetailsmodel.getData().getUser_gender(), userdetailsmodel.getData().getSmoker_type() + "", "" + userdetailsmodel.getData().getAllow_other_smoker(), "" + userdetailsmodel.getData().getUserSignupType(), "", userdetailsmodel.getData().getIsoCode());
                    try {
                        sessionManager.setcountryid(Integer.parseInt(userdetailsmodel.getData().getCountry_id()));
                    } catch (Exception e) {

                    }
                    // The home screen starts with the clear-task and clear-top flags, and this
                    // screen is finished after it.
                    startActivity(new Intent(this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                    IntroActivity.activity.finish();
                    break;

                case "OTP":
                    // An empty phoneNumber means the request came from the OTP login button. The
                    // OTP from the reply and the full number with dial code go to
                    // VerifyOtpForLogin.
                    if (phoneNumber.equals("")) {
                        try {
                            ModelOTPVerifier otpmodel = SingletonGson.getInstance().fromJson("" + object, ModelOTPVerifier.class);
                            startActivity(new Intent(this, VerifyOtpForLogin.class).putExtra("otp", otpmodel.getData().getOtp()).putExtra("Phone", country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString()));
                        } catch (
                                Exception e) {
                            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                        }
                    } else {
                        ModelOTPVerifier otpmodel = SingletonGson.getInstance().fromJson("" + object, ModelOTPVerifier.class);
                        // Only a result of "1" opens the password update screen, in PHONE mode
                        // with phoneNumber.
                        if (otpmodel.getResult().equalsIgnoreCase("1")) {
                            startActivity(new Intent(this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("PHONE", phoneNumber));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());

        }
    }


    /**
     * Second step of login: the token from the LOGIN or DEMO_LOGIN reply is saved to the session
     * before the USER_DETAILS request, and sessionManager is handed to that call. The request uses
     * _post rather than _post_with_secreteonly, and it repeats the device fields sent with the
     * login.
     */
    private void getUserDetailFromToken(String object, String from) {
        ModelSignupLogin model = SingletonGson.getInstance().fromJson("" + object, ModelSignupLogin.class);
        sessionManager.setAccessToken("" + model.getData().getAccess_token());

        HashMap<String, String> params = new HashMap<>();
        params.put("player_id", "" + PLAYER_ID);
        params.put("apk_version", "2.7");
        params.put("device", "1");
        params.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
        params.put("manufacture", "" + Build.MANUFACTURER);
        params.put("model", "" + android.os.Build.MODEL);
        params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("package_name", "com.example.user");

        try {
            api_manager._post("USER_DETAILS", "https://demo.example/public/api/user/UserDetail", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the home screen with the clear-task and clear-top flags; callers finish this screen
     * afterwards.
     */
    private void switchToNextScreen() {
        Intent intent = new Intent(this, MultiHomeScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Status "2" goes straight home as logged in. Any other status shows the document screen when
     * the config requires user documents; in that case the user is not marked logged in and this
     * screen stays open.
     */
    private void checkNextScreenAfterLogin(String status) {

        if (status.equalsIgnoreCase("2")) {
            sessionManager.makUserLoggedIn();
            switchToNextScreen();
            finish();
        } else {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                startActivity(new Intent(this, DocumentActivity.class));
            } else {
                sessionManager.makUserLoggedIn();
                switchToNextScreen();
                finish();
                finish();
            }
        }
    }

    /**
     * Called when the server reports a zero result; its message is shown as a toast.
     */
    @Override
    public void onFetchResultZero(String result, String methodName) {

        Log.d("**APINAME==", methodName + "---" + result);

        Toast.makeText(this, "" + result, Toast.LENGTH_SHORT).show();


    }

    /**
     * Connects a GoogleApiClient with the credentials API and launches the phone-number hint
     * picker under RESOLVE_HINT. onDestroy disconnects the client.
     */
    private void getPhone() {


        apiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        apiClient.connect();

        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();


        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                apiClient, hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(),
                    RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // apiClient is set only when getPhone ran, so it can be null here.
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The credential id holds the chosen number with its dial code, e.g. "+919876543210".
        // setFullNumber selects the matching country, and removing "+91" leaves "9876543210" for
        // the field.
        if (requestCode == RESOLVE_HINT && resultCode == Activity.RESULT_OK) {
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

            if (credential != null) {
                mobNumber = credential.getId();
                country_code.setFullNumber(mobNumber);
                String res = mobNumber.replace(country_code.getSelectedCountryCodeWithPlus(), "");
                edt_phone_login.setText(res);
            } else {
                Toast.makeText(this, "err", Toast.LENGTH_SHORT).show();
            }

        }

        // Request code 2 returns a MESSAGE extra holding JSON whose "result" field is read;
        // malformed JSON is only logged.
        if (requestCode == 2) {
            try {
                String otp_result = new JSONObject(data.getStringExtra("MESSAGE")).getString("result");
                if (otp_result.equals("1")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
