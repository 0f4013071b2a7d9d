/*
 * Holds the junk file activity for its Delegate role and adds no methods.
 */
package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

public final class JunkDelegate implements JunkFileActivity.Delegate {
    public final JunkFileActivity activity;
    public JunkDelegate(JunkFileActivity activity) {
        this.activity = activity;
    }
}
