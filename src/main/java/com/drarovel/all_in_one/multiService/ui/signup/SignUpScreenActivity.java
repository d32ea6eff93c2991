/*
 * Runs the user signup screen. It fills the phone field from a device hint, limits the country
 * picker to the configured countries, shows the gender, smoker and photo sections only when the
 * session's app config enables them, checks the form and then registers the user. When no OTP is
 * configured, the form goes straight to the register endpoint; the access token from the reply is
 * then used to fetch user details, which build the login session before the documents or home
 * screen opens. When phone or email OTP is on, the code comes either from Firebase phone auth or
 * from the server's OTP endpoint, and the collected request maps are handed to OtpScreenActivity.
 * Replies arrive through the APIFETCHER callbacks and are routed by tag string, while the fields
 * data, images, CODE and verificationId carry state from one step to the next.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.AppUitls;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives ApiManagerNew's running-state and result callbacks. Each request carries a tag string,
 * and onFetchComplete uses that tag to route the reply.
 */
public class SignUpScreenActivity extends AppCompatActivity implements ApiManagerNew.APIFETCHER {


    LinearLayout back;
    EditText your_first_name_edit, your_last_name_edit, edt_enter_phone, email_edttt;
    EditText edt_pass_signup;
    Button llRegister;
    EditText edt_referral_code;
   /**
    * Static reference assigned in initialization. It keeps pointing at the most recently created
    * instance until another one overwrites it.
    */
   public static Activity activity;
    CardView driver_image;
    ImageView ivDriverImage;
    RadioGroup radioGroup;
    LinearLayout llShowGenderLayout;
    RadioGroup smokerRadioGroup;
    LinearLayout llShowSmokerLayout;
    /**
     * Seeded from the first configured country in setConfiguration. It is replaced whenever
     * setCountryCodeWithValidation applies the SIM's country or a picked country, and it is sent
     * as country_id in the register request.
     */
    int country_id;
    SessionManager sessionmanager;
    ProgressDialog loading_dialouge;
    ApiManagerNew apimanager;
    /**
     * Register request built on a valid submit. It is a field because openOtpSubmitScreen later
     * passes it to the OTP screen, so it is always filled before either OTP flow starts.
     */
    HashMap<String, String> data;
    String appVersionName;
    String mobNumber;
    /**
     * Files for a multipart register, keyed by form field name. It is rebuilt on every valid
     * submit and passed to the OTP screen together with data.
     */
    HashMap<String, File> images;
    String countryIso;
    CountryCodePicker country_code;
    LinearLayout llLogin;
    private FirebaseAuth mAuth;
    private String verificationId;
    // 1 for phone, 2 for email
    int VERIFIER_MODE = 0;
    // for verification of phone or email
    String verifiyData = "";
    // to set value from one signal player id
    private String PLAYER_ID = "";
    private static final int CAMERS_PICKER = 122;
    private static final int RC_CAMERA_PERM = 123;
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;
    /**
     * Set from the position of the checked gender button: the first gives 1 and the second gives
     * 2, and any other position keeps the previous value. It is sent as user_gender only when the
     * config enables gender.
     */
    int radioSelectedValue = 1;
    /**
     * Works the same way for the smoker group and is sent as smoker_type only when the config
     * enables the smoker section.
     */
    int radioSmokerSelectedValue = 1;
    private Bitmap thumbnail;
    private Uri imageUri;
    Uri selectedImage;
    String imagePath = "";
    /**
     * Empty until a photo has been picked or taken. The submit handler reads empty as "no photo"
     * when a user image is required, and the register upload uses this compressed copy.
     */
    String imagePathCompressed = "";
    private ContentValues values;
    Bitmap bitmap1;
    /**
     * Both limits are static, and MAX_PHONE_LENGTH can change: setCountryCodeWithValidation
     * overwrites it per country, and the static isValidPhoneNumber always reads the latest value.
     */
    private static int MIN_PHONE_LENGTH = 6;
    private static int MAX_PHONE_LENGTH = 10;
    private static final int RESOLVE_HINT = 1011;


    /**
     * Null until a server OTP reply has been parsed. openOtpSubmitScreen reads null as the
     * Firebase path.
     */
    ModelOTPVerifier modelOTPVerifier;
    private static final int KEY_REGISTER = 110;
    private static final int KEY_EMAIL = 111;
    /**
     * OTP handed to the OTP screen. It holds the server's OTP after an OTP reply, the SMS code
     * after a successful Firebase sign-in, or an empty string when Firebase has only sent the
     * code.
     */
    String CODE = "";
private final String TAG = SignUpScreenActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the binder can find the layout's views,
        // and it must come before initialization, which uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinup_screen);
        ButterKnife.bind(this);
        initialization();
    }


    /**
     * Order matters here. country_code is looked up before setCountryCodes uses it, and
     * apimanager, the dialog and sessionmanager are created before setConfiguration and the later
     * steps read the config. The listeners are attached last.
     */
    private void initialization() {
        getOneSignalPlayerId();
        // Any failure while launching the phone hint picker is swallowed, so the rest of the
        // screen still loads.
        try {
            getPhone();
        }catch (Exception e){

        }
        country_code =  findViewById(R.id.country_code);
        country_code.showNameCode(false);
        activity = this;
        apimanager = new ApiManagerNew(SignUpScreenActivity.this, this);
        loading_dialouge = new ProgressDialog(SignUpScreenActivity.this);
        sessionmanager = new SessionManager(SignUpScreenActivity.this);
        loading_dialouge.setTitle(getResources().getString(R.string.loading) + "");
        TelephonyManager tm = (TelephonyManager) SignUpScreenActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's ISO country is upper-cased so it can be compared with the configured country
        // codes and passed to the picker as a name code.
        countryIso = tm.getSimCountryIso().toUpperCase();
        setConfiguration();
        // When email is not required, the hint marks the field as optional. The email checks in
        // callRegisterApi use the same flag.
        if (sessionmanager.getAppConfig().getData().getRegister().isEmail()) {
            email_edttt.setHint(getResources().getString(R.string.johndoe_gmail_com));

        } else {
            email_edttt.setHint(getResources().getString(R.string.johndoe_gmail_com) + "(Optional)");

        }
        // FirebaseAuth is obtained only when the config asks for Firebase OTP.
        // signInWithCredential relies on mAuth and is reached only through that Firebase path.
        if (sessionmanager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
            mAuth = FirebaseAuth.getInstance();
        }
        setCountryCodes();
        getAppVersionCode();
        callListeners();
    }

    /**
     * Limits the picker to the configured countries and preselects the SIM's country. It also
     * keeps the phone length limit and country_id in step with whichever country is chosen. For
     * example, configured codes IN and US give the master list "IN,US,", and a SIM ISO of US then
     * applies the US entry's maximum length.
     */
    private void setCountryCodes() {
        String[] country_codes = new String[sessionmanager.getAppConfig().getData().getCountries().size()];
        String country_code_string = "";
        for (int i = 0; i < sessionmanager.getAppConfig().getData().getCountries().size(); i++) {
            String country_code = sessionmanager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            country_code_string = country_code_string + country_code + ",";
            country_codes[i] = country_code;
        }
        // The picker takes one comma-separated string, including the trailing comma left by the
        // loop.
        country_code.setCustomMasterCountries(country_code_string);
        country_code.setCountryForNameCode(countryIso + "");
        Log.e("@@@@@", "" + countryIso);
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Compares the picked name code with every configured country, ignoring case. Each
                // match applies that country's id and phone length.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code.getSelectedCountryNameCode().equalsIgnoreCase(sessionmanager.getAppConfig().getData().getCountries().get(i).getCountry_code() + "")) {
                        setCountryCodeWithValidation(i);
                    }
                }
            }
        });
        // setCountryForNameCode above ran before the listener was attached, so the SIM's country
        // is applied explicitly here. This step also clears the phone field through
        // setCountryCodeWithValidation.
        for (int i = 0; i < sessionmanager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionmanager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                Log.e("###", sessionmanager.getAppConfig().getData().getCountries().get(i) + "");
                Log.e("@@@@@", countryIso + "    " + sessionmanager.getAppConfig().getData().getCountries().get(i).getCountry_code() + sessionmanager.getAppConfig().getData().getCountries().get(i).getId());
                setCountryCodeWithValidation(i);
            }
        }

    }

    /**
     * Attaches every click and checked-change handler. The final callRegisterApi call only
     * installs the register button's handler; it does not send a request by itself.
     */
    private void callListeners() {
        llLogin.setOnClickListener(view -> {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
        });
        // The value depends on the checked button's position among the group's children, not on
        // its id.
        smokerRadioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            View radioButton = smokerRadioGroup.findViewById(i);
            int index = smokerRadioGroup.indexOfChild(radioButton);

            switch (index) {
                case 0: // first button
                    radioSmokerSelectedValue = 1;
                    break;
                case 1: // secondbutton
                    radioSmokerSelectedValue = 2;
                    break;
            }
        });
        radioGroup.setOnCheckedChangeListener((radioGroup12, i) -> {

            View radioButton = radioGroup.findViewById(i);
            int index = radioGroup.indexOfChild(radioButton);

            switch (index) {
                case 0: // first button
                    radioSelectedValue = 1;

                    break;
                case 1: // secondbutton
                    radioSelectedValue = 2;

                    break;
            }
        });


        // Offers Camera or Gallery. Position 0 goes through cameraTask and its permission check.
        // Position 1 opens a content chooser whose result comes back to onActivityResult with
        // request code 101.
        ivDriverImage.setOnClickListener(view -> {

            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(SignUpScreenActivity.this);
            alertDialog.setTitle(R.string.upload_photo_1);


            final ArrayAdapter<String> ad
                    = new ArrayAdapter<String>(
                    SignUpScreenActivity.this,
                    android.R.layout.select_dialog_singlechoice);
            ad.add("Camera");
            ad.add("Gallery");

            alertDialog.setNegativeButton(
                    "cancel",
                    (dialog, which) -> dialog.dismiss());

            alertDialog.setAdapter(
                    ad, (dialog, which) -> {

                        switch (which) {
                            case 0:
                                try {
                                    // cameraTask declares Exception. Any failure here is dropped
                                    // and the dialog simply closes.
                                    cameraTask();
                                } catch (Exception e) {
                                }
                                break;

                            case 1:
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                // Request code 101 is the literal that onActivityResult matches
                                // for the gallery result.
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);

                                break;

                            default:
                                break;
                        }
                    });

            alertDialog.show();

        });
        back.setOnClickListener(view -> finilalizeActivity());
        callRegisterApi();

    }

    /**
     * Shows or hides the gender and smoker sections according to the register config. It seeds
     * country_id and the session's country id from the first configured country, so the config
     * must list at least one country or get(0) throws.
     */
    private void setConfiguration() {
        llShowGenderLayout.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isGender() ? View.VISIBLE : View.GONE);
        country_id = sessionmanager.getAppConfig().getData().getCountries().get(0).getId();
        sessionmanager.setcountryid(country_id);

        if (sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
            llShowSmokerLayout.setVisibility(View.VISIBLE);
        } else {
            llShowSmokerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Asks Play services' credential hint picker for the device's phone number. The choice returns
     * to onActivityResult under RESOLVE_HINT, where it fills the country picker and the phone
     * field.
     */
    private void getPhone() {
        final GoogleApiClient googleApiClient =
                new GoogleApiClient.Builder(this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
        googleApiClient.connect();
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                googleApiClient, hintRequest);

        try {
            startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT, null,0,0,0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        googleApiClient.disconnect();
    }

    /**
     * PLAYER_ID is filled later by the callback. A register submitted before the callback fires
     * sends the initial empty string as player_id.
     */
    private void getOneSignalPlayerId() {
        try {
            OneSignal.idsAvailable((userId, registrationId) -> {
                PLAYER_ID = userId;
            });
        } catch (Exception e) {

        }
    }


    /**
     * Starts Firebase phone verification with a 60-second timeout, with callbacks delivered on the
     * main thread. The number must already carry the plus-prefixed country code. The dialog shown
     * here stays up until one of mCallBack's methods dismisses it.
     */
    private void sendVerificationCode(String number) {
        loading_dialouge.show();

        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                number, 60,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mCallBack
        );
    }

    /**
     * There are two routes to the OTP screen. onCodeSent opens it at once with the verification id
     * and an empty code for manual entry. onVerificationCompleted signs in with the SMS code when
     * one is present, and a successful sign-in opens the screen again carrying that code.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            loading_dialouge.dismiss();
            verificationId = s;
            // Cleared so the OTP screen does not receive a code left over from an earlier attempt.
            CODE = "";
            openOtpSubmitScreen();
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

            loading_dialouge.dismiss();
            String code = phoneAuthCredential.getSmsCode();
            // Verification can complete without an SMS code. In that case nothing further happens
            // here, and the dialog has already been dismissed.
            if (code != null) {
                verifyCode(code);
            }
        }


        @Override
        public void onVerificationFailed(FirebaseException e) {
            loading_dialouge.dismiss();
            Toast.makeText(SignUpScreenActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Pairs the entered or detected code with the verificationId stored by onCodeSent to build the
     * credential.
     */
    private void verifyCode(String code) {
        loading_dialouge.show();
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                loading_dialouge.dismiss();
                // The code is taken from the credential that succeeded, so the OTP screen opened
                // next receives a code Firebase has already accepted.
                CODE = credential.getSmsCode();
                // The OTP screen opened when the code was sent gives way to one that carries it
                if (OtpScreenActivity.activity != null) {
                    OtpScreenActivity.activity.finish();
                }
                openOtpSubmitScreen();
            } else {
                loading_dialouge.dismiss();
                // The failure's own message is shown, and the user stays on this screen.
                Toast.makeText(SignUpScreenActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            }
        });


    }

    private void callCountryListApi() {
        HashMap<String, String> data = new HashMap<>();
        data.put("iso_code", "+91");
        try {
            apimanager._post_with_secreteonly("COUNTRY_LIST", "https://api.example/public/api/country-list", data, sessionmanager);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and stops the
     * submit. The email checks apply only when email is required. The phone checks are skipped
     * when phone OTP is on, which leaves checkOtpApiEmailOrPhone to check the length. When every
     * check passes, the handler builds data and images and then either posts the register directly
     * or starts an OTP flow.
     */
    private void callRegisterApi() {
        llRegister.setOnClickListener(view -> {

            // With a required photo, an empty compressed path means no photo has been picked or
            // taken yet.
            if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable() && imagePathCompressed.equals("")) {
                Toast.makeText(this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
            } else {
                if (your_first_name_edit.getText().toString().equals("")) {
                    Toast.makeText(SignUpScreenActivity.this, R.string.first_name_signup, Toast.LENGTH_SHORT).show();
                } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email_edttt.getText().toString().trim()).matches() && sessionmanager.getAppConfig().getData().getRegister().isEmail()) {
                    Toast.makeText(this, R.string.correct_email, Toast.LENGTH_SHORT).show();
                } else if (email_edttt.getText().toString().isEmpty() && sessionmanager.getAppConfig().getData().getRegister().isEmail()) {
                    Toast.makeText(this, R.string.empty_email, Toast.LENGTH_SHORT).show();
                } else if ((edt_enter_phone.getText().toString().isEmpty() && sessionmanager.getAppConfig().getData().getRegister().isPhone() && !sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp())) {
                    Toast.makeText(this, R.string.empty_phone, Toast.LENGTH_SHORT).show();
                } else if (!isValidPhoneNumber(edt_enter_phone.getText().toString()) && !sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    Toast.makeText(this, getResources().getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
                } else if (edt_pass_signup.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.enter_password, Toast.LENGTH_SHORT).show();
                } else if (edt_pass_signup.getText().toString().length() < 6) {
                    Toast.makeText(this, getResources().getString(R.string.correct_password), Toast.LENGTH_SHORT).show();
                } else {
                    data = new HashMap<>();
                    images = new HashMap<>();
                    data.put("first_name", "" + your_first_name_edit.getText().toString());
                    data.put("last_name", "" + your_last_name_edit.getText().toString());
                    data.put("password", "" + edt_pass_signup.getText().toString());
                    // The phone is stored with the picker's plus-prefixed code: code +44 and input
                    // 7700900123 give +447700900123.
                    data.put("phone", country_code.getSelectedCountryCodeWithPlus() + edt_enter_phone.getText().toString());
                    data.put("player_id", "" + PLAYER_ID);
                    data.put("email", email_edttt.getText().toString());
                    data.put("country_id", String.valueOf(country_id));
                    if (sessionmanager.getAppConfig().getData().getRegister().isGender()) {
                        data.put("user_gender", String.valueOf(radioSelectedValue));
                    }
                    if (sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
                        data.put("smoker_type", String.valueOf(radioSmokerSelectedValue));
                        data.put("allow_other_smoker", getPrefrenceSmoker());
                    }

                    data.put("referral_code", "" + edt_referral_code.getText().toString());
                    // Uses the platform's ANDROID_ID for the device.
                    data.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    data.put("package_name", "com.example.user");
                    data.put("apk_version", "2.7");
                    data.put("device", "1");
                    data.put("operating_system", "" + Build.VERSION.SDK_INT);
                    data.put("manufacture", "" + Build.MANUFACTURER);
                    data.put("model", "" + Build.MODEL);
                    // The image map gets an entry only when photos are enabled, and the file
                    // points at the compressed copy.
                    if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                        images.put("profile_image", new File(imagePathCompressed));
                    }
                    // With neither OTP mode on, the register is posted directly, as a multipart
                    // upload when a photo is included. Otherwise the Firebase flag chooses between
                    // Firebase phone verification and the server's OTP endpoint.
                    if (!sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp() && !sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp()) {
                        if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                            try {
                                apimanager._post_image_with_secreteonly("REGISTER", "https://api.example/public/api/user/normal-reg", data, images);
                            } catch (Exception e) {
                                DrarovelLog.logE("Exception Caught while calling API " + e.getMessage(), "");
                            }
                        } else {
                            try {
                                apimanager._post_with_secreteonly("REGISTER", "https://api.example/public/api/user/normal-reg", data, sessionmanager);
                            } catch (Exception e) {
                                DrarovelLog.logE("Exception Caught while calling API " + e.getMessage(), "");
                            }
                        }
                    } else {
                        if (sessionmanager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                            sendVerificationCode(country_code.getSelectedCountryCodeWithPlus() + edt_enter_phone.getText().toString());

                        } else {
                            checkOtpApiEmailOrPhone();
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the checkbox by id on each call: checked gives "1" and unchecked gives "0".
     */
    protected String getPrefrenceSmoker() {
        CheckBox checkBox = findViewById(R.id.smoker_ckbx);
        if (checkBox.isChecked()) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Email OTP takes priority when both OTP flags are set. Either request is tagged OTP, so its
     * reply reaches openOtpSubmitScreen through onFetchComplete.
     */
    private void checkOtpApiEmailOrPhone() {
        if (sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            if (email_edttt.getText().toString().equals("")) {
                Toast.makeText(this, R.string.enter_email, Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "1");
                hashMap.put("for", "EMAIL");
                hashMap.put("user_name", email_edttt.getText().toString());
                try {
                    apimanager._post_with_secreteonly("OTP", "https://api.example/public/api/user/otp", hashMap, sessionmanager);
                } catch (Exception e) {
                    DrarovelLog.logE("SignUpScreenActivity", "Exception caught while calling API " + e.getMessage());
                }

            }

        } else if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {

            // Checks only the minimum length, on the digits typed without the country code: 5
            // digits are rejected and 6 pass.
            if (edt_enter_phone.getText().length() < MIN_PHONE_LENGTH) {
                Toast.makeText(this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "1");
                hashMap.put("for", "PHONE");
                hashMap.put("user_name", country_code.getSelectedCountryCodeWithPlus() + edt_enter_phone.getText().toString());
                try {
                    apimanager._post_with_secreteonly("OTP", "https://api.example/public/api/user/otp", hashMap, sessionmanager);
                } catch (Exception e) {
                    DrarovelLog.logE("SignUpScreenActivity", "Exception caught while calling API " + e.getMessage());
                }

            }
        }

    }



    /**
     * The length must lie between MIN_PHONE_LENGTH and the current MAX_PHONE_LENGTH, both
     * inclusive, and then the platform's PHONE pattern must match. With the default limits of 6
     * and 10, "12345" fails on length, while "9876543210" goes on to the pattern check.
     */
    public final static boolean isValidPhoneNumber(CharSequence target) {
        if (target == null || target.length() < MIN_PHONE_LENGTH || target.length() > MAX_PHONE_LENGTH) {
            return false;
        } else {
            return android.util.Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * Applies one configured country. The maximum length comes from its maxNumPhone, turned into a
     * string and parsed, so a non-numeric value throws NumberFormatException. The phone field is
     * cleared, and setFilters replaces the whole filter list, so AppUtils.filter is added again
     * alongside the new length limit.
     */
    private void setCountryCodeWithValidation(int position) {
        MAX_PHONE_LENGTH = Integer.parseInt(sessionmanager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone() + "");
        edt_enter_phone.setText("");
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
        country_id = sessionmanager.getAppConfig().getData().getCountries().get(position).getId();
        Log.e("@@@@@@", country_id + "");
    }

    /**
     * Hides the keyboard before finishing. When the session is logged in, it also finishes the
     * static IntroActivity and NewLoginActivity instances; any exception there is caught, so this
     * activity still finishes.
     */
    private void finilalizeActivity() {
        View view1 = SignUpScreenActivity.this.getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) SignUpScreenActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
        try {
            if (sessionmanager.isLoggedIn()) {
                IntroActivity.activity.finish();
                NewLoginActivity.activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Reads the installed package's versionName into appVersionName.
     */
    private void getAppVersionCode() {

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersionName = info.versionName;
    }

    /**
     * Any state other than STARTED counts as finished, and the dialog is hidden if it is showing.
     */
    @Override
    public void onAPIRunningState(int state, String tag) {
        if (state == ApiManagerNew.STARTED) {
            loading_dialouge.show();
        } else {
            if (loading_dialouge.isShowing()) {
                loading_dialouge.dismiss();

            }
        }
    }

    /**
     * Routes each reply by the tag it was sent with. REGISTER leads to USER_DETAILS, and
     * USER_DETAILS creates the session and leaves the screen. Any exception outside the OTP case's
     * own catch, such as a parse failure, ends in a toast of its message.
     */
    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            switch (tag) {
                case "OTP":
                    try {
                        // A parse failure in an OTP reply is only logged, so the OTP screen does
                        // not open.
                        modelOTPVerifier = SingletonGson.getInstance().fromJson(response + "", ModelOTPVerifier.class);
                        Toast.makeText(this, modelOTPVerifier.getMessage() + "", Toast.LENGTH_SHORT).show();
                        CODE = modelOTPVerifier.getData().getOtp();
                        openOtpSubmitScreen();
                    } catch (Exception e) {
                        try {
                            DrarovelLog.logE("SignUpScreenActivity", "Exception caught while parsing " + e.getMessage());

                        } catch (Exception e1) {

                        }
                    }
                    break;
                case "REGISTER":
                    ModelSignupLogin signup = SingletonGson.getInstance().fromJson(response + "", ModelSignupLogin.class);
                    // Stored before the USER_DETAILS request below, which is given the same
                    // session manager.
                    sessionmanager.setAccessToken(signup.getData().getAccess_token() + "");
                    Toast.makeText(this, signup.getMessage() + "", Toast.LENGTH_SHORT).show();
                    HashMap<String, String> data = new HashMap<>();
                    data.put("player_id", PLAYER_ID + "");
                    data.put("apk_version", "2.7");
                    data.put("device", "1");
                    data.put("operating_system", Build.VERSION.SDK_INT + "");
                    data.put("manufacture", Build.MANUFACTURER + "");
                    data.put("model", Build.MODEL + "");
                    data.put("unique_no", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "");
                    data.put("package_name", "com.example.user");
                    // Sent with _post, unlike the earlier requests, once the access token is
                    // stored. Its reply returns under USER_DETAILS.
                    apimanager._post("USER_DETAILS", "https://api.example/public/api/user/UserDetail", data, sessionmanager);
                    break;
                case "USER_DETAILS":
                    ModelUserDetails details = SingletonGson.getInstance().fromJson(response + "", ModelUserDetails.class);
                    // The login session is built from the server's copy of the user, not from the
                    // form fields.
                    sessionmanager.createLoginSession(details.getData().getId() + "", details.getData().getFirst_name(),
                            details.getData().getLast_name(),
                            details.getData().getEmail(),
                            details.getData().getPassword(),
                            details.getData().getUserPhone(), details.getData().getPhone_code() + "",
                            details.getData().getUserProfileImage() + "",
                            details.getData().getUser_gender() + "",
                            String.valueOf(details.getData().getSmoker_type()),
                            String.valueOf(details.getData().getAllow_other_smoker()),
                            details.getData().getUserSignupType() + "", "",
                            details.getData().getIsoCode());
                    // When user documents are required, the user goes to DocumentActivity without
                    // being marked logged in. Otherwise the user is marked logged in, the home
                    // screen opens, and this screen and the intro screen are finished.
                    if (sessionmanager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(SignUpScreenActivity.this, DocumentActivity.class));
                    } else {
                        sessionmanager.makUserLoggedIn();
                        try {
                            startActivity(new Intent(SignUpScreenActivity.this, MultiHomeScreenActivity.class));
                            SignUpScreenActivity.this.finish();
                            IntroActivity.activity.finish();
                        } catch (Exception e) {
                            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs in both branches. A non-numeric country id throws here, which the outer
                    // catch turns into a toast, and finilalizeActivity is then skipped.
                    sessionmanager.setcountryid(Integer.parseInt(details.getData().getCountry_id()));
                    finilalizeActivity();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses what is being verified: with phone OTP on, mode 1 and the full plus-prefixed number;
     * otherwise mode 2 and the email. In each pair of branches the photo flag does not change
     * which extras are sent.
     */
    private void openOtpSubmitScreen() {
        if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            VERIFIER_MODE = 1;
            verifiyData = country_code.getSelectedCountryCodeWithPlus() + edt_enter_phone.getText().toString();
        } else {
            verifiyData = email_edttt.getText().toString();
            VERIFIER_MODE = 2;
        }
        // modelOTPVerifier is null on the Firebase path, which passes the verification id with
        // AUTOFILL false. With a server reply, auto-fill decides whether the verification id is
        // included, and AUTOFILL copies that flag.
        if (modelOTPVerifier == null || modelOTPVerifier.getData().isAuto_fill()) {
            if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                startActivity(new Intent(SignUpScreenActivity.this, OtpScreenActivity.class).putExtra("REGISTER_REQUEST", data)
                        .putExtra("CODE", CODE)
                        .putExtra("VERIFIER_MODDE", VERIFIER_MODE)
                        .putExtra("VERIFY_DATA", verifiyData)
                        .putExtra("VERIFIER_TYPE", "1")
                        .putExtra("VERIFICATION_ID", verificationId)
                        .putExtra("AUTOFILL", modelOTPVerifier != null && modelOTPVerifier.getData().isAuto_fill())
                        .putExtra("IMAGE_REQUEST", images));
            } else {
                startActivity(new Intent(SignUpScreenActivity.this, OtpScreenActivity.class).putExtra("REGISTER_REQUEST", data).putExtra("CODE", CODE)
                        .putExtra("AUTOFILL", modelOTPVerifier != null && modelOTPVerifier.getData().isAuto_fill())
                        .putExtra("VERIFIER_MODDE", VERIFIER_MODE)
                        .putExtra("VERIFY_DATA", verifiyData)
                        .putExtra("VERIFIER_TYPE", "1")
                        .putExtra("VERIFICATION_ID", verificationId)
                        .putExtra("IMAGE_REQUEST", images));
            }
        } else {
            if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                startActivity(new Intent(SignUpScreenActivity.this, OtpScreenActivity.class).putExtra("REGISTER_REQUEST", data)
                        .putExtra("VERIFIER_MODDE", VERIFIER_MODE)
                        .putExtra("VERIFY_DATA", verifiyData)
                        .putExtra("CODE", CODE)
                        .putExtra("VERIFIER_TYPE", "1")
                        .putExtra("AUTOFILL", modelOTPVerifier.getData().isAuto_fill())
                        .putExtra("IMAGE_REQUEST", images));
            } else {
                startActivity(new Intent(SignUpScreenActivity.this, OtpScreenActivity.class).putExtra("REGISTER_REQUEST", data).putExtra("CODE", CODE)
                        .putExtra("VERIFIER_MODDE", VERIFIER_MODE)
                        .putExtra("VERIFY_DATA", verifiyData)
                        .putExtra("VERIFIER_TYPE", "1")
                        .putExtra("AUTOFILL", modelOTPVerifier.getData().isAuto_fill())
                        .putExtra("IMAGE_REQUEST", images));
            }
        }

    }

    /**
     * Any empty or failed result resets the picker to dialing code 91 and shows the server's
     * message.
     */
    @Override
    public void onFetchResultZero(String errorMessage, String tag) {
        country_code.setCountryForPhoneCode(91);
        Toast.makeText(SignUpScreenActivity.this, "" + errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Handles three results: the gallery pick (101), the camera capture and the phone-number hint.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                try {
                    // Gallery case. The upload copy is compressed from the picked file's path,
                    // while the preview is decoded separately at reduced size. A cancelled pick
                    // leaves data null and lands in the catch, which shows its toast only when the
                    // result was OK.
                    if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                        selectedImage = data.getData();
                        imagePath = getPath(selectedImage);
                        imagePathCompressed = new ImageCompressMode(this).compressImage(imagePath);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();

                        // Decode image size
                        BitmapFactory.Options o = new BitmapFactory.Options();
                        // The first pass reads only the image's dimensions, without allocating
                        // pixels.
                        o.inJustDecodeBounds = true;

                        BitmapFactory.decodeFile(picturePath, o);

                        // The new size we want to scale to
                        final int REQUIRED_SIZE = 300;

                        // Find the correct scale value. It should be the power of 2.
                        int width_tmp = o.outWidth, height_tmp = o.outHeight;
                        // Halves the size while both halves stay at least 300 px. For 2000x1500
                        // this gives 1000x750 with scale 2, then 500x375 with scale 4, and stops
                        // because 250 < 300, so inSampleSize is 4.
                        int scale = 1;
                        while (true) {
                            if (width_tmp / 2 < REQUIRED_SIZE
                                    || height_tmp / 2 < REQUIRED_SIZE) {
                                break;
                            }
                            width_tmp /= 2;
                            height_tmp /= 2;
                            scale *= 2;
                        }

                        // Decode with inSampleSize
                        BitmapFactory.Options o2 = new BitmapFactory.Options();
                        o2.inSampleSize = scale;
                        o2.inJustDecodeBounds = false;


                        bitmap1 = BitmapFactory.decodeFile(picturePath, o2);
                        ivDriverImage.setImageBitmap(bitmap1);
                    }
                } catch (Exception e) {
                    if (resultCode == RESULT_OK) {
                        Toast.makeText(this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The camera app wrote the photo to imageUri through EXTRA_OUTPUT. A cancelled capture
            // breaks out early, so any previously chosen photo and path stay as they were.
            case CAMERS_PICKER:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imagePath = getRealPathFromURI(imageUri);
                Bitmap mutableBitmap = null;
                try {
                    // The preview is sampled and rotated by AppUitls from the file path, while the
                    // upload uses a compressed copy of the same file.
                    mutableBitmap = AppUitls.handleSamplingAndRotationBitmap(this, imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ivDriverImage.setImageBitmap(mutableBitmap);
                imagePathCompressed = new ImageCompressMode(this).compressImage(imagePath);

                break;
            // Sets the picker from the full hinted number, then strips the selected plus-prefixed
            // code to leave the local digits: +447700900123 with +44 selected leaves 7700900123.
            case RESOLVE_HINT:
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                    if (credential != null) {
                        mobNumber = credential.getId();
                        country_code.setFullNumber(mobNumber);
                        edt_enter_phone.setText(mobNumber.replace(country_code.getSelectedCountryCodeWithPlus(), ""));
                    } else {
                        Toast.makeText(this, "err", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Returns a new filtered bitmap rotated by angle degrees; for 90 or 270 the width and height
     * swap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * EasyPermissions runs this again once the camera permission is granted. With the permission,
     * it inserts an empty MediaStore image entry, keeps its Uri in imageUri and asks the camera to
     * write the full-size photo there, to be read back under CAMERS_PICKER.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() throws Exception {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

            try {
                // Prepare the Intent's parameters for the camera action.
                String title = "New Picture";
                String description = "From your Camera";
                // The Uri is necessary for storing the full size photo.
                values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, title);
                values.put(MediaStore.Images.Media.DESCRIPTION, description);
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // Set up the camera intent.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, CAMERS_PICKER);
            } catch (Exception e) {
            }

        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.rationale_camera), RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted camera request runs cameraTask again, so the capture starts without another
        // tap.
        if (requestCode == RC_CAMERA_PERM && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraTask();
            } catch (Exception e) {
            }
        }

    }


    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column from the first
     * row of the query.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String path = null;
        android.database.Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    /**
     * Performs the same DATA lookup through managedQuery. The activity manages that cursor, so it
     * is not closed here.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

}
