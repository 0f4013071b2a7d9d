/*
 * A Callable that asks the settings activity to run ProtectRealTimeTask through runWithPermission.
 */
package app.setting.listener;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import java.util.concurrent.Callable;

public final class EnableProtectionTask implements Callable {
    public final SettingActivity activity;

    public EnableProtectionTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws Exception {
        activity.runWithPermission(new ProtectRealTimeTask(activity));
        // Callers get no value back; null is always returned.
        return null;
    }
}
