package app.advanced.permission;

import java.util.concurrent.Callable;

/**
 * Shared callback that only returns null; use INSTANCE instead of creating
 * new ones.
 */
public final class EmptyCallable implements Callable {

    public static final EmptyCallable INSTANCE = new EmptyCallable();
    @Override
    public final Object call () {
        return null;
    }
}
