/*
 * Finishes a phone-and-OTP login in two chained requests. A button press posts the entered code,
 * the phone number and device details. The LOGIN_WITH_OTP response yields an access token, which
 * is saved to the session before a USER_DETAILS request is sent. That second response fills the
 * login session, marks the user logged in and opens the home screen, closing both login screens.
 * ApiManagerNew calls back into this activity for progress, results and zero-result messages, and
 * the tag it returns selects the step.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.Apis;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.chaos.view.PinView;
import com.onesignal.OneSignal;

import java.util.HashMap;

public class VerifyOtpForLogin extends AppCompatActivity implements ApiManagerNew.APIFETCHER {

    String otp = "", phone = "";

    PinView edt_reg_otp;
    Button btn_otp_screen;
    TextView txt_otp_number_phone, txt_back_to_login_otp;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;


    /**
     * Stays empty until the OneSignal callback supplies an id. A press before that sends an empty
     * player_id.
     */
    String PLAYER_ID = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_for_login);

        ButterKnife.bind(this);
        try {
            // Any failure here is swallowed and leaves PLAYER_ID empty.
            OneSignal.idsAvailable((playerId, registrationId) -> PLAYER_ID = playerId);
        }
        catch (Exception ex){

        }

        otp = getIntent().getStringExtra("otp");
        // Read from the "Phone" extra. If the extra is missing the field is null, and the
        // concatenation below shows it as "null".
        phone = getIntent().getStringExtra("Phone");


        sessionManager = new SessionManager(this);

        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        txt_otp_number_phone.setText(phone + "");
        // Going back only finishes this screen, returning to whatever launched it.
        findViewById(R.id.txt_back_to_login_otp).setOnClickListener(view -> {
            finish();
        });
        btn_otp_screen.setOnClickListener(view -> {

            HashMap<String, String> map = new HashMap<>();
            // The same key is put again further down, and HashMap keeps only the later value.
            map.put("player_id", PLAYER_ID);
            // Concatenating with "" turns the PinView's text into the String the map requires.
            map.put("login_otp", edt_reg_otp.getText() + "");
            map.put("phone", phone);
            map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            map.put("package_name", "com.example.rider");
            map.put("player_id", PLAYER_ID + "");
            map.put("apk_version", "2.7");
            map.put("device", "1");
            map.put("operating_system", Build.VERSION.SDK_INT + "");
            map.put("manufacture", Build.MANUFACTURER + "");
            map.put("model", Build.MODEL + "");
            try {
                // Errors thrown while sending are only logged. The result arrives later in
                // onFetchComplete with tag LOGIN_WITH_OTP.
                apiManagerNew._post_with_secreteonly(Apis.Tags.LOGIN_WITH_OTP, "https://backend.example/public/api/user/login/otp", map, sessionManager);


            } catch (Exception ex) {
                DrarovelLog.logE("Exception", "Exception caught while calling API " + ex.getMessage());
            }


        });

    }


    @Override
    public void onAPIRunningState(int state, String tag) {
        // Both states are checked separately, so the dialog is shown when a request starts and
        // dismissed when it ends.
        if (state == ApiManagerNew.STARTED) {
            progressDialog.show();

        }
        if (state == ApiManagerNew.ENDED) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {

        try {
            // The tag tells the two chained responses apart. Any other tag falls through to the
            // empty default.
            switch (tag) {

                case Apis.Tags.LOGIN_WITH_OTP:
                    getUserDetailFromToken("" + response);
                    break;
                case Apis.Tags.USER_DETAILS:
                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + response, ModelUserDetails.class);
                    // Numeric and possibly null fields are turned into strings with "" before they
                    // are stored in the session.
                    sessionManager.createLoginSession(modelUserDetails.getData().getId() + "", modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(), "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "", modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                    sessionManager.makUserLoggedIn();
                    try {
                        // A country id that is not numeric, or is null, throws and is skipped, so
                        // the session's country id is left unchanged.
                        sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    } catch (Exception ex) {

                    }
                    Intent intent = new Intent(VerifyOtpForLogin.this, MultiHomeScreenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // Closes the login screen through its static reference so Back cannot return
                    // to it, then finishes this screen too.
                    NewLoginActivity.activity.finish();
                    finish();
                    break;

              default:
            }
        } catch (Exception ex) {
            // Parsing errors and exceptions thrown by getUserDetailFromToken land here, so the
            // user only sees a short retry message.
            DrarovelLog.logE("Exception", "Exception caught while handling response " + ex.getMessage());
            Toast.makeText(this, "Login failed, please try again.", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server's message and stays on this screen so the code can be entered again.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Any exception propagates to onFetchComplete, which reports it as a failed login.
     */
    private void getUserDetailFromToken(String s) throws Exception {
        ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson("" + s, ModelSignupLogin.class);
        // The token is saved first because the details request below is given the same session
        // manager.
        sessionManager.setAccessToken(modelSignupLogin.getData().getAccess_token() + "");

        HashMap<String, String> map = new HashMap<>();
        map.put("player_id", "" + PLAYER_ID);
        map.put("apk_version", "2.7");
        map.put("device", "1");
        map.put("operating_system", Build.VERSION.SDK_INT + "");
        map.put("manufacture", Build.MANUFACTURER + "");
        map.put("model", Build.MODEL + "");
        map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        map.put("package_name", "com.example.rider");
        apiManagerNew._post(Apis.Tags.USER_DETAILS, Apis.EndPoints.USER_DETAILS, map, sessionManager);


    }

}
