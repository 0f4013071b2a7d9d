/*
 * Saves the hide pattern switch state to preferences on every toggle; the key's trailing space
 * must match where it is read.
 */
package app.ui.setting.listener;

import com.security.applock.widget.MenuFunction;

import app.applock.core.prefs.AppPrefs;

public final class HidePatternSwitchListener implements MenuFunction.OnToggleListener {
    public static final HidePatternSwitchListener instance = new HidePatternSwitchListener();

    @Override
    public final void onToggle(boolean checked) {
        AppPrefs.putBoolean("hide pattern ", checked);
    }
}
