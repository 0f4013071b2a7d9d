/*
 * Handles the accessibility-permission menu item on the advanced-protection screen. When the
 * service marked by AccessibilityServiceMarker is already running, it sets AppState.skipNextCheck
 * and opens the system accessibility settings for a result. Otherwise it shows a PermissionDialog
 * whose grant button is handled by GrantClickListener.
 */
package app.advanced.permission;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorvono.indianantivirus.R;
import com.safedk.android.utils.Logger;
import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

import app.ui.dialog.PermissionDialog;
import app.common.core.service.AccessibilityServiceMarker;
import app.common.core.service.ServiceUtil;
import app.applock.core.AppState;
import app.permission.flow.BaseActivity;
import app.security.core.ui.GrantClickListener;

import java.util.Objects;

public final class AccessibilityPermissionAction implements MenuFunction.OnSelectListener {

    /**
     * Host fragment; supplies the activity for the running check, the BaseActivity for the dialog,
     * and the fragment that starts settings.
     */
    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        FragmentAdvancedProtection advanced = fragment;

        // The running check picks the path: open settings directly, or show the permission dialog.
        if (ServiceUtil.getInstance(advanced.getActivity()).isRunning(AccessibilityServiceMarker.class)) {
            // Set before the settings screen is started, so the flag is already true when that
            // screen takes over.
            AppState.getInstance().skipNextCheck = true;
            // Request code 1111 marks this return when the result reaches the fragment's
            // onActivityResult.
            safeStartActivityForResult(advanced,
                                                            new Intent("android.settings.ACCESSIBILITY_SETTINGS")
                                                            , 1111);
            return;
        }
        BaseActivity activity = advanced.getBaseActivity();
        // Throws NullPointerException early if there is no BaseActivity, before any dialog
        // parameters are built.
        Objects.requireNonNull(activity);
        PermissionDialog.PermissionParams params = new PermissionDialog.PermissionParams();
        // The dialog gets the settings action as a string, not as an Intent.
        params.permissionAction = "android.settings.ACCESSIBILITY_SETTINGS";
        params.positiveText = activity.getString(R.string.grant_now);
        params.callback = new GrantClickListener(activity);
        new PermissionDialog(params).show(activity.getSupportFragmentManager(), PermissionDialog.class.getName());
    }

    public AccessibilityPermissionAction (FragmentAdvancedProtection fragment) {
        this.fragment = fragment;
    }

    // Logs the call, then starts the activity for a result unless the intent is null.
    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
