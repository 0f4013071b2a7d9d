/*
 * Callable that turns the feature on by calling setEvneNexEnabled(true) on its fragment; it
 * returns null, so callers get no result.
 */
package app.evnenex.listener;

import com.security.applock.ui.evneNex.EvneNexFragment;

import java.util.concurrent.Callable;

public final class EnableEvneNexTask implements Callable {
    public final EvneNexFragment fragment;

    public EnableEvneNexTask(EvneNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        fragment.setEvneNexEnabled(true);
        return null;
    }
}
