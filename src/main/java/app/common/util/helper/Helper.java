/*
 * Stateless static helpers: one writes a boolean preference in the background through apply, and
 * the others join strings or start a StringBuilder.
 */
package app.common.util.helper;

import android.content.SharedPreferences;

/**
 * Small string and preference helpers.
 */
public class Helper {

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
