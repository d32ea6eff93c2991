/*
 * Wraps one private SharedPreferences file, opened through the application context so that the
 * instance holds on to no screen. Every setter writes with apply(), which updates the in-memory
 * values at once and saves them to disk in the background. Login is kept in three separate pieces:
 * createLoginSession stores the details, makUserLoggedIn sets the flag that isLoggedIn reads, and
 * setAccessToken stores the raw token that getAccessToken prefixes. The configuration is stored as
 * raw JSON and parsed again on each getAppConfig call.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;

import java.util.HashMap;

/**
 * The signed-in user, the token, the app configuration and small settings, kept in shared
 * preferences so that they outlive the screens and the process.
 */
public class SessionManager {

    /**
     * File name shared by every SessionManager instance, so separate instances created by
     * different screens read and write the same values.
     */
    private static final String PREFS = "drarovel_session";
    private static final String IS_LOGGED_IN = "is_logged_in";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String APP_CONFIG = "app_config";
    private static final String LANGUAGE = "language";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the user's details; getUserDetails returns them under the keys written here.
     */
    public void createLoginSession(String id, String firstName, String lastName, String email, String password,
                                   String phone, String phoneCode, String image, String gender, String smokerType,
                                   String allowOtherSmoker, String loginType, String extra, String currency) {
        pref.edit()
                .putString("user_id", id)
                .putString("user_first_name", firstName)
                .putString("user_last_name", lastName)
                .putString("user_email", email)
                .putString("user_password", password)
                .putString("user_phone_number", phone)
                .putString("user_phone_code", phoneCode)
                .putString("user_image", image)
                .putString("user_gender", gender)
                .putString("smoker_type", smokerType)
                .putString("allow_other_smoker", allowOtherSmoker)
                .putString("logintype", loginType)
                .putString("extra", extra)
                .putString("currency", currency)
                .apply();
    }

    /**
     * Returns a new map on each call, holding exactly the fourteen keys that createLoginSession
     * writes.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : new String[]{"user_id", "user_first_name", "user_last_name", "user_email", "user_password",
                "user_phone_number", "user_phone_code", "user_image", "user_gender", "smoker_type",
                "allow_other_smoker", "logintype", "extra", "currency"}) {
            // A key that was never stored comes back as the four-letter string "null", not as a
            // Java null, so callers can't test the result with == null.
            user.put(key, pref.getString(key, "null"));
        }
        return user;
    }

    public void makUserLoggedIn() {
        pref.edit().putBoolean(IS_LOGGED_IN, true).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Forgets the user and the token; the configuration and the language stay.
     */
    public void logoutUser() {
        // Both values are read before clear() because they are gone afterwards. A missing one
        // stays null, and putString with null leaves the key absent, so getLanguage still falls
        // back to "en".
        String config = pref.getString(APP_CONFIG, null);
        String language = pref.getString(LANGUAGE, null);
        pref.edit().clear().putString(APP_CONFIG, config).putString(LANGUAGE, language).apply();
    }

    public void setAccessToken(String token) {
        pref.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public void cleartAccessToken(String token) {
        setAccessToken(token);
    }

    /**
     * The Authorization header value, or "" before login.
     */
    public String getAccessToken() {
        // An absent token and a stored empty string both give "". A stored "abc" gives "Bearer
        // abc".
        String token = pref.getString(ACCESS_TOKEN, "");
        return token.equals("") ? "" : "Bearer " + token;
    }

    /**
     * Keeps the reply of user/configuration as it came.
     */
    public void setAppConfig(String json) {
        pref.edit().putString(APP_CONFIG, json).apply();
    }

    /**
     * Returns null until setAppConfig has run. The callers that chain getData() on the result need
     * SplashActivity to have stored the configuration first.
     */
    public ModelAppConfiguration getAppConfig() {
        String json = pref.getString(APP_CONFIG, null);
        // Parses anew on every call, so each caller gets its own object and changes to it are not
        // saved back.
        return json == null ? null : SingletonGson.getInstance().fromJson(json, ModelAppConfiguration.class);
    }

    public String getLanguage() {
        // "en" is returned until setLanguage has been called. logoutUser keeps this value.
        return pref.getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        pref.edit().putString(LANGUAGE, language).apply();
    }

    public void setcountryid(int countryId) {
        pref.edit().putInt("country_id", countryId).apply();
    }

    public void setCountrCode(String countryCode) {
        pref.edit().putString("country_code", countryCode).apply();
    }

    public void setMultiPleSegments(boolean multiple) {
        pref.edit().putBoolean("multiple_segments", multiple).apply();
    }

    public int getNotificationCount() {
        // 0 until setNotificationCount has stored a value.
        return pref.getInt("notification_count", 0);
    }

    public void setNotificationCount(int count) {
        pref.edit().putInt("notification_count", count).apply();
    }

    public void setCarriers(int carrier) {
        pref.edit().putInt("carrier", carrier).apply();
    }

    public void setCarType(int carType) {
        pref.edit().putInt("car_type", carType).apply();
    }

    public void setCarTypeRental(int carType) {
        pref.edit().putInt("car_type_rental", carType).apply();
    }
}
