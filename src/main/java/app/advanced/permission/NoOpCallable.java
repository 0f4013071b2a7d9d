package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;

import java.util.concurrent.Callable;

/**
 * Behaves like EmptyCallable: reads a static field and returns null; use the shared INSTANCE.
 */
public final class NoOpCallable implements Callable {

    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        // Only reads the static field; the value is not used.
        int defaultValue = FragmentAdvancedProtection.DEFAULT_VALUE;
        return null;
    }
}
