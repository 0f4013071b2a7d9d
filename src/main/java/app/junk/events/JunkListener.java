/*
 * Holds the junk file activity for its Listener role and adds no methods.
 */
package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

public final class JunkListener implements JunkFileActivity.Listener {
    public final JunkFileActivity activity;
    public JunkListener(JunkFileActivity activity) {
        this.activity = activity;
    }
}
