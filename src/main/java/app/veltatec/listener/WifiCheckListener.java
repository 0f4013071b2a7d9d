/*
 * A Wi-Fi switch listener on the smart-charger screen. It shows the on/off label, restyles that
 * status through updateStatusView and stores the state under "recharger wifi".
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import app.common.prefs.AppPrefs;

public final class WifiCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VeltaTecActivity activity;

    public WifiCheckListener(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Picks the on or off string resource to match the new state.
        activity.tvStatusWifi.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        // this.activity is the same field as activity on the line above.
        activity.updateStatusView(this.activity.tvStatusWifi, isChecked);
        // VeltaTecToggleListener writes this same key when the master switch changes.
        AppPrefs.setBoolean("recharger wifi", isChecked);
    }
}
