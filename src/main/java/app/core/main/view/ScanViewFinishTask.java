/*
 * Runnable that hides the held AntivirusScanView when it runs.
 */
package app.core.main.view;

import android.view.View;

import com.lorvono.indianantivirus.widget.AntivirusScanView;

/**
 * Removes the antivirus scan view once it has faded out, uncovering the result.
 */
public final class ScanViewFinishTask implements Runnable {
    public final AntivirusScanView scanView;

    public ScanViewFinishTask(AntivirusScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // GONE also gives up the view's layout space, which INVISIBLE would keep.
        scanView.setVisibility(View.GONE);
    }
}
