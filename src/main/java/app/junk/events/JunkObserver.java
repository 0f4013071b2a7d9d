package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

/**
 * Keeps the junk file activity for its Observer role. It overrides nothing here.
 */
public final class JunkObserver implements JunkFileActivity.Observer {
    public final JunkFileActivity activity;
    public JunkObserver(JunkFileActivity activity) {
        this.activity = activity;
    }
}
