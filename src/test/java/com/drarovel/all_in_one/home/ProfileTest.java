/*
 * Edits the profile and checks that the test server's user 1, the session and the profile tab all
 * agree afterwards. The first save uses an email the server already holds, so the rejection toast
 * shows and the edit screen stays open for a corrected second save. Logout is checked on both
 * sides: the server keeps no tokens and the session has an empty access token.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.hbb20.CountryCodePicker;

import org.junit.Test;

public class ProfileTest extends HomeScreenTest {

    @Test
    public void theProfileIsEditedOnTheServerAndInTheSession() {
        MultiHomeScreenActivity home = home();
        click(home, "Profile");
        waitFor(home, "Asha Rao");
        assertTrue(has(home, "+91 9876543210"));
        click(home, "Edit profile");
        EditProfileActivity edit = next(EditProfileActivity.class);
        // The email field starts filled with the stored email.
        assertEquals("asha@example.com", ((EditText) view(edit, R.id.email_edttt)).getText().toString());
        ((CountryCodePicker) view(edit, R.id.ccp)).setCountryForPhoneCode(60);
        type(edit, R.id.email_edttt, "ben@example.com");
        view(edit, R.id.ll_register).performClick();
        // The save goes to the server, so the toast is awaited rather than checked at once.
        waitUntil(() -> "The email has already been taken.".equals(toast()));
        type(edit, R.id.email_edttt, "asha.rao@example.com");
        type(edit, R.id.your_last_name_edit, "Menon");
        view(edit, R.id.ll_register).performClick();
        waitUntil(() -> "Profile updated successfully".equals(toast()));
        assertEquals("Menon", server.state().user(1).get("last_name").getAsString());
        assertEquals("asha.rao@example.com", server.state().user(1).get("email").getAsString());
        assertEquals("9876543210", server.state().user(1).get("userPhone").getAsString());
        assertEquals("+60", server.state().user(1).get("phone_code").getAsString());
        // The session is updated along with the server, so the new last name is available without
        // another fetch.
        assertEquals("Menon", new SessionManager(app).getUserDetails().get("user_last_name"));
        // Leaving the tab and coming back makes the profile header show the saved name.
        click(home, "Home");
        click(home, "Profile");
        waitFor(home, "Asha Menon");
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() {
        MultiHomeScreenActivity home = home();
        click(home, "Profile");
        click(home, "Logout");
        // Logout finishes asynchronously, so the session flag is awaited before the server and
        // token checks.
        waitUntil(() -> !new SessionManager(app).isLoggedIn());
        assertTrue(server.state().tokens.isEmpty());
        // The token is cleared to an empty string, not null.
        assertEquals("", new SessionManager(app).getAccessToken());
        started(SplashActivity.class);
        // The splash screen is started and the home finishes, so Back does not return to a
        // signed-out home.
        assertTrue(home.isFinishing());
    }
}
