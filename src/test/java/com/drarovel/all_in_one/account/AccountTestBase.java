package com.drarovel.all_in_one.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Helpers of the account job tests: the way from the app's start to a screen, toasts, pictures. */
abstract class AccountTestBase extends AppTest {

    /** The app's start: the manifest's launcher loads the configuration and opens the intro. */
    IntroActivity start() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(SplashActivity.class, launcher);
        return next(IntroActivity.class);
    }

    NewLoginActivity openLogin() {
        start().findViewById(R.id.btn_login).performClick();
        return withoutHintPicker(next(NewLoginActivity.class));
    }

    SignUpScreenActivity openSignUp() {
        start().findViewById(R.id.btn_signup).performClick();
        return withoutHintPicker(next(SignUpScreenActivity.class));
    }

    /** Login and sign-up open Google's phone number hint picker first: no test answers it. */
    <T extends Activity> T withoutHintPicker(T screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return screen;
    }

    /** Sets one flag of the server's configuration, e.g. config("login", "otp", true). */
    void config(String group, String flag, boolean value) {
        server.state().config().getAsJsonObject(group).addProperty(flag, value);
    }

    /** Clicks a view and runs the main looper until a new toast shows; returns its text. */
    String clickForToast(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        view(activity, id).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    /** Waits until the screen's progress dialog, shown while a call runs, is gone. */
    void waitForReply() {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A picture in the device's gallery (a content uri, as the gallery hands it out). */
    Uri picture() throws IOException {
        Uri picture = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (Cursor row = app.getContentResolver().query(picture, null, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA)));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return picture;
    }

    /** Answers the gallery chooser the activity opened with the picture. */
    void answerChooser(Activity activity, Uri picture) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_CHOOSER.equals(request.intent.getAction()));
        shadowOf(app).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }
}
