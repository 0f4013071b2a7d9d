/*
 * Runnable that takes an intruder photo for an entered PIN. run() blocks while capture waits for a
 * frame, so it belongs on a worker thread. The stored PIN becomes part of the saved photo's file
 * name.
 */
package app.password.listener;

import com.security.applock.ui.password.PinCodeFragment;

public final class PinIntruderSelfieTask implements Runnable {
    public final PinCodeFragment fragment;
    public final String pin;

    public PinIntruderSelfieTask(PinCodeFragment fragment, String pin) {
        this.fragment = fragment;
        this.pin = pin;
    }

    @Override
    public final void run() {
        // Hands the entered pin and the fragment's context, which is null once detached, to
        // cameraHelper.capture.
        fragment.cameraHelper.capture(fragment.getContext(), pin);
    }
}
