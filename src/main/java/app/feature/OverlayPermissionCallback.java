/*
 * Permission-dialog listener. On accept, it starts the overlay permission screen for a result
 * under request code 113, then passes the same action to
 * GuildPermissionActivity.startPermissionSettings. The screen is scoped by a package: URI built
 * from the activity's own package name, e.g. "package:" followed by getPackageName().
 */
package app.feature;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.security.applock.ui.guildPermission.GuildPermissionActivity;

/**
 * Opens this package's overlay settings when the user accepts the dialog.
 */
public final class OverlayPermissionCallback implements DialogAskPermission.OnActionListener {
    public final FeatureActivity activity;

    public OverlayPermissionCallback(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Request code 113 is the one onActivityResult re-checks before running the pending task.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 113);
        // Only the action string is passed here; the package URI goes to the settings launch above
        // and not to this call.
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }
}
