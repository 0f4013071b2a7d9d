/*
 * A sticky foreground service. onCreate sets the static instance, goes to the foreground, applies
 * the notification preference, then registers the battery and package receivers. onDestroy
 * unregisters both and clears the instance. updateNotification can be called again later to show
 * or hide the ongoing notification. The foreground ID, the channel ID and the PendingIntent
 * request code are all 10001.
 */
package com.lorvono.indianantivirus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.receiver.BatteryStatusReceiver;
import com.lorvono.indianantivirus.receiver.PackageReceiver;
import com.lorvono.indianantivirus.screen.main.MainActivity;

import app.common.prefs.AppPrefs;

/**
 * The cleaner's foreground service. It registers the battery and package receivers, since the
 * platform delivers those broadcasts only to receivers registered at run time.
 */
public class ServiceManager extends Service {
    /**
     * Non-null only between onCreate and onDestroy.
     */
    public static ServiceManager instance;
    public final BatteryStatusReceiver batteryStatusReceiver = new BatteryStatusReceiver();
    public final PackageReceiver packageReceiver = new PackageReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A service started with startForegroundService must go to the foreground even when its
        // notification is then hidden.
        startForeground(10001, buildNotification());
        // If the pref is off, this removes the notification just posted, and the service leaves
        // the foreground state.
        updateNotification();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state to
        // the receiver at once.
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(batteryStatusReceiver, batteryFilter);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI; without this scheme the filter would match
        // none of them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky: the system recreates the service after killing it, with a null intent, which is
        // not used here.
        return START_STICKY;
    }

    public void updateNotification() {
        // Defaults to true, so the notification shows unless the user turned it off.
        if (AppPrefs.prefs.getBoolean("show hide notification manager", true)) {
            startForeground(10001, buildNotification());
        } else {
            stopForeground(true);
        }
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating a channel that already exists changes
            // nothing except its name, so doing this on every build is harmless.
            NotificationChannel channel = new NotificationChannel("10001", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE; FLAG_UPDATE_CURRENT reuses
        // the one PendingIntent for request code 10001.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 10001, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, "10001")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.service_notification_text))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate.
        unregisterReceiver(batteryStatusReceiver);
        unregisterReceiver(packageReceiver);
        instance = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
