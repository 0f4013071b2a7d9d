/*
 * A brightness switch listener on the smart-charger screen that restyles the brightness status
 * through updateStatusView and saves the state under "recharger brightness".
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import app.common.prefs.AppPrefs;

public final class BrightnessCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VeltaTecActivity activity;

    public BrightnessCheckListener(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the Wi-Fi and Bluetooth listeners, this one sets no on/off text on its status
        // view.
        activity.updateStatusView(activity.tvStatusBrightness, isChecked);
        // Shared with VeltaTecToggleListener, which also writes this key on master toggles.
        AppPrefs.setBoolean("recharger brightness", isChecked);
    }
}
