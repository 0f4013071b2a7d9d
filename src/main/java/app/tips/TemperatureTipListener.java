/*
 * Battery listener that compares each reported temperature with a fixed limit. When the limit is
 * exceeded outside active hours, it asks NotificationHelper for notification 10005, again on each
 * qualifying report.
 */
package app.tips;

import android.content.Context;

import lib.cleaner.core.task.BatteryMonitor;
import ads.ui.AppUtils;
import app.cleaner.core.notification.NotificationHelper;

/**
 * Shows the CPU cooler tip when the battery is above 40 degrees, outside active hours.
 */
public final class TemperatureTipListener implements BatteryMonitor.BatteryListener {
    public final Context context;

    public TemperatureTipListener(Context context) {
        this.context = context;
    }

    @Override
    public void onBatteryValue(int temperature) {
        // Strictly above 40: a report of 40 shows nothing, 41 shows notification 10005.
        if (temperature > 40 && AppUtils.isOutsideActiveHours()) {
            NotificationHelper.getInstance().showNotification(context, 10005);
        }
    }
}
