package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

/**
 * Keeps the junk file activity for its Callback role. It overrides nothing here.
 */
public final class JunkCallback implements JunkFileActivity.Callback {
    public final JunkFileActivity activity;
    public JunkCallback(JunkFileActivity activity) {
        this.activity = activity;
    }
}
