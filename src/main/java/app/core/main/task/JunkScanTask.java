package app.core.main.task;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import ads.ui.AppUtils;
import app.cleaner.core.model.AppInfo;

import java.util.List;

/**
 * Stops the background processes of the given apps, or of every user app when apps is null, so
 * they stop using memory and power.
 */
public class JunkScanTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final List<AppInfo> apps;

    public JunkScanTask(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (apps != null) {
            for (AppInfo app : apps) {
                activityManager.killBackgroundProcesses(app.applicationInfo.packageName);
            }
            return null;
        }
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if (AppUtils.isNonSystemApp(info) && !info.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
        return null;
    }
}
