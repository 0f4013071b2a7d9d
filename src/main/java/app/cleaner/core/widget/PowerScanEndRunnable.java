/*
 * Runnable that hides the held power scan view when it runs.
 */
package app.cleaner.core.widget;

import android.view.View;

import com.lorvono.indianantivirus.widget.PowerScanView;

/**
 * Removes the scan view once it has faded out, uncovering the app list.
 */
public final class PowerScanEndRunnable implements Runnable {
    public final PowerScanView scanView;

    public PowerScanEndRunnable(PowerScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // GONE also frees the view's layout space, which INVISIBLE would keep.
        scanView.setVisibility(View.GONE);
    }
}
