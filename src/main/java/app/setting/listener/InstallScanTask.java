/*
 * A Callable that turns on scanning of installed APKs: it stores true under "scan isntall apk" and
 * checks the install switch on the settings screen.
 */
package app.setting.listener;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

import java.util.concurrent.Callable;

public final class InstallScanTask implements Callable {
    public final SettingActivity activity;

    public InstallScanTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        Helper.putBoolean(AppPrefs.prefs, "scan isntall apk", true);
        // If the switch has a change listener, setChecked fires it when the state actually
        // changes.
        activity.swInstall.setChecked(true);
        return null;
    }
}
