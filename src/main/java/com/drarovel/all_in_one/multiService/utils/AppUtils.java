/*
 * Two static helpers for screens: an InputFilter that strips non-digits from text as it is typed
 * or pasted, and a check that every listed runtime permission is granted.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;

import androidx.core.content.ContextCompat;

public class AppUtils {

    /**
     * Keeps only digits in a phone number field.
     */
    public static InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isDigit(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        // Returning null keeps the input unchanged, and returning text replaces it. Example:
        // pasting 98-76 keeps four of its five characters, so 9876 is inserted.
        return kept.length() == end - start ? null : kept.toString();
    };

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null context or null array counts as all granted, and so does an empty array.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
