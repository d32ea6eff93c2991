package com.drarovel.all_in_one.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;

import org.junit.Test;

public class SettingsTest extends HomeScreenTest {

    private String page(Class<? extends Activity> type, Intent intent, String shows) {
        Activity page = launch(type, intent.setClass(app, type));
        waitUntil(() -> screen(page).contains(shows));
        return screen(page);
    }

    @Test
    public void theSettingsPagesShowTheServersContent() {
        signIn(1);
        String about = page(AboutActivity.class, new Intent().putExtra("from", "1").putExtra("app_version", "2.7"), "About us");
        assertTrue(about.contains("Version 2.7"));
        assertTrue(about.contains("All in One brings rides, food, groceries, deliveries and home services together."));
        page(AboutActivity.class, new Intent().putExtra("from", "5"), "Cancelled orders are refunded to your wallet.");
        page(TermsAndConditionActivity.class, new Intent().putExtra("from", "1"), "By using the app you agree to pay for the services you book.");
        String refer = page(ReferAndEarnActivity.class, new Intent(), "ASHA1");
        assertTrue(refer.contains("you both get INR 50 in your wallet."));
    }
}
