/*
 * A dialog click handler that closes the dialog and sets the notification toggle switch back to
 * checked, whichever button was pressed.
 */
package app.setting.listener;

import android.content.DialogInterface;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

public final class NotificationToggleDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public NotificationToggleDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If the switch was unchecked, this fires any change listener attached to it.
        activity.swNotificationToggle.setChecked(true);
    }
}
