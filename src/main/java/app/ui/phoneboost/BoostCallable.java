/*
 * Runs the boost step for PhoneBoostActivity: if the ForceStopAccessibility instance exists, it
 * collects the apps marked selected and kills them in a background KillAppsTask; otherwise it
 * shows a dialog asking for accessibility permission. The call returns null on both paths.
 */
package app.ui.phoneboost;

import android.os.AsyncTask;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;
import com.lorvono.indianantivirus.service.ForceStopAccessibility;

import app.cleaner.core.task.KillAppsTask;
import app.cleaner.core.model.AppInfo;
import app.cleaner.core.ui.AccessibilityPermissionListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BoostCallable implements Callable {

    public final PhoneBoostActivity activity;

    @Override
    public final Object call() {
        PhoneBoostActivity activity = this.activity;
        // This null check alone decides between killing and asking for permission, so no app is
        // killed while the instance is null.
        if (ForceStopAccessibility.instance != null) {
            ArrayList<AppInfo> selectedApp = new ArrayList<>();
            for (AppInfo appInfo : activity.appList) {
                if (appInfo.selected) {
                    selectedApp.add(appInfo);
                }
            }
            // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of
            // queuing on the serial default executor.
            new KillAppsTask(activity, selectedApp).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            DialogAskPermission.newInstance(Settings.ACTION_ACCESSIBILITY_SETTINGS, new AccessibilityPermissionListener(activity))
                .show(activity.getSupportFragmentManager(), DialogAskPermission.class.getName());
        }
        return null;
    }

    public BoostCallable(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
