/*
 * Splits the installed apps into system and user lists by FLAG_SYSTEM on a background thread,
 * sorts each list by display label, then hands both lists to the activity on the main thread.
 */
package com.lorvono.indianantivirus.screen.appManager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the installed apps off the main thread, split into user and system apps, each by name.
 */
public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
    public final AppManagerActivity activity;
    /**
     * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs after the
     * background work completes.
     */
    public final List<ApplicationInfo> userApps = new ArrayList<>();
    public final List<ApplicationInfo> systemApps = new ArrayList<>();

    public LoadAppsTask(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        PackageManager pm = activity.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps.add(info);
            } else {
                userApps.add(info);
            }
        }
        // DisplayNameComparator loads each app's label through the package manager, so sorting is
        // part of the background work.
        Collections.sort(userApps, new ApplicationInfo.DisplayNameComparator(pm));
        Collections.sort(systemApps, new ApplicationInfo.DisplayNameComparator(pm));
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        activity.onAppsLoaded(userApps, systemApps);
    }
}
