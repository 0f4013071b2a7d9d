/*
 * Callable whose call() does all its work in one pass over PackageManager's installed
 * applications. For each kept app it loads the label and checks the saved locked list.
 */
package com.applock.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.applock.core.model.AppItem;
import app.applock.core.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the launchable installed apps other than this one, sorted by name, with the saved locked
 * set marked selected.
 */
public final class InstalledAppsSource implements Callable<List<AppItem>> {
    public final Context context;

    public InstalledAppsSource(Context context) {
        this.context = context;
    }

    @Override
    public List<AppItem> call() {
        PackageManager packageManager = context.getPackageManager();
        // The locked list is read once before the loop. contains then scans it once per app.
        List<String> lockedApps = AppPrefs.getEvneNexPackages();
        List<AppItem> apps = new ArrayList<>();
        for (ApplicationInfo appInfo : packageManager.getInstalledApplications(0)) {
            // Skips this app's own package and any package with no launch intent.
            if (!appInfo.packageName.equals(context.getPackageName())
                    && packageManager.getLaunchIntentForPackage(appInfo.packageName) != null) {
                apps.add(new AppItem(appInfo, appInfo.loadLabel(packageManager).toString(),
                        lockedApps.contains(appInfo.packageName)));
            }
        }
        // Sorting ignores case, so "apple" comes before "Banana". Apps with equal names keep
        // PackageManager's order, because Collections.sort is stable.
        Collections.sort(apps, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
        return apps;
    }
}
