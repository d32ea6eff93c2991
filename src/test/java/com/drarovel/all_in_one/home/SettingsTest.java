/*
 * Opens each settings page with the extras it expects and waits for the text the server returns
 * for it. page() sets the class on the given intent, launches it and waits for the text. The
 * "from" extra chooses the content: "1" and "5" give AboutActivity different texts.
 */
package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;

import org.junit.Test;

public class SettingsTest extends HomeScreenTest {

    private Activity page(Class<? extends Activity> type, Intent intent, String shows) {
        Activity page = launch(type, intent.setClass(app, type));
        waitFor(page, shows);
        return page;
    }

    @Test
    public void theSettingsPagesShowTheServersContent() {
        signIn(1);
        page(AboutActivity.class, new Intent().putExtra("from", "1"), "All in One brings rides, food, groceries, deliveries and home services together.");
        page(AboutActivity.class, new Intent().putExtra("from", "5"), "Cancelled orders are refunded to your wallet.");
        page(TermsAndConditionActivity.class, new Intent().putExtra("from", "1"), "By using the app you agree to pay for the services you book.");
        // The refer page is awaited on the referral code, then checked for the reward text.
        assertTrue(has(page(ReferAndEarnActivity.class, new Intent(), "ASHA1"), "you both get INR 50 in your wallet."));
    }
}
