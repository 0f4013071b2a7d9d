package app.ui.setting.listener;

import com.security.applock.widget.MenuFunction;

import app.applock.core.prefs.AppPrefs;

/**
 * Saves the lock-new-apps switch state to preferences on every toggle; one shared instance serves
 * all callers since it holds no state.
 */
public final class NewAppLockSwitchListener implements MenuFunction.OnToggleListener {
    public static final NewAppLockSwitchListener instance = new NewAppLockSwitchListener();

    @Override
    public final void onToggle(boolean checked) {
        AppPrefs.putBoolean("setting value new app lock", checked);
    }
}
