/*
 * Asks ActivityManager, on a worker thread, to kill the background processes of each app in the
 * given list, then tells the activity on the main thread to refresh its RAM reading.
 */
package app.cleaner.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

import app.cleaner.core.model.AppInfo;

import java.util.List;

/**
 * Frees the memory the scanned apps keep cached in the background, then refreshes the RAM gauge.
 */
public class CacheCleanTask extends AsyncTask<Void, Void, Void> {
    public final ZalmeNiaActivity activity;
    public final List<AppInfo> apps;

    public CacheCleanTask(ZalmeNiaActivity activity, List<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : apps) {
            // Only processes the system counts as background are ended, so an app in the
            // foreground keeps running.
            activityManager.killBackgroundProcesses(app.applicationInfo.packageName);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs only after every kill has been requested.
        activity.updateRamUsage();
    }
}
