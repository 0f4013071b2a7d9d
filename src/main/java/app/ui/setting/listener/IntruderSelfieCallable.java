/*
 * Middle step of enabling intruder selfie: after storage permission is granted, it requests camera
 * permission and passes EnableIntruderSelfieCallable to finish.
 */
package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;

import java.util.concurrent.Callable;

public final class IntruderSelfieCallable implements Callable {
    public final SetttingFragment fragment;

    public IntruderSelfieCallable(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        this.fragment.getBaseActivity().requestCameraPermission(new EnableIntruderSelfieCallable(this.fragment));
        return null;
    }
}
