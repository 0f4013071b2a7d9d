/*
 * A Bluetooth switch listener on the smart-charger screen. It shows the on/off label, restyles
 * that status through updateStatusView and stores the state under "recharger bluetooth".
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import app.common.prefs.AppPrefs;

public final class BluetoothCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VeltaTecActivity activity;

    public BluetoothCheckListener(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.tvStatusBluetooth.setText(activity.getString(isChecked ? R.string.on : R.string.off));
        activity.updateStatusView(activity.tvStatusBluetooth, isChecked);
        // VeltaTecToggleListener also writes false to this key when the master switch turns off.
        AppPrefs.setBoolean("recharger bluetooth", isChecked);
    }
}
