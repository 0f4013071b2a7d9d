/*
 * Dialog callback for the overlay permission: it sets AppState's skipNextCheck and opens the
 * system overlay settings for result with request code 114. It also starts GuildPermissionActivity
 * with the same settings action, then dismisses the dialog.
 */
package app.permission.flow;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

import app.applock.core.AppState;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

public final class OverlayPermissionAction implements ResultCallback {
    public final BaseActivity activity;

    public OverlayPermissionAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        AppState.getInstance().skipNextCheck = true;
        // The package URI opens the settings page for this app; on return,
        // BaseActivity.onActivityResult re-checks canDrawOverlays for code 114.
        activity.startActivityForResult(
                new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())
                ),
                114
        );
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        dialog.dismiss();
    }
}
