package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import app.cleaner.core.model.JunkItem;

import java.util.List;

/**
 * Keeps the junk file activity for its Callback role: hands it the files the scan found.
 */
public final class JunkCallback implements JunkFileActivity.Callback {
    public final JunkFileActivity activity;
    public JunkCallback(JunkFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanFinished(List<JunkItem> items) {
        activity.onFilesScanned(items);
    }
}
