/*
 * Memory listener that turns each RAM report into a tip check. It computes the used percentage,
 * and when both the threshold and AppUtils.isOutsideActiveHours hold, it asks NotificationHelper
 * for notification 10004.
 */
package app.tips;

import android.content.Context;

import lib.cleaner.core.task.RamMonitor;
import ads.ui.AppUtils;
import app.cleaner.core.notification.NotificationHelper;

/**
 * Shows the phone boost tip when more than 70 percent of RAM is used, outside active hours.
 */
public final class RamTipListener implements RamMonitor.MemoryListener {
    public final Context context;

    public RamTipListener(Context context) {
        this.context = context;
    }

    @Override
    public void onRamUsage(long used, long total) {
        // The cast applies before the division, so this is float division: 8 used of 10 total
        // gives 80.0.
        float percent = (float) used / total * 100.0F;
        // A zero total gives NaN or Infinity, and only Infinity passes this check.
        if (percent > 70.0F && AppUtils.isOutsideActiveHours()) {
            // The test is strict, so exactly 70.0 percent shows nothing, and each qualifying
            // report asks again.
            NotificationHelper.getInstance().showNotification(context, 10004);
        }
    }
}
