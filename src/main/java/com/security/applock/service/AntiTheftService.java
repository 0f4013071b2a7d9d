/*
 * Runs as a foreground service that polls usage events every half second on the main thread to
 * learn which app is in front, and covers a listed app with a full-screen pattern or PIN overlay
 * window. The overlay's lock widgets are tied to this service's LockListener callbacks. onUnlocked
 * removes the overlay and records the app as unlocked, onIntruder hands the entered code to the
 * camera helper on a new thread, and onForgotPassword only removes the overlay. A receiver for
 * newly installed packages adds them to the locked list when the matching setting is on, then
 * announces them with a local broadcast.
 */
package com.security.applock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvono.indianantivirus.R;
import com.security.applock.widget.PatternLockLayout;
import com.security.applock.widget.PinCodeLayout;

import app.applock.core.data.QuestionList;
import app.applock.core.prefs.AppPrefs;
import app.applock.core.widget.LockListener;
import app.applock.core.widget.LockStateHandler;
import app.lock.core.hardware.CameraHelper;
import app.security.core.model.RalmeTixItem;
import app.ui.binding.PatternLockBinding;

import java.util.List;

/**
 * The app lock's background service: watches which app comes to the foreground and covers a
 * locked one with the pattern or PIN overlay until the right code is entered.
 */
public class AntiTheftService extends Service implements LockListener {
    /**
     * Every startForeground call uses this one ID, so repeated calls update the same notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 10101;
    /**
     * Milliseconds between two foreground checks.
     */
    private static final long CHECK_INTERVAL = 500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PatternLockBinding overlay;
    public CameraHelper cameraHelper;
    /**
     * The last package seen in front; the poll compares against it so that work is done only when
     * the front app changes.
     */
    public String foregroundPackage;
    /**
     * The package the current overlay was shown for; onUnlocked reads it.
     */
    public String lockedPackage;
    // The last unlocked app and when it left the screen (0 while it is still there).
    public String unlockedPackage;
    public long unlockedLeftAt;

    /**
     * Reposts itself after each run, so the single post in onCreate keeps the poll going until
     * onDestroy removes it.
     */
    public final Runnable checkForeground = new Runnable() {
        @Override
        public void run() {
            onForegroundApp(currentForegroundApp());
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    public final BroadcastReceiver packageAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An update of an already installed package is not a new app, so it neither joins the
            // locked list nor triggers the broadcast.
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                return;
            }
            if (AppPrefs.getBoolean("setting value new app lock", false)) {
                // The list is read, extended and written back, so the new package is locked from
                // the next poll onwards.
                List<String> packages = AppPrefs.getEvneNexPackages();
                packages.add(intent.getData().getSchemeSpecificPart());
                AppPrefs.setEvneNexPackages(packages);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("receiver new app"));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are refreshed first because showNotification and the first poll both read
        // them.
        AppPrefs.refresh(this);
        showNotification();
        // ACTION_PACKAGE_ADDED carries the package as a package: URI, so the filter must name that
        // data scheme to match at all.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, filter);
        handler.post(checkForeground);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs again on every start command, so startForeground follows each one and a
        // changed app mask is picked up.
        showNotification();
        // A null intent (as on a sticky restart) or a missing action becomes the empty string, so
        // the switch does not throw.
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        switch (action) {
            case "stop anti theft":
                hideLock();
                break;
            case "force stop service":
                stopSelf();
                return START_NOT_STICKY;
            // Needs no further work, because showNotification above has already rebuilt the
            // notification with the current mask.
            case "update app mask":
                break;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stopping the poll first keeps it from showing a new overlay after hideLock below.
        handler.removeCallbacks(checkForeground);
        unregisterReceiver(packageAddedReceiver);
        hideLock();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The notification wears the app-mask item's label and icon, so it does not name the app lock.
     */
    public void showNotification() {
        // The saved index picks an entry of QuestionList.ralmeTixItems; an index outside that
        // array throws here.
        RalmeTixItem mask = QuestionList.ralmeTixItems[AppPrefs.getInt("setting value app mask", 0)];
        // Notification channels exist from Android O on; creating one again with the same ID
        // updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("app lock", getString(mask.name), NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(this, "app lock")
                .setSmallIcon(mask.icon)
                .setContentTitle(getString(mask.name))
                .setContentText(getString(R.string.lock_service_running))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    public String currentForegroundApp() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Only the last minute of events is read. If nothing came to the front in that time, the
        // previous foreground package is returned unchanged.
        UsageEvents events = usageStatsManager.queryEvents(now - 60000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = foregroundPackage;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // Events are read oldest first, so the last MOVE_TO_FOREGROUND wins and names the
            // newest front app.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }

    public void onForegroundApp(String packageName) {
        // Null or unchanged means nothing new happened, so an overlay that is open stays as it is.
        if (packageName == null || packageName.equals(foregroundPackage)) {
            return;
        }
        // Leaving the unlocked app starts its grace timer.
        if (foregroundPackage != null && foregroundPackage.equals(unlockedPackage)) {
            unlockedLeftAt = System.currentTimeMillis();
        }
        foregroundPackage = packageName;
        // This app's own screens are never locked and leave any overlay as it is.
        if (packageName.equals(getPackageName())) {
            return;
        }
        // An app that is not on the list removes the overlay, so switching away from a locked app
        // also drops its lock screen.
        if (!AppPrefs.getEvneNexPackages().contains(packageName)) {
            hideLock();
        } else if (packageName.equals(unlockedPackage) && System.currentTimeMillis() - unlockedLeftAt
                < QuestionList.timeLockValues[AppPrefs.getInt("setting value time lock", 1)].value * 1000L) {
            // Returning to the unlocked app within the time-lock period skips the lock. For
            // example, with a 30 second period, coming back 10 s after leaving passes and 40 s
            // does not. Setting 0 marks the app as on screen again.
            unlockedLeftAt = 0;
        } else {
            showLock(packageName);
        }
    }

    /**
     * Needs the overlay permission; without it the locked app stays open.
     */
    public void showLock(String packageName) {
        // Without the overlay permission the method returns before changing any state.
        if (!Settings.canDrawOverlays(this)) {
            return;
        }
        // Removing any earlier overlay first keeps at most one lock window attached.
        hideLock();
        // The theme wrapper is needed because a Service context carries no activity theme for the
        // inflated views.
        View view = LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme)).inflate(R.layout.layout_lock_overlay, null);
        overlay = new PatternLockBinding((ConstraintLayout) view, view.findViewById(R.id.pattern_lock_layout),
                view.findViewById(R.id.pin_code_layout), view.findViewById(R.id.textureview));
        // Only the widget for the saved mode is visible. Both widgets get the same listener and
        // locked app, so either one can report.
        boolean patternMode = AppPrefs.isPatternMode();
        overlay.patternLock.setVisibility(patternMode ? View.VISIBLE : View.GONE);
        overlay.pinCode.setVisibility(patternMode ? View.GONE : View.VISIBLE);
        // This service is passed to LockStateHandler as its LockListener.
        LockStateHandler lockStateHandler = new LockStateHandler(this);
        overlay.patternLock.setListener(lockStateHandler);
        overlay.pinCode.setListener(lockStateHandler);
        overlay.patternLock.setLockedApp(packageName);
        overlay.pinCode.setLockedApp(packageName);
        // A new helper is made for each overlay and bound to its TextureView; onIntruder uses it
        // later.
        cameraHelper = new CameraHelper(overlay.textureView, this);
        // A full-screen window uses the application overlay type on Android O and later and the
        // phone type before that. The translucent format lets see-through parts of the layout show
        // the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
        // Recorded only after the window has been added, for onUnlocked to read.
        lockedPackage = packageName;
    }

    public void hideLock() {
        // A null overlay means nothing is attached, so repeated calls do nothing.
        if (overlay != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlay.getRoot());
            overlay = null;
        }
    }

    @Override
    public void onUnlocked() {
        hideLock();
        // The app just unlocked is recorded with a leave time of 0, since it is still on screen.
        unlockedPackage = lockedPackage;
        unlockedLeftAt = 0;
    }

    @Override
    public void onIntruder(String code) {
        // Copied to a local so the thread keeps this helper even if a new overlay replaces the
        // field.
        CameraHelper helper = cameraHelper;
        new Thread(() -> helper.capture(this, code)).start();
    }

    @Override
    public void onForgotPassword() {
        hideLock();
    }
}
