/*
 * Sits between a lock overlay and its owner. setState filters the overlay's reports, and the three
 * LockListener methods only forward to owner.
 */
package app.applock.core.widget;

import app.applock.core.prefs.AppPrefs;

/**
 * Turns the state codes a lock overlay reports into calls on the owner that shows the overlay,
 * counting wrong entries toward the intruder selfie.
 */
public class LockStateHandler implements LockListener {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_FORGOT_PASSWORD = 1;
    public static final int STATE_WRONG = 2;

    public final LockListener owner;
    public int wrongAttempts = 0;

    public LockStateHandler(LockListener owner) {
        this.owner = owner;
    }

    public void setState(int state, String code) {
        if (state == STATE_WRONG) {
            // Wrong entries are counted only while the intruder selfie is on. With the default of
            // 3, the third wrong entry fires onIntruder and the count restarts at 0.
            if (AppPrefs.getBoolean("intruder selfie ", false)
                    && ++wrongAttempts >= AppPrefs.getInt("intruder selfie entries", 3)) {
                wrongAttempts = 0;
                onIntruder(code);
            }
            return;
        }
        // Any state other than STATE_WRONG resets the count. States other than 0 and 2 are treated
        // as forgot password.
        wrongAttempts = 0;
        if (state == STATE_UNLOCKED) {
            onUnlocked();
        } else {
            onForgotPassword();
        }
    }

    @Override
    public void onUnlocked() {
        owner.onUnlocked();
    }

    @Override
    public void onIntruder(String code) {
        owner.onIntruder(code);
    }

    @Override
    public void onForgotPassword() {
        owner.onForgotPassword();
    }
}
