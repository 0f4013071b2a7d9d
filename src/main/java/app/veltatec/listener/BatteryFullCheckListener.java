/*
 * A switch listener, shared as one stateless instance, that saves the checked state under "turn on
 * notifi battery full" and touches no views.
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

public final class BatteryFullCheckListener implements CompoundButton.OnCheckedChangeListener {
    public static final BatteryFullCheckListener INSTANCE = new BatteryFullCheckListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes on every change, including changes made through setChecked in code.
        Helper.putBoolean(AppPrefs.prefs, "turn on notifi battery full", isChecked);
    }
}
