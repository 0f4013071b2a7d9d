/*
 * A Callable, reached through EnableProtectionTask and runWithPermission, that checks the
 * real-time protection switch and stores true under "protection real time".
 */
package app.setting.listener;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

import java.util.concurrent.Callable;

public final class ProtectRealTimeTask implements Callable {
    public final SettingActivity activity;

    public ProtectRealTimeTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        activity.swProtectRealTime.setChecked(true);
        // The preference is written after the switch update, so any listener fired by setChecked
        // runs before this key becomes true.
        Helper.putBoolean(AppPrefs.prefs, "protection real time", true);
        return null;
    }
}
