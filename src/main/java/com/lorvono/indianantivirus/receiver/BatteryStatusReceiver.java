/*
 * Tracks charger and battery broadcasts. Connect and disconnect events store a "power connected"
 * flag in AppPrefs, and battery-change broadcasts refresh the batteryInfo field. When the battery
 * reports full, a battery-full notification with a sound may be posted. That reminder depends on
 * the stored flag and a user setting, is throttled by a timestamp in prefs, and is shown only when
 * AppUtils.isOutsideActiveHours returns true. On connect, if the VeltaTec option is on and a
 * ServiceManager instance exists, its boost activity is launched through startActivityFromService.
 */
package com.lorvono.indianantivirus.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecBoostActivity;
import com.lorvono.indianantivirus.service.ServiceManager;
import com.safedk.android.utils.Logger;

import app.common.prefs.AppPrefs;
import lib.cleaner.core.model.BatteryInfo;
import app.cleaner.core.notification.NotificationHelper;
import ads.ui.AppUtils;

public class BatteryStatusReceiver extends BroadcastReceiver {
    /**
     * Overwritten on each ACTION_BATTERY_CHANGED, so readers see the latest values. When an extra
     * is missing, level falls back to 0, the other ints to -1, and technology may be null.
     */
    public BatteryInfo batteryInfo = new BatteryInfo();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryInfo.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            if (batteryInfo.status == BatteryManager.BATTERY_STATUS_FULL) {
                // Both the stored charger flag and the user setting must be true. If either is
                // false, no reminder is shown and the timestamp is left untouched.
                if (!AppPrefs.prefs.getBoolean("power connected", false) || !AppPrefs.prefs.getBoolean("turn on notifi battery full", false)) {
                    return;
                }
                NotificationHelper.getInstance();
                // Remind at most once every five minutes
                if (System.currentTimeMillis() - AppPrefs.prefs.getLong("notification battery full", 0L) > 300000L) {
                    // The timestamp is written before the active-hours check, so a suppressed
                    // reminder still starts a new five-minute window.
                    AppPrefs.prefs.edit().putLong("notification battery full", System.currentTimeMillis()).apply();
                    if (!AppUtils.isOutsideActiveHours()) {
                        return;
                    }
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Notification channels are required from Android O on; creating the same id
                    // again on each reminder does not add a second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelName = context.getString(R.string.app_name);
                        // The channel id "10003" matches the builder's channel and the numeric
                        // notify id 10003, so a repeat replaces the earlier notification rather
                        // than stacking.
                        NotificationChannel channel = new NotificationChannel("10003", channelName, NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(channel);
                    }
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_battery_full);
                    notificationManager.notify(10003,
                            new NotificationCompat.Builder(context, "10003").setVisibility(Notification.VISIBILITY_PUBLIC)
                                    .setCustomContentView(remoteViews).setSmallIcon(R.drawable.ic_charge_full_reminder).build());
                    try {
                        // The default notification sound is played separately from the
                        // notification. Any failure here is printed and ignored, and the
                        // notification already posted stays.
                        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                        ringtone.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            AppPrefs.prefs.edit().putBoolean("power connected", true).apply();
            // The running service instance is required because it serves as the context for the
            // launch.
            if (AppPrefs.isVeltaTecEnabled() && ServiceManager.instance != null) {
                Intent boostIntent = new Intent(ServiceManager.instance, VeltaTecBoostActivity.class);
                // NEW_TASK is needed when starting an activity from a non-activity context;
                // CLEAR_TASK clears any existing task of that activity first.
                boostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityFromService(ServiceManager.instance, boostIntent);
            }
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            // Clearing the flag means a later full-battery broadcast won't remind until the
            // charger is connected again.
            AppPrefs.prefs.edit().putBoolean("power connected", false).apply();
        }
    }

    // Logs the call, then starts the activity from the service
    public static void startActivityFromService(Service service, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Service;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently, after the log line has already been written.
        if (intent == null) {
            return;
        }
        service.startActivity(intent);
    }

}
