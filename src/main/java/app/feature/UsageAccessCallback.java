/*
 * Permission-dialog listener. On accept, it starts the usage access settings for a result under
 * request code 112, then passes the same action to
 * GuildPermissionActivity.startPermissionSettings. No package URI is added, so the general usage
 * access list opens.
 */
package app.feature;

import android.content.Intent;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.security.applock.ui.guildPermission.GuildPermissionActivity;

/**
 * Opens the usage access settings when the user accepts the dialog.
 */
public final class UsageAccessCallback implements DialogAskPermission.OnActionListener {
    public final FeatureActivity activity;

    public UsageAccessCallback(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Request code 112 is the one onActivityResult re-checks before running the pending task.
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 112);
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }
}
