/*
 * Dialog callback that sets AppState's skipNextCheck, asks the system for the camera permission
 * under request code 112 and dismisses the dialog. BaseActivity.onRequestPermissionsResult handles
 * code 112 and runs the stored callback on a grant.
 */
package app.permission.flow;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import app.applock.core.AppState;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

public final class CameraPermissionAction implements ResultCallback {
    public final BaseActivity activity;

    public CameraPermissionAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        AppState.getInstance().skipNextCheck = true;
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CAMERA},
                112);
        dialog.dismiss();
    }
}
