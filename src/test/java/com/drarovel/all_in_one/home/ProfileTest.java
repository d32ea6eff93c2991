package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;

import org.junit.Test;

public class ProfileTest extends HomeScreenTest {

    @Test
    public void theProfileIsEditedOnTheServerAndInTheSession() {
        MultiHomeScreenActivity home = home();
        click(home, "Profile");
        waitUntil(() -> screen(home).contains("Asha Rao"));
        assertTrue(screen(home).contains("+91 9876543210"));
        click(home, "Edit profile");
        EditProfileActivity edit = next(EditProfileActivity.class);
        assertEquals("asha@example.com", ((EditText) view(edit, R.id.email_edttt)).getText().toString());
        ((EditText) view(edit, R.id.email_edttt)).setText("ben@example.com");
        view(edit, R.id.ll_register).performClick();
        waitUntil(() -> "The email has already been taken.".equals(toast()));
        ((EditText) view(edit, R.id.email_edttt)).setText("asha.rao@example.com");
        ((EditText) view(edit, R.id.your_last_name_edit)).setText("Menon");
        view(edit, R.id.ll_register).performClick();
        waitUntil(() -> "Profile updated successfully".equals(toast()));
        assertEquals("Menon", server.state().user(1).get("last_name").getAsString());
        assertEquals("asha.rao@example.com", server.state().user(1).get("email").getAsString());
        assertEquals("9876543210", server.state().user(1).get("userPhone").getAsString());
        assertEquals("Menon", new SessionManager(app).getUserDetails().get("user_last_name"));
        click(home, "Home");
        click(home, "Profile");
        waitUntil(() -> screen(home).contains("Asha Menon"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() {
        MultiHomeScreenActivity home = home();
        click(home, "Profile");
        click(home, "Logout");
        waitUntil(() -> !new SessionManager(app).isLoggedIn());
        assertTrue(server.state().tokens.isEmpty());
        assertEquals("", new SessionManager(app).getAccessToken());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void theWalletTabIsLeftOutWhenTheConfigHasNoWallet() {
        server.state().config().getAsJsonObject("general_config").addProperty("wallet", false);
        MultiHomeScreenActivity home = home();
        assertFalse(texts(home).contains("Wallet"));
        assertTrue(texts(home).contains("Profile"));
    }
}
