/*
 * Dialog result callback. It sets AppState's skipNextCheck flag, starts the accessibility
 * settings, passes the same action to GuildPermissionActivity.startPermissionSettings and
 * dismisses the dialog, in that order. The result map is not read.
 */
package app.security.core.ui;

import android.content.Intent;
import android.provider.Settings;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

import app.applock.core.AppState;
import app.permission.flow.BaseActivity;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

/**
 * Grant button of the accessibility dialog: opens the accessibility settings with the guide on
 * top.
 */
public final class GrantClickListener implements ResultCallback {
    public final BaseActivity activity;

    public GrantClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        AppState.getInstance().skipNextCheck = true;
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        GuildPermissionActivity.startPermissionSettings(activity, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // The dialog is dismissed last, after both launches have been requested.
        dialog.dismiss();
    }
}
