package app.applock.core.widget;

/**
 * Implemented by the object that shows a lock overlay (PatternLockLayout / PinCodeLayout) and
 * wraps it in a LockStateHandler, which is what the overlay's setListener takes.
 */
public interface LockListener {
    /**
     * The right code was entered: remove the overlay and let the locked app through.
     */
    void onUnlocked();

    /**
     * Wrong entries reached "intruder selfie entries" while "intruder selfie " is on: take the
     * photo. code is the last wrong entry.
     */
    void onIntruder(String code);

    /**
     * "Forgot password": the overlay has already gone home and opened ForgotPasswordActivity;
     * remove the overlay.
     */
    void onForgotPassword();
}
