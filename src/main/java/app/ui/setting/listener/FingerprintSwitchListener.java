/*
 * Saves the fingerprint unlock switch state to preferences on every toggle; one shared instance
 * serves all callers since it holds no state.
 */
package app.ui.setting.listener;

import com.security.applock.widget.MenuFunction;

import app.applock.core.prefs.AppPrefs;

public final class FingerprintSwitchListener implements MenuFunction.OnToggleListener {
    public static final FingerprintSwitchListener instance = new FingerprintSwitchListener();

    @Override
    public final void onToggle(boolean checked) {
        AppPrefs.putBoolean("fingerprint unlock", checked);
    }
}
