/*
 * Runnable that takes an intruder photo for an entered pattern. run() blocks while capture waits
 * for a frame, so it belongs on a worker thread, as CameraHelper.capture requires. The stored
 * pattern string becomes part of the saved photo's file name.
 */
package app.password.listener;

import com.security.applock.ui.password.PatternCodeFragment;

public final class PatternIntruderSelfieTask implements Runnable {
    public final PatternCodeFragment fragment;
    public final String pattern;

    public PatternIntruderSelfieTask(PatternCodeFragment fragment, String pattern) {
        this.fragment = fragment;
        this.pattern = pattern;
    }

    @Override
    public final void run() {
        // Hands the entered pattern and the fragment's context, which is null if detached, to
        // cameraHelper.capture.
        fragment.cameraHelper.capture(fragment.getContext(), pattern);
    }
}
