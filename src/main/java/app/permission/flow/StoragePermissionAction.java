/*
 * Dialog callback for storage access: it sets AppState's skipNextCheck, requests read and write
 * external storage together under request code 111 and dismisses the dialog.
 */
package app.permission.flow;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import app.applock.core.AppState;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

public final class StoragePermissionAction implements ResultCallback {
    public final BaseActivity activity;

    public StoragePermissionAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        AppState.getInstance().skipNextCheck = true;
        // Code 111 is what BaseActivity.onRequestPermissionsResult matches for storage; there,
        // only the first entry, the read permission, decides the grant.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                111
        );
        dialog.dismiss();
    }
}
