/*
 * Handles the overlay-permission menu item. On API 23 and later, when the app can already draw
 * overlays, it sets AppState.skipNextCheck and opens this app's overlay-permission settings page
 * for a result with code 114. In every other case it passes the request to
 * BaseActivity.requestOverlayPermission with the shared EmptyCallable, whose call only returns
 * null.
 */
package app.advanced.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

import app.common.util.helper.Helper;
import app.applock.core.AppState;

public final class OverlayPermissionAction implements MenuFunction.OnSelectListener {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        FragmentAdvancedProtection advanced = this.fragment;
        // The SDK test runs first because Settings.canDrawOverlays exists only from API 23. Below
        // that level, the else branch always runs.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(advanced.getActivity())) {
            AppState.getInstance().skipNextCheck = true;
            Intent intent =new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                  Uri.parse(Helper.builder("package:").append(advanced.getActivity().getPackageName()).toString()));
            safeStartActivityForResult(advanced, intent, 114);
        } else {
            advanced.getBaseActivity().requestOverlayPermission(EmptyCallable.INSTANCE);
        }
    }

    public OverlayPermissionAction (FragmentAdvancedProtection fragment){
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
