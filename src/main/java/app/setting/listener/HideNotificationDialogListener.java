/*
 * A dialog click handler that turns off the "show hide notification manager" preference and asks
 * the service manager to refresh its notification.
 */
package app.setting.listener;

import android.content.DialogInterface;

import com.lorvono.indianantivirus.service.ServiceManager;

import app.common.prefs.AppPrefs;
import app.common.util.helper.Helper;

public final class HideNotificationDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so this one shared instance can serve every dialog.
     */
    public static final HideNotificationDialogListener INSTANCE = new HideNotificationDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pref is set to false first, so the refreshed notification hides.
        Helper.putBoolean(AppPrefs.prefs, "show hide notification manager", false);
        // The button pressed is ignored; any click has the same effect.
        ServiceManager.instance.updateNotification();
    }
}
