package app.tips;

import android.content.Context;

import lib.cleaner.core.task.MemoryMonitor2;
import ads.ui.AppUtils;
import app.cleaner.core.notification.NotificationHelper;

/**
 * Shows a storage tip when more than 70 percent of storage is used, outside active hours.
 */
public final class StorageTipListener implements MemoryMonitor2.MemoryListener {
    public final Context context;

    public StorageTipListener(Context context) {
        this.context = context;
    }

    @Override
    public void onProgress(long used, long total) {
        // The cast applies before the division, so this is float division: 8 used of 10 total
        // gives 80.0.
        float percent = (float) used / total * 100.0F;
        // A zero total gives NaN or Infinity, and only Infinity passes this check.
        if (percent > 70.0F && AppUtils.isOutsideActiveHours()) {
            NotificationHelper.getInstance().showNotification(context, 10004);
        }
    }
}
