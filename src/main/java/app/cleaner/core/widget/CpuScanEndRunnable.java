/*
 * Runnable that hides the held CPU scan view when it runs.
 */
package app.cleaner.core.widget;

import android.view.View;

import com.lorvono.indianantivirus.widget.CpuScanView;

/**
 * Removes the scan view once it has faded out, uncovering the app list.
 */
public final class CpuScanEndRunnable implements Runnable {
    public final CpuScanView scanView;

    public CpuScanEndRunnable(CpuScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        // GONE also frees the view's layout space, which INVISIBLE would keep.
        scanView.setVisibility(View.GONE);
    }
}
