/*
 * Runnable that hides the held rocket scan view when it runs.
 */
package app.cleaner.core.widget;

import android.view.View;

import com.lorvono.indianantivirus.widget.RocketScanView;

/**
 * Removes the scan view once it has faded out, uncovering the app list.
 */
public final class RocketScanEndRunnable implements Runnable {
    public final RocketScanView scanView;

    public RocketScanEndRunnable(RocketScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // GONE also frees the view's layout space, which INVISIBLE would keep.
        scanView.setVisibility(View.GONE);
    }
}
