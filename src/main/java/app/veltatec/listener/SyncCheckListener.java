/*
 * A sync switch listener on the smart-charger screen that restyles the sync status through
 * updateStatusView and saves the state under "recharger syncchonized".
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import app.common.prefs.AppPrefs;

public final class SyncCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VeltaTecActivity activity;

    public SyncCheckListener(VeltaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Like the brightness listener, this one sets no on/off text on its status view.
        activity.updateStatusView(activity.tvStatusSync, isChecked);
        // VeltaTecToggleListener also writes false to this key when the master switch turns
        // off.
        AppPrefs.setBoolean("recharger syncchonized", isChecked);
    }
}
