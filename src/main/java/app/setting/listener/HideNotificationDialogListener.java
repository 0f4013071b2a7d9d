package app.setting.listener;

import android.content.DialogInterface;

import com.lorvono.indianantivirus.service.ServiceManager;

import app.common.prefs.AppPrefs;
import app.support.shared.helper.Analytics;

/**
 * Stateless, so one shared INSTANCE can serve every dialog that uses it.
 */
public final class HideNotificationDialogListener implements DialogInterface.OnClickListener {
    public static final HideNotificationDialogListener INSTANCE = new HideNotificationDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The notification is refreshed before the pref is set to false.
        ServiceManager.INSTANCE.updateNotification();
        Analytics.putBoolean(AppPrefs.prefs, "show hide notification manager", false);
    }
}
