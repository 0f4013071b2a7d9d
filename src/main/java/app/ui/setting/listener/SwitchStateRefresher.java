/*
 * Reloads the four settings switches from preferences, each off when no value is stored, so the
 * menu shows the saved state. The keys must match those the toggle listeners write, including the
 * trailing spaces in the hide pattern and intruder selfie keys.
 */
package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;

import app.ui.binding.MenuScrollBinding;
import app.applock.core.prefs.AppPrefs;

public final class SwitchStateRefresher implements Runnable {
    public final SetttingFragment fragment;

    public SwitchStateRefresher(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        boolean checked = AppPrefs.getBoolean("hide pattern ", false);
        ((MenuScrollBinding) this.fragment.binding).hidePatternMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("setting value new app lock", false);
        ((MenuScrollBinding) this.fragment.binding).lockNewAppMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("fingerprint unlock", false);
        ((MenuScrollBinding) this.fragment.binding).fingerprintMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("intruder selfie ", false);
        ((MenuScrollBinding) this.fragment.binding).intruderSelfieMenu.setSwChecked(checked);
    }
}
