/*
 * Covers the app's start and the ways to log in: phone and password, email and password when the
 * configuration switches login to email, the demo button, and a one-time code. Each login test
 * opens the login screen through the intro, types into it, and checks two things: that the home
 * screen is started, and that the session on the device holds the expected user.
 */
package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;

import org.junit.Test;

public class StartAndLoginTest extends AccountTestBase {

    @Test
    public void startReachesIntroThroughTheLauncherAndHomeWhenSignedIn() {
        assertTrue(app instanceof MyApplication);
        IntroActivity intro = start();
        assertTrue(has(intro, app.getString(R.string.intro_login)));
        // The configuration loaded during the start reports demo mode on by default, which
        // demoLoginShownOnlyWhenConfigured relies on.
        assertTrue(new SessionManager(app).getAppConfig().getData().getGeneral_config().isDemo());

        signIn(1);
        // With a user signed in, the same launcher intent leads from the splash to home instead of
        // the intro.
        launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        started(MultiHomeScreenActivity.class);
    }

    @Test
    public void loginWithPhoneAndPassword() {
        NewLoginActivity login = openLogin();
        type(login, R.id.edt_phone_login, "9876543210");
        type(login, R.id.edt_pass_login, "wrong1");
        // The wrong password is refused with the server's own message, and nothing is stored in
        // the session.
        assertEquals("Invalid credentials", clickForToast(login, R.id.login_btn));
        assertFalse(new SessionManager(app).isLoggedIn());

        type(login, R.id.edt_pass_login, "secret1");
        view(login, R.id.login_btn).performClick();
        started(MultiHomeScreenActivity.class);
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("Asha", session.getUserDetails().get("user_first_name"));
        // The token is looked up on the server without its first seven characters, so the session
        // must store it behind a seven-character prefix.
        assertEquals(1, server.state().userByToken(session.getAccessToken().substring(7)).get("id").getAsInt());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithEmailWhenTheConfigurationSaysSo() {
        config("login", "email", true);
        config("login", "phone", false);
        NewLoginActivity login = openLogin();
        // The phone field takes the email once the configuration sets email on and phone off.
        type(login, R.id.edt_phone_login, "ben@example.com");
        type(login, R.id.edt_pass_login, "secret2");
        view(login, R.id.login_btn).performClick();
        started(MultiHomeScreenActivity.class);
        assertEquals("Ben", new SessionManager(app).getUserDetails().get("user_first_name"));
    }

    @Test
    public void demoLoginShownOnlyWhenConfigured() {
        NewLoginActivity login = openLogin();
        view(login, R.id.btnLoginDemo).performClick();
        started(MultiHomeScreenActivity.class);
        assertEquals("Demo", new SessionManager(app).getUserDetails().get("user_first_name"));
        // The demo login adds a third user to the two seeded ones.
        assertEquals(3, server.state().users().size());

        new SessionManager(app).logoutUser();
        config("general_config", "demo", false);
        // After logging out and turning demo off, a fresh start reloads the configuration, and the
        // login screen then hides its demo button.
        assertEquals(View.GONE, view(openLogin(), R.id.btnLoginDemo).getVisibility());
    }

    @Test
    public void loginWithOtp() {
        config("login", "otp", true);
        NewLoginActivity login = openLogin();
        // With OTP login on, the password row is hidden.
        assertEquals(View.GONE, view(login, R.id.llPassword).getVisibility());
        type(login, R.id.edt_phone_login, "9876543210");
        view(login, R.id.btnLoginWithOtp).performClick();
        VerifyOtpForLogin verify = next(VerifyOtpForLogin.class);
        assertEquals("+919876543210", ((TextView) view(verify, R.id.txt_otp_number_phone)).getText().toString());
        String otp = server.state().otps.get("user:1");

        // Types a code certain to be wrong: 2222 if the real one is 1111, otherwise 1111. The test
        // then waits for the reply's progress dialog to close and checks that no screen was
        // started.
        type(verify, R.id.edt_reg_otp, otp.equals("1111") ? "2222" : "1111");
        view(verify, R.id.btn_otp_screen).performClick();
        waitForReply();
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(new SessionManager(app).isLoggedIn());

        type(verify, R.id.edt_reg_otp, otp);
        view(verify, R.id.btn_otp_screen).performClick();
        started(MultiHomeScreenActivity.class);
        assertEquals("Asha", new SessionManager(app).getUserDetails().get("user_first_name"));
        assertTrue(new SessionManager(app).isLoggedIn());
    }
}
