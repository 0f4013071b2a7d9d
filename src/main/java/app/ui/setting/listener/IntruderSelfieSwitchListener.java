/*
 * Handles the intruder selfie switch. Turning it off saves false at once. Turning it on first
 * resets the switch to off and starts the permission chain, storage then camera, so the switch
 * shows on only once EnableIntruderSelfieCallable stores true.
 */
package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.ui.binding.MenuScrollBinding;
import app.applock.core.prefs.AppPrefs;

public final class IntruderSelfieSwitchListener implements MenuFunction.OnToggleListener {
    public final SetttingFragment fragment;

    public IntruderSelfieSwitchListener(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onToggle(boolean checked) {
        if (!checked) {
            AppPrefs.putBoolean("intruder selfie ", false);
        } else {
            ((MenuScrollBinding) this.fragment.binding).intruderSelfieMenu.setSwChecked(false);
            this.fragment.getBaseActivity().requestStoragePermission(new IntruderSelfieCallable(this.fragment));
        }
    }
}
