/*
 * A Runnable that opens the result screen and then closes the uninstall-scan activity.
 */
package app.antivirus.listener;

import com.lorvono.indianantivirus.screen.antivirus.ScanAppUninstallActivity;

public final class ScanUninstallFinisher implements Runnable {
    public final ScanAppUninstallActivity activity;

    public ScanUninstallFinisher(ScanAppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing null means no feature type, unlike BoostCallback, which passes SMART_CHARGE.
        activity.openResultScreen(null);
        activity.finish();
    }
}
