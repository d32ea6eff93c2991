package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import org.junit.Test;

public class StartAndLoginTest extends AccountTestBase {

    @Test
    public void startReachesIntroThroughTheLauncherAndHomeWhenSignedIn() {
        assertTrue(app instanceof MyApplication);
        IntroActivity intro = start();
        assertTrue(texts(intro).contains(app.getString(R.string.intro_login)));
        assertTrue(new SessionManager(app).getAppConfig().getData().getGeneral_config().isDemo());

        signIn(1);
        launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MultiHomeScreenActivity.class.getName(), started());
    }

    @Test
    public void loginWithPhoneAndPassword() {
        NewLoginActivity login = openLogin();
        type(login, R.id.edt_phone_login, "9876543210");
        type(login, R.id.edt_pass_login, "wrong1");
        assertEquals("Invalid credentials", clickForToast(login, R.id.login_btn));
        assertFalse(new SessionManager(app).isLoggedIn());

        type(login, R.id.edt_pass_login, "secret1");
        view(login, R.id.login_btn).performClick();
        assertEquals(MultiHomeScreenActivity.class.getName(), started());
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("Asha", session.getUserDetails().get("user_first_name"));
        assertEquals(1, server.state().userByToken(session.getAccessToken().substring(7)).get("id").getAsInt());
        assertTrue(login.isFinishing());
    }
}
