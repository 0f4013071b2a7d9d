package app.tips;

import android.content.Context;

import lib.cleaner.core.task.MemoryMonitor;
import ads.ui.AppUtils;
import app.cleaner.core.notification.NotificationHelper;

/**
 * Shows a memory tip when usage passes 40 percent outside active hours.
 */
public final class MemoryTipListener implements MemoryMonitor.MemoryListener {
    public final Context context;

    public MemoryTipListener(Context context) {
        this.context = context;
    }

    @Override
    public void onMemoryUsageChanged(int temperature) {
        // Strictly above 40: a report of 40 shows nothing, 41 shows notification 10005.
        if (temperature > 40 && AppUtils.isOutsideActiveHours()) {
            NotificationHelper.getInstance().showNotification(context, 10005);
        }
    }
}
