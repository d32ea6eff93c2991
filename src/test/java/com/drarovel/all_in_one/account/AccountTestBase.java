package com.drarovel.all_in_one.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import org.robolectric.shadows.ShadowToast;

/** Helpers of the account job tests: the way from the app's start to a screen, typing, toasts. */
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

    static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Clicks a view and runs the main looper until a new toast shows; returns its text. */
    String clickForToast(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        view(activity, id).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class of the activity started last, once one is started (without launching it). */
    String started() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
