/*
 * Handles the app's repeating alarm broadcast while holding a partial wake lock. First it checks
 * whether ServiceManager is among the running services and restarts it when the extras ask for
 * that. Then it reads which boolean extra flag is set, re-arms the next alarm through AppPrefs and
 * starts the matching check. The RAM, temperature and battery checks run on the shared AsyncTask
 * thread pool, and a tip listener receives each result; the junk-file branch only reschedules and
 * may post a notification. An intent without extras only takes and releases the lock.
 */
package com.lorvono.indianantivirus.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.lorvono.indianantivirus.service.ServiceManager;

import app.common.prefs.AppPrefs;
import lib.cleaner.core.task.BatteryMonitor;
import lib.cleaner.core.task.RamMonitor;
import app.cleaner.core.notification.NotificationHelper;
import app.tips.TemperatureTipListener;
import app.tips.RamTipListener;
import app.tips.BatteryTipListener;
import ads.ui.AppUtils;

public class AlarmReceiver extends BroadcastReceiver {
    public static final int RESULT_NONE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so the wake lock is taken only for this alarm action.
        if (intent.getAction().equals("com.app.action.alarmmanager")) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen may stay off, long enough
            // for the work below to be started.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NAG");
            wakeLock.acquire();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Restart the background service if it is not running
                boolean started = false;
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Integer.MAX_VALUE as the limit asks for every running service, and each is
                // matched by class name against ServiceManager.
                for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (ServiceManager.class.getName().equals(serviceInfo.service.getClassName())) {
                        started = true;
                        break;
                    }
                }
                // The restart needs both conditions: the service was not found running, and the
                // sender set action_repeat_service, which defaults to false.
                if (!started && bundle.getBoolean("action_repeat_service", false)) {
                    try {
                        if (ServiceManager.instance != null) {
                            // A leftover static instance is torn down first by calling onDestroy
                            // directly; any exception there is swallowed so the restart still
                            // proceeds.
                            ServiceManager.instance.onDestroy();
                        }
                    } catch (Exception ignored) {
                    }
                    // From Android O on, starting a service from the background requires
                    // startForegroundService; older versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, new Intent(context, ServiceManager.class));
                    } else {
                        context.startService(new Intent(context, ServiceManager.class));
                    }
                }
                // The flags are tested in order and only the first true one runs. For example,
                // with both "alarm phone boost" and "alarm cpu cooler" set, only the RAM check
                // starts.
                if (bundle.getBoolean("alarm phone boost")) {
                    // 1,800,000 ms is 30 minutes; the interval is stored and the same alarm key is
                    // re-armed with that delay.
                    AppPrefs.setRepeatInterval(1800000L);
                    AppPrefs.setAlarm(context, "alarm phone boost", 1800000L);
                    new RamMonitor(new RamTipListener(context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (bundle.getBoolean("alarm cpu cooler")) {
                    AppPrefs.setRepeatInterval(1800000L);
                    AppPrefs.setAlarm(context, "alarm cpu cooler", 1800000L);
                    // The same BatteryMonitor serves two checks, chosen by the mode string
                    // "temperature" or "level", each with its own listener.
                    new BatteryMonitor(context, "temperature", new TemperatureTipListener(context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (bundle.getBoolean("alarm battery save")) {
                    AppPrefs.setRepeatInterval(1800000L);
                    AppPrefs.setAlarm(context, "alarm battery save", 1800000L);
                    new BatteryMonitor(context, "level", new BatteryTipListener(context)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (bundle.getBoolean("alarm junk file")) {
                    // Unlike the other branches, the junk-file alarm is re-armed with a random
                    // delay, and it posts a notification only when AppUtils.isOutsideActiveHours
                    // returns true.
                    AppPrefs.setAlarm(context, "alarm junk file", AppUtils.randomDelayMillis(false));
                    if (AppUtils.isOutsideActiveHours()) {
                        NotificationHelper.getInstance().showNotification(context, 10007);
                    }
                }
            }
            // The async tasks above have only been started at this point and keep running after
            // the lock is released.
            wakeLock.release();
        }
    }
}
