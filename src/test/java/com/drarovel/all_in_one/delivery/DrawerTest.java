/*
 * Drives the delivery home screen's side drawer in a Robolectric test. Each test opens the drawer
 * with its button, stepping the slide frame by frame, then clicks an entry by its text. The first
 * test walks a table of entries, checking which class each click starts and launching some of
 * those screens to wait for their text. The other two check that picking a language and confirming
 * logout both restart the app at the splash screen.
 */
package com.drarovel.all_in_one.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.editProfile.EditProfileActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tall screen, 2400dp high, so the drawer's whole list and the longer screens it opens are laid
 * out at once and every entry can be found by its text.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class DrawerTest extends DeliveryTest {

    /** Each entry opens its screen; the delivery ones show the user's data of the stand-in. */
    @Test
    public void eachConfiguredEntryOpensItsScreen() throws Exception {
        deliveryBooking();
        // This favourite, user 1 with provider 1, is what the Favourite Driver screen is then
        // expected to list as Ravi Kumar.
        server.state().section("handyman").getAsJsonArray("favourites").add(JsonParser.parseString("{user_id: 1, provider_id: 1}"));
        MainScreenActivity main = openDelivery();
        openDrawer(main);
        waitFor(main, "Asha Rao");
        assertTrue(has(main, "9876543210"));
        // Each row holds the entry's label, its class name after the package prefix, and
        // optionally a text the opened screen must show; only rows with that third element are
        // launched.
        String[][] entries = {{"Trip History", "taxi.activities.TripHistoryActivity", "Scheduled"},
                {"Favourite Driver", "taxi.activities.FavouriteDriverActivity", "Ravi Kumar"},
                {"Price Card", "taxi.activities.PriceCardActivity", "Bike: INR 40 + INR 8 per km\nMini Truck: INR 150 + INR 20 per km"},
                {"Wallet Activity", "multiService.ui.AddMoneyToWalletActivity"}, {"Cards", "taxi.activities.CardListActivity", "VISA **** **** **** 4242"},
                {"Refer and Earn", "multiService.ui.setting.ReferAndEarnActivity"}, {"Promotions", "multiService.ui.setting.NotificationActivity"},
                {"Customer Support", "taxi.activities.CustomerSupportActivity", "support@example.com"},
                {"Terms and Conditions", "multiService.ui.setting.TermsAndConditionActivity"}, {"About Us", "multiService.ui.setting.AboutActivity"}};
        Activity screen = null;
        for (String[] entry : entries) {
            openDrawer(main);
            click(main, entry[0]);
            // Taking the next started intent also removes it from the queue, so each pass sees
            // only the intent its own click started.
            Intent opened = shadowOf(app).getNextStartedActivity();
            // The label is the assertion message, so a failing row names itself.
            assertEquals(entry[0], "com.drarovel.all_in_one." + entry[1], opened.getComponent().getClassName());
            if (entry.length > 2) {
                // Launching from the captured intent gives the screen the extras the app sent;
                // screen ends up holding the last one launched.
                waitFor(screen = launch(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened), entry[2]);
            }
        }
        // The last screen checked is Customer Support: its address writes an e-mail.
        click(screen, "support@example.com");
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // address is read from that inner intent.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Decoding makes the comparison independent of how the address is escaped in the URI.
        assertEquals("mailto:support@example.com", android.net.Uri.decode(mail.getDataString()));
        click(main, "Asha Rao");
        started(EditProfileActivity.class);
    }

    @Test
    public void choosingALanguageRestartsTheApp() throws Exception {
        MainScreenActivity main = openDelivery();
        openDrawer(main);
        click(main, "Language");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second language in the list, which the test expects to be French.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("fr", new SessionManager(app).getLanguage());
        started(SplashActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggingOutEndsTheSessionAndReturnsToTheStart() throws Exception {
        MainScreenActivity main = openDelivery();
        openDrawer(main);
        click(main, "Logout");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent start = started(SplashActivity.class);
        // Checked as a bit mask: with CLEAR_TASK set, going back cannot reach the signed-in
        // screens.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(new SessionManager(app).isLoggedIn());
        // An empty token list shows the logout reached the server as well as the local session.
        assertTrue(server.state().tokens.isEmpty());
    }

    /** Opens the drawer with its button; the drawer slides in over the next frames. */
    private static void openDrawer(MainScreenActivity main) {
        // Sixty 16 ms steps move the clock on by about 0.96 s; calling computeScroll after each
        // step lets the drawer advance its slide to the new time.
        view(main, R.id.menu_btn).performClick();
        for (int frame = 0; frame < 60; frame++) {
            later(java.time.Duration.ofMillis(16));
            view(main, R.id.drawer_layout).computeScroll();
        }
    }
}
