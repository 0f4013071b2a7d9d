/*
 * A Callable that turns on scanning of uninstalled APKs: it stores true under "scan uninstaill
 * apk" and checks the uninstall switch on the settings screen.
 */
package app.setting.listener;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

import java.util.concurrent.Callable;

public final class UninstallScanTask implements Callable {
    public final SettingActivity activity;

    public UninstallScanTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        Helper.putBoolean(AppPrefs.prefs, "scan uninstaill apk", true);
        // If the switch has a change listener, setChecked fires it when the state actually
        // changes.
        activity.swUninstall.setChecked(true);
        return null;
    }
}
