/*
 * Permission-dialog listener. On accept, it starts the notification listener settings for a result
 * under request code 114, then passes the same settings action to
 * GuildPermissionActivity.startPermissionSettings. Both launches go through the FeatureActivity
 * given at construction, in that order.
 */
package app.feature;

import android.content.Intent;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.security.applock.ui.guildPermission.GuildPermissionActivity;

/**
 * Opens the notification access settings when the user accepts the dialog.
 */
public final class NotificationAccessCallback implements DialogAskPermission.OnActionListener {
    public final FeatureActivity activity;

    public NotificationAccessCallback(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Request code 114 is the one onActivityResult re-checks before running the pending task.
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 114);
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }
}
