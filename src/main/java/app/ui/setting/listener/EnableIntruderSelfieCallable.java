/*
 * Final step of enabling intruder selfie, run once camera permission is granted: stores the
 * setting as true and turns the menu switch on to match. It always returns null.
 */
package app.ui.setting.listener;

import app.ui.binding.MenuScrollBinding;
import app.applock.core.prefs.AppPrefs;

import com.security.applock.ui.setting.SetttingFragment;

import java.util.concurrent.Callable;

public final class EnableIntruderSelfieCallable implements Callable {
    public final SetttingFragment fragment;

    public EnableIntruderSelfieCallable(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        AppPrefs.putBoolean("intruder selfie ", true);
        ((MenuScrollBinding) this.fragment.binding).intruderSelfieMenu.setSwChecked(true);
        return null;
    }
}
