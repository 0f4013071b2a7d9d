package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

/**
 * Keeps the junk file activity for its Observer role: shows the folder being scanned.
 */
public final class JunkObserver implements JunkFileActivity.Observer {
    public final JunkFileActivity activity;
    public JunkObserver(JunkFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanProgress(String path) {
        activity.tvPkgName.setText(path);
    }
}
