/*
 * Second step of the storage, camera, app details permission chain: when called, it asks the
 * fragment's activity for camera permission and passes an OpenAppDetailsTask as the follow-up.
 */
package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;

import java.util.concurrent.Callable;

/**
 * Callback that asks the activity for camera permission, handing it a task that opens this app's
 * details screen.
 */
public final class RequestCameraTask implements Callable {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final Object call () {
        FragmentAdvancedProtection advancedProtection = fragment;
        advancedProtection.getBaseActivity()
                .requestCameraPermission(new OpenAppDetailsTask(advancedProtection));
        // The return value carries nothing; only the side effect matters.
        return null;
    }

    public RequestCameraTask (FragmentAdvancedProtection fragment) {
        this.fragment = fragment;
    }
}
