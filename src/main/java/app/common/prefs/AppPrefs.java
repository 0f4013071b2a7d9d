/*
 * Static accessors over one SharedPreferences held in prefs, plus helpers that arm and cancel
 * AlarmReceiver alarms and open the store or a mail app. prefs must be assigned before any call,
 * or each accessor throws NullPointerException. Every getter supplies its own default, so a
 * missing key reads as off, zero or the stated hours.
 */
package app.common.prefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lorvono.indianantivirus.receiver.AlarmReceiver;

import ads.ui.FeatureResult;
import core.common.data.DataCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cleaner's settings (the default SharedPreferences, set by CleanMasterApp) and its alarm
 * helpers.
 */
public class AppPrefs {
    public static SharedPreferences prefs;
    public static DataCodec gson;

    public static void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean isVeltaTecEnabled() {
        return prefs.getBoolean("on off smart charger", false);
    }

    public static boolean isAppInstallScanEnabled() {
        return prefs.getBoolean("scan isntall apk", false);
    }

    public static boolean isUninstallScanEnabled() {
        return prefs.getBoolean("scan uninstaill apk", false);
    }

    public static boolean isDeleteApkAfterInstallEnabled() {
        return prefs.getBoolean("delete apk after install", false);
    }

    public static void setRepeatInterval(long interval) {
        prefs.edit().putLong("repeat interval", interval).apply();
    }

    /**
     * Junk reminder interval in days; 0 means off.
     */
    public static void setRemindInterval(int days) {
        prefs.edit().putInt("remind junk file", days).apply();
    }

    public static int getIntervalDays() {
        return prefs.getInt("remind junk file", 0);
    }

    /**
     * Wakes AlarmReceiver after delay ms with the alarm's key as a true extra. Each key has its own
     * alarm, so setting one again replaces it.
     */
    public static void setAlarm(Context context, String key, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device; a delay of 3600000 fires one hour from now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, alarmIntent(context, key));
    }

    public static void cancelAlarm(Context context, String key) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling works because alarmIntent rebuilds an intent with the same action, target and
        // request code as the one that was set.
        alarmManager.cancel(alarmIntent(context, key));
    }

    private static PendingIntent alarmIntent(Context context, String key) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.app.action.alarmmanager");
        intent.putExtra(key, true);
        intent.putExtra("action_repeat_service", true);
        // The request code comes from the key's hashCode, so each key maps to its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        return PendingIntent.getBroadcast(context, key.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static List<String> getHiddenApps() {
        // With nothing stored, the default "[]" gives an empty list. Copying into an ArrayList
        // lets callers add and remove, which the fixed-size Arrays.asList view would not allow.
        return new ArrayList<>(Arrays.asList(gson.fromJson(prefs.getString("hidden apps", "[]"), String[].class)));
    }

    /**
     * Do-not-disturb hours, stored as hour*100+minute.
     */
    public static int getStartTime() {
        // 2200 means 22:00 and the end default 700 means 07:00, so the default span crosses
        // midnight.
        return prefs.getInt("not dissturb start", 2200);
    }

    public static int getEndTime() {
        return prefs.getInt("not dissturb end", 700);
    }

    public static boolean isActiveHoursEnabled() {
        return prefs.getBoolean("not dissturb enable", false);
    }

    public static boolean isNotificationCleanEnabled(FeatureResult.FeatureType type) {
        // Each feature type has its own switch, keyed by the enum constant's name, so renaming a
        // constant loses its stored value.
        return prefs.getBoolean("enable " + type.name(), false);
    }

    /**
     * False while the feature ran less than five minutes ago, so its result shows straight away.
     */
    public static boolean isBoostScreen(FeatureResult.FeatureType type) {
        // Example: boosted at time t, a check at t+200000 gives 200000, which is not above 300000,
        // so false. A type never boosted reads 0 and gives true.
        return System.currentTimeMillis() - prefs.getLong("time boost " + type.name(), 0L) > 300000L;
    }

    public static void setBoostTime(FeatureResult.FeatureType type) {
        prefs.edit().putLong("time boost " + type.name(), System.currentTimeMillis()).apply();
    }

    public static void rateApp(Context context) {
        // The market scheme opens the store app; if no app handles it, the same intent is retried
        // with the web page address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    public static void sendFeedback(Context context, String email, String subject) {
        // ACTION_SENDTO with a mailto address limits the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
