/*
 * Works from the package manager's current list of installed apps and reports nothing back, since
 * no onPostExecute is overridden.
 */
package app.core.main.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import ads.ui.AppUtils;
import app.cleaner.core.model.AppInfo;

import java.util.List;

/**
 * Stops the background processes of every user app, so they stop using memory and power. Its one
 * caller passes no list of apps.
 */
public class KillBackgroundAppsTask extends AsyncTask<Void, Void, Void> {
    public final Context context;

    public KillBackgroundAppsTask(Context context, List<AppInfo> apps) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Flags 0 request basic information, which is enough for the system-app check and the
        // package name.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (AppUtils.isNonSystemApp(info) && !info.packageName.equals(context.getPackageName())) {
                // Processes in the foreground survive. This app is skipped so it does not end its
                // own background processes.
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
        return null;
    }
}
