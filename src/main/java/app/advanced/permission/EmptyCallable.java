package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;

import java.util.concurrent.Callable;

/**
 * Shared callback that returns null after reading a static field; use INSTANCE instead of creating
 * new ones.
 */
public final class EmptyCallable implements Callable {

    public static final EmptyCallable INSTANCE = new EmptyCallable();
    @Override
    public final Object call () {
        // Only reads the static field; the value is not used.
        int defaultValue = FragmentAdvancedProtection.DEFAULT_VALUE;
        return null;
    }
}
