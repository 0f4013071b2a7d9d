/*
 * Gathers candidate package names from two sources into one ordered set without duplicates. Each
 * name is resolved to an installed non-system app, and each app's name is reported as progress
 * before the final list goes to ScanListener. All lookups happen in doInBackground, and the
 * listener callbacks run on the main thread.
 */
package app.cleaner.core.task;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import ads.ui.AppUtils;
import app.cleaner.core.model.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the user apps that ran during the last day (usage stats, and the processes the platform
 * still reports), less this app and the ignore list.
 */
public class RecentAppScanner extends AsyncTask<Void, String, List<AppInfo>> {
    public interface ScanListener {
        void onScanProgress(String progress);

        void onScanFinished(List<AppInfo> list);
    }

    public final Context context;
    public final ScanListener listener;

    public RecentAppScanner(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... voids) {
        // LinkedHashSet drops a package seen in both sources and keeps usage-stats entries ahead
        // of process entries.
        Set<String> packages = new LinkedHashSet<>();
        long now = System.currentTimeMillis();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // 86400000 ms is 24 hours, so the window is the day before now. Without usage access the
        // query returns no entries, and only the processes remain.
        for (UsageStats stats : usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now)) {
            packages.add(stats.getPackageName());
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Process names are used as package names. A name with a ":" suffix matches no
                // package, so the catch below drops it.
                packages.add(process.processName);
            }
        }
        // Removed after both sources are merged, so this app cannot come back in from either one.
        packages.remove(context.getPackageName());
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (String packageName : packages) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                if (AppUtils.isNonSystemApp(info)) {
                    AppInfo app = new AppInfo(packageManager, info);
                    apps.add(app);
                    publishProgress(app.name);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return AppUtils.filterHiddenApps(apps);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        listener.onScanProgress(values[0]);
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        listener.onScanFinished(apps);
    }
}
