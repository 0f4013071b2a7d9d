package app.tips;

import android.content.Context;

import lib.cleaner.core.task.BatteryMonitor;
import ads.ui.AppUtils;
import app.cleaner.core.notification.NotificationHelper;

/**
 * Shows the battery saver tip when the battery level is below 20 percent, outside active hours.
 */
public final class BatteryTipListener implements BatteryMonitor.BatteryListener {
    public final Context context;

    public BatteryTipListener(Context context) {
        this.context = context;
    }

    @Override
    public void onBatteryValue(int batteryPercent) {
        // Strictly below 20: 19 notifies, 20 does not, and only outside active hours.
        if (batteryPercent < 20 && AppUtils.isOutsideActiveHours()) {
            NotificationHelper.getInstance().showNotification(context, 10006);
        }
    }
}
