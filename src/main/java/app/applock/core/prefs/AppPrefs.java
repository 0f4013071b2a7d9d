/*
 * Static wrappers over one SharedPreferences instance. refresh must run with a non-null Context
 * before any getter or setter; until then prefs is null. Setters use apply, so later reads see the
 * value at once while the disk write happens in the background. The lock codes, the lock mode and
 * a package list live here, alongside generic boolean and int keys used by other screens.
 */
package app.applock.core.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ads.ui.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app lock's preference store: file "MyPref", set by CleanMasterApp.
 */
public class AppPrefs {
    public static SharedPreferences prefs;

    public static void refresh(Context context) {
        // A null context keeps the previous instance instead of clearing it.
        if (context != null) {
            prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String getPatternCode() {
        return prefs.getString("pattern code", "");
    }

    public static void setPatternCode(String pattern) {
        prefs.edit().putString("pattern code", pattern).apply();
    }

    public static String getPinCode() {
        return prefs.getString("pin code", "");
    }

    /**
     * Pattern mode unless a PIN is stored without a pattern (saving a PIN blanks the pattern),
     * so a fresh install starts with the pattern.
     */
    public static boolean isPatternMode() {
        // With no pattern and no PIN, this is pattern mode. With PIN "1234" and an empty pattern,
        // it is PIN mode. Any stored pattern gives pattern mode, whatever the PIN.
        return !TextUtils.isEmpty(getPatternCode()) || TextUtils.isEmpty(getPinCode());
    }

    public static boolean isPinMode() {
        return !isPatternMode();
    }

    public static List<String> getEvneNexPackages() {
        String saved = prefs.getString("evnenex packages", "");
        // Stored as one comma-joined string. An empty value yields an empty list, and the result
        // is a fresh ArrayList the caller may change.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    public static void setEvneNexPackages(List<String> packages) {
        prefs.edit().putString("evnenex packages", TextUtils.join(",", packages)).apply();
    }

    /**
     * Throws NameNotFoundException when the package is not installed; getAppName does the same.
     */
    public static Drawable getAppIcon(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationIcon(packageName);
    }

    public static CharSequence getAppName(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
    }

    /**
     * True when the password screen unlocks this app itself, not another app named by the
     * "package name" extra.
     */
    public static boolean isUnlockingThisApp(Activity activity) {
        return activity.getIntent().getStringExtra("package name") == null;
    }

    public static void openActivity(Context context, Intent intent) {
        // NEW_TASK lets this start an activity from a non-activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getStatusBarHeight(Context context) {
        return AppUtils.getStatusBarHeight(context);
    }
}
