/*
 * The master switch for the smart charger. It saves its own state under "on off smart charger" and
 * then drives the four feature switches. Wi-Fi and brightness follow the master in both checked
 * state and stored value. All four are enabled only while the master is on. Turning the master off
 * also unchecks sync and Bluetooth and stores false for them.
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

public final class VeltaTecToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final VeltaTecActivity activity;

    public VeltaTecToggleListener(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Helper.putBoolean(AppPrefs.prefs, "on off smart charger", isChecked);
        // Any change listeners on these switches fire when their state changes, and they may write
        // the same keys that are written below.
        activity.swWifi.setChecked(isChecked);
        activity.swBrightness.setChecked(isChecked);
        activity.swWifi.setEnabled(isChecked);
        activity.swBrightness.setEnabled(isChecked);
        activity.swSynchronized.setEnabled(isChecked);
        activity.swBluetooth.setEnabled(isChecked);
        AppPrefs.setBoolean("recharger wifi", isChecked);
        AppPrefs.setBoolean("recharger brightness", isChecked);
        // Turning the master on does not re-check sync or Bluetooth; they keep their state, which
        // is false after an earlier off.
        if (!isChecked) {
            activity.swSynchronized.setChecked(false);
            activity.swBluetooth.setChecked(false);
            AppPrefs.setBoolean("recharger bluetooth", false);
            AppPrefs.setBoolean("recharger syncchonized", false);
        }
        activity.llSettingsCharger.setEnabled(isChecked);
        // Dim the settings block while the smart charger is off.
        activity.llSettingsCharger.setAlpha(isChecked ? 1.0F : 0.6F);
    }
}
