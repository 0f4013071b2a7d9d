package app.evnenex.listener;

import com.security.applock.ui.evneNex.EvneNexFragment;

import java.util.concurrent.Callable;

public final class ShowEnableDialogTask implements Callable {
    public final EvneNexFragment fragment;

    public ShowEnableDialogTask(EvneNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        // Enabling is deferred: EnableEvneNexTask is passed to requestPermission instead of
        // running here.
        fragment.getBaseActivity().requestPermission(new EnableEvneNexTask(fragment));
        return null;
    }
}
