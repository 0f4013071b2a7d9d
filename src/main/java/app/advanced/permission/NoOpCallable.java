package app.advanced.permission;

import java.util.concurrent.Callable;

/**
 * Behaves like EmptyCallable: returns null; use the shared INSTANCE.
 */
public final class NoOpCallable implements Callable {

    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        return null;
    }
}
