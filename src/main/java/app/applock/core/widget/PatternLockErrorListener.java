/*
 * Adds no behaviour. It inherits onPatternComplete unchanged and only gives that pattern view its
 * own listener type.
 */
package app.applock.core.widget;

import com.security.applock.widget.PatternLockLayout;

/** The same check as PatternLockDrawListener, for the layout's default-coloured pattern view. */
public final class PatternLockErrorListener extends PatternLockDrawListener {
    public PatternLockErrorListener(PatternLockLayout layout) {
        super(layout);
    }
}
