/*
 * Paces force-stops. The worker thread publishes one package name at a time and then sleeps, while
 * onProgressUpdate on the main thread hands that name to ForceStopAccessibility. After the last
 * app it records the boost time for the activity's scan type, opens the result screen and closes
 * the activity.
 */
package app.cleaner.core.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;
import com.lorvono.indianantivirus.service.ForceStopAccessibility;

import app.cleaner.core.model.AppInfo;
import app.common.prefs.AppPrefs;

import java.util.ArrayList;

/**
 * Force-stops the given apps one after another through ForceStopAccessibility, then opens the
 * result screen of the boost type.
 */
public class KillAppsTask extends AsyncTask<Void, String, Void> {
    public final PhoneBoostActivity activity;
    public final ArrayList<AppInfo> apps;

    public KillAppsTask(PhoneBoostActivity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Five apps take about ten seconds, at 2000 ms each.
        for (AppInfo app : apps) {
            publishProgress(app.applicationInfo.packageName);
            // time for the service to press the buttons on the details page
            SystemClock.sleep(2000);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // A null instance means the service is not connected, and that app is then skipped without
        // notice.
        if (ForceStopAccessibility.instance != null) {
            ForceStopAccessibility.instance.forceStop(activity, values[0]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        AppPrefs.setBoostTime(activity.scanType);
        activity.openResultScreen(activity.scanType);
        activity.finish();
    }
}
