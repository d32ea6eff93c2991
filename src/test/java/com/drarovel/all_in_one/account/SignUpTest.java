/*
 * Signs new users up through the sign-up screen under several server configurations: with a
 * profile photo and no OTP, with failing field checks, with an OTP checked by the backend, with an
 * OTP from Firebase, and with documents to upload afterwards. Each test sets the configuration
 * with config before openSignUp, fills the same form through fill, and finds the resulting user on
 * the server through newUser by its phone. Success is judged by the home screen being started and
 * by the session stored on the device.
 */
package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;

import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.PhotoUploaderActivity;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class SignUpTest extends AccountTestBase {

    /** Fills the form of a new user: Chitra Das, 9000000001, chitra@example.com, password pass123. */
    static void fill(SignUpScreenActivity signUp) {
        type(signUp, R.id.your_first_name_edit, "Chitra");
        type(signUp, R.id.your_last_name_edit, "Das");
        type(signUp, R.id.email_edttt, "chitra@example.com");
        type(signUp, R.id.edt_enter_phone, "9000000001");
        type(signUp, R.id.edt_pass_signup, "pass123");
    }

    /**
     * Scans the server's users for the phone that fill types and returns null when none has it
     * yet; the Firebase test relies on that null to show that a wrong code creates nothing.
     */
    JsonObject newUser() {
        for (com.google.gson.JsonElement user : server.state().users()) {
            if (user.getAsJsonObject().get("userPhone").getAsString().equals("9000000001")) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void signUpWithPhotoWithoutOtp() throws Exception {
        SignUpScreenActivity signUp = openSignUp();
        fill(signUp);
        // With the profile photo required by default, registering without one is refused with this
        // toast.
        assertEquals(app.getString(R.string.please_upload_gogd_quality_2), clickForToast(signUp, R.id.ll_register));

        view(signUp, R.id.ivDriverImage).performClick();
        // The photo click opens a list dialog, and position 1 of its list leads to the chooser
        // that answerChooser then answers with a fresh gallery picture.
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);
        answerChooser(signUp, picture());
        view(signUp, R.id.ll_register).performClick();

        started(MultiHomeScreenActivity.class);
        JsonObject user = newUser();
        assertEquals("Chitra", user.get("first_name").getAsString());
        // The new user's profile image must name a file the server actually received.
        assertTrue(server.state().uploads.containsKey(user.get("userProfileImage").getAsString()));
        assertTrue(new SessionManager(app).isLoggedIn());
        assertEquals("chitra@example.com", new SessionManager(app).getUserDetails().get("user_email"));
    }

    @Test
    public void signUpChecksShowTheirMessages() {
        // With the photo turned off, the checks below reach each field's message without needing a
        // picture.
        config("register", "userImage_enable", false);
        SignUpScreenActivity signUp = openSignUp();
        fill(signUp);
        // Each step fixes one fault at a time, so each toast names the only field still wrong: an
        // empty first name, an email without @, a four-letter password, then a phone already held
        // by a seeded user.
        type(signUp, R.id.your_first_name_edit, "");
        assertEquals(app.getString(R.string.first_name_signup), clickForToast(signUp, R.id.ll_register));
        type(signUp, R.id.your_first_name_edit, "Chitra");
        type(signUp, R.id.email_edttt, "chitra.example.com");
        assertEquals(app.getString(R.string.correct_email), clickForToast(signUp, R.id.ll_register));
        type(signUp, R.id.email_edttt, "chitra@x.io");
        type(signUp, R.id.edt_pass_signup, "pass");
        assertEquals(app.getString(R.string.correct_password), clickForToast(signUp, R.id.ll_register));
        type(signUp, R.id.edt_pass_signup, "pass123");
        type(signUp, R.id.edt_enter_phone, "9876543210");
        assertEquals("The phone has already been taken.", clickForToast(signUp, R.id.ll_register));
        // The refused sign-ups leave only the two seeded users.
        assertEquals(2, server.state().users().size());
    }

    @Test
    public void signUpWithTheBackendsOtp() throws Exception {
        config("register", "user_phone_otp", true);
        config("register", "userImage_enable", false);
        SignUpScreenActivity signUp = openSignUp();
        fill(signUp);
        view(signUp, R.id.ll_register).performClick();
        OtpScreenActivity otpScreen = next(OtpScreenActivity.class);
        // The OTP screen shows the number with the +91 prefix, and the server keys the code it
        // sent by that same number.
        assertTrue(has(otpScreen, "+919000000001"));
        String otp = server.state().otps.get("name:+919000000001");

        // Picks a code certain to differ from the real one: 2222 if the real code is 1111,
        // otherwise 1111.
        type(otpScreen, R.id.edit_verify_otp, otp.equals("1111") ? "2222" : "1111");
        assertEquals("Please enter correct code", clickForToast(otpScreen, R.id.onClickCheckOtp));
        type(otpScreen, R.id.edit_verify_otp, otp);
        view(otpScreen, R.id.onClickCheckOtp).performClick();
        started(MultiHomeScreenActivity.class);
        assertEquals("Das", newUser().get("last_name").getAsString());
        assertTrue(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void signUpWithFirebasesOtp() {
        config("general_config", "otp_from_firebase", true);
        config("register", "user_phone_otp", true);
        config("register", "userImage_enable", false);
        SignUpScreenActivity signUp = openSignUp();
        fill(signUp);
        view(signUp, R.id.ll_register).performClick();
        OtpScreenActivity otpScreen = next(OtpScreenActivity.class);
        // The first message logged under that tag ends in the six-digit code, which is cut out as
        // its last six characters.
        String sms = ShadowLog.getLogsForTag("FirebaseAuthStandIn").get(0).msg;
        String code = sms.substring(sms.length() - 6);

        type(otpScreen, R.id.edit_verify_otp, code.equals("111111") ? "222222" : "111111");
        // A wrong code creates no user on the server, as the null from newUser shows.
        assertEquals("The verification code is invalid.", clickForToast(otpScreen, R.id.onClickCheckOtp));
        assertNull(newUser());
        type(otpScreen, R.id.edit_verify_otp, code);
        view(otpScreen, R.id.onClickCheckOtp).performClick();
        started(MultiHomeScreenActivity.class);
        assertEquals("Chitra", newUser().get("first_name").getAsString());
    }

    @Test
    public void documentsAfterSignUp() throws Exception {
        config("general_config", "user_document", true);
        config("register", "userImage_enable", false);
        SignUpScreenActivity signUp = openSignUp();
        fill(signUp);
        view(signUp, R.id.ll_register).performClick();
        // The started intent is replayed through an ActivityController, so the test can pause and
        // resume the list later; resuming reloads the rows from the server.
        ActivityController<DocumentActivity> documents = Robolectric.buildActivity(DocumentActivity.class, started(DocumentActivity.class)).setup();
        DocumentActivity list = documents.get();
        waitFor(list, "Identity Card");
        // Both document rows start with the upload label, and submitting with nothing uploaded is
        // refused.
        assertEquals(2, Collections.frequency(texts(list), app.getString(R.string.upload_document)));
        assertEquals(app.getString(R.string.upload_documennt), clickForToast(list, R.id.submit));

        PlaceHolderView rows = view(list, R.id.llPlaceHolder);
        rows.getChildAt(0).performClick();
        PhotoUploaderActivity uploader = next(PhotoUploaderActivity.class);
        // The uploader refuses to upload before a picture is picked.
        assertEquals(app.getString(R.string.please_upload_gogd_quality_2), clickForToast(uploader, R.id.btn_upload_document));
        view(uploader, R.id.ivDocument).performClick();
        answerChooser(uploader, picture());
        type(uploader, R.id.edt_expiry_date, "2030-01-31");
        assertEquals("Document uploaded, it will be verified soon.", clickForToast(uploader, R.id.btn_upload_document));
        assertTrue(uploader.isFinishing());
        // The server keeps documents under the account section, in an array keyed by the user's id
        // as a string. Entry 0 is the one just uploaded, and it has status 1.
        JsonObject licence = server.state().section("account").getAsJsonObject("user_documents")
                .getAsJsonArray(newUser().get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals("1", licence.get("document_verification_status").getAsString());
        assertEquals("2030-01-31", licence.get("expire_date").getAsString());
        assertTrue(server.state().uploads.containsKey(licence.get("document_image").getAsString()));

        documents.pause().resume();
        // After the reload, the uploaded row shows pending verification and submit is still
        // refused.
        waitFor(list, app.getString(R.string.verification_pending));
        assertEquals(app.getString(R.string.upload_documennt), clickForToast(list, R.id.submit));

        // Marking entry 1 with status 2 on the server and reloading shows it as verified. Submit
        // then opens a dialog instead of a toast, and the dialog's positive button finishes the
        // list.
        server.state().section("account").getAsJsonObject("user_documents").getAsJsonArray(newUser().get("id").getAsString())
                .get(1).getAsJsonObject().addProperty("document_verification_status", "2");
        documents.pause().resume();
        waitFor(list, app.getString(R.string.verified));
        view(list, R.id.submit).performClick();
        assertEquals(app.getString(R.string.your_document_is_under_verification_process), dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }
}
