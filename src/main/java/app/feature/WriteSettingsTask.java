/*
 * Mirrors FeatureActivity's runAfter gates for write-settings access. It makes a FeatureLaunchTask
 * the only pending task, then shows a DialogAskPermission for the write-settings screen with a
 * WriteSettingsCallback. When access is already held or the API is below 23, it runs the launch
 * task at once instead.
 */
package app.feature;

import android.os.Build;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;

import java.util.concurrent.Callable;

public final class WriteSettingsTask implements Callable {
    public final FeatureActivity activity;

    public WriteSettingsTask(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        FeatureLaunchTask launchTask = new FeatureLaunchTask(activity);
        // Clearing first replaces this WriteSettingsTask itself, so a later grant result runs only
        // the launch task.
        activity.pendingCallables.clear();
        activity.pendingCallables.add(launchTask);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_MANAGE_WRITE_SETTINGS, new WriteSettingsCallback(activity));
            dialog.show(activity.getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            launchTask.call();
        }
        return null;
    }
}
