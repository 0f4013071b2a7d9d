/*
 * Service helpers for the app lock. They check whether a service class is running or enabled as an
 * accessibility service, start and stop services, and arm a restart alarm. Each instance holds
 * only the Context it was given, and getInstance builds a new one on every call, so callers share
 * no state.
 */
package app.common.core.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.security.applock.service.AntiTheftService;
import com.security.applock.service.receiver.RestarterBroadcastReceiver;

import app.applock.core.prefs.AppPrefs;

public class ServiceUtil {
    public Context context;

    public ServiceUtil(Context context) {
        this.context = context;
    }

    public static ServiceUtil getInstance(Context context) {
        return new ServiceUtil(context);
    }

    public boolean isRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and the match compares fully qualified
        // class names.
        for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On O+ the service is started as a foreground service; it must call startForeground.
     */
    public void startService(Class<? extends Service> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            // Below Android O a plain start is allowed without the foreground requirement.
            context.startService(intent);
        }
    }

    public void stopService(Class<? extends Service> serviceClass) {
        context.stopService(new Intent(context, serviceClass));
    }

    /**
     * The lock is on and its service is not running.
     */
    public boolean shouldRestartService() {
        // The flag defaults to false, so until it is stored this always returns false.
        return AppPrefs.getBoolean("enable evnenex", false) && !isRunning(AntiTheftService.class);
    }

    /**
     * Whether the accessibility service is enabled in the system settings.
     */
    public boolean isServiceEnabled(Class<?> serviceClass) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, serviceClass);
        // The setting is a colon-separated list of flattened component names. Parsing each entry
        // to a ComponentName lets both the "pkg/.Svc" and the "pkg/pkg.Svc" forms match.
        for (String name : enabled.split(":")) {
            if (componentName.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arms RestarterBroadcastReceiver's alarm, which re-arms itself every five seconds.
     */
    public void setUpAlarmManager() {
        Intent intent = new Intent(context, RestarterBroadcastReceiver.class);
        intent.putExtra("type alarm manager", "start service FromAM");
        // A fixed request code makes every call reuse one PendingIntent, so AlarmManager replaces
        // the pending alarm instead of adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 95374, intent, PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000L, broadcast);
    }
}
