package com.drarovel.all_in_one.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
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
        File file = new File(app.getCacheDir(), "gallery-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        return Uri.parse("content://" + Gallery.AUTHORITY + file.getAbsolutePath());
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

    /** The gallery's content provider: a picture's file path (column _data) and its bytes. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "account.test.gallery";

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
