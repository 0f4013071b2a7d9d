/*
 * Dialog action that asks the system for read and write external storage together under request
 * code 111, which FeatureActivity.onRequestPermissionsResult matches to run the pending task.
 */
package app.feature;

import androidx.core.app.ActivityCompat;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;

public final class StoragePermissionCallback implements DialogAskPermission.OnActionListener {
    public final FeatureActivity activity;

    public StoragePermissionCallback(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ActivityCompat.requestPermissions(activity, new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}
                , 111);
    }
}
