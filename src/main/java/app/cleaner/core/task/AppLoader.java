/*
 * Builds an alphabetical list of AppInfo records for installed non-system apps other than this
 * one, and hands it to AppLoadListener on the main thread. doInBackground does all PackageManager
 * work and sorting on a worker thread, and onPostExecute only delivers the result, so the listener
 * never blocks on the lookup.
 */
package app.cleaner.core.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import ads.ui.AppUtils;
import app.cleaner.core.model.AppInfo;
import app.ui.phoneboost.AppNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the installed user apps, other than this one, sorted by name.
 */
public class AppLoader extends AsyncTask<Void, Void, List<AppInfo>> {
    public interface AppLoadListener {
        void onAppsLoaded(List list);
    }

    public final Context context;
    public final AppLoadListener listener;

    public AppLoader(Context context, AppLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected List<AppInfo> doInBackground(Void... voids) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if (AppUtils.isNonSystemApp(info) && !info.packageName.equals(context.getPackageName())) {
                apps.add(new AppInfo(packageManager, info));
            }
        }
        // Sorting here keeps the UI thread free, and the listener receives the list already in
        // BY_NAME order.
        Collections.sort(apps, AppNameComparator.BY_NAME);
        return apps;
    }

    @Override
    protected void onPostExecute(List<AppInfo> apps) {
        listener.onAppsLoaded(apps);
    }
}
