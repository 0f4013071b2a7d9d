/*
 * Checks a finished pattern against the stored pattern code by exact string equality.
 */
package app.applock.core.widget;

import com.security.applock.widget.PatternLockLayout;
import com.security.applock.widget.PatternLockView;

import app.applock.core.prefs.AppPrefs;

public class PatternLockDrawListener implements PatternLockView.PatternInputCallback {
    public final PatternLockLayout layout;

    public PatternLockDrawListener(PatternLockLayout layout) {
        this.layout = layout;
    }

    // Returns 1 when the pattern is the saved one, else 2 through onPatternFailed
    @Override
    public final int onPatternComplete(PatternLockView.PatternInputEvent event) {
        if (!event.pattern.equals(AppPrefs.getPatternCode())) {
            // On a mismatch, this returns whatever onPatternFailed returns.
            return layout.onPatternFailed(event.pattern);
        }
        // The listener must be a LockStateHandler. With no listener set, a match still returns 1
        // but unlocks nothing.
        if (layout.listener != null) {
            ((LockStateHandler) layout.listener).setState(LockStateHandler.STATE_UNLOCKED, event.pattern);
        }
        return 1;
    }
}
