package app.permission.flow;

import android.content.Intent;
import android.provider.Settings;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

import app.applock.core.AppState;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

/**
 * Sends the user to the usage access settings screen; the outcome comes back through
 * BaseActivity.onActivityResult.
 */
public final class UsageAccessPermissionAction implements ResultCallback {
    public final BaseActivity activity;

    public UsageAccessPermissionAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        AppState.getInstance().skipNextCheck = true;
        // Code 113 is the one BaseActivity.onActivityResult re-checks with hasUsageAccess.
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 113);
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        dialog.dismiss();
    }
}
