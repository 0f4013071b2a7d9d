/*
 * Dialog action that sends the user from PhoneBoostActivity to the system accessibility settings.
 */
package app.cleaner.core.ui;

import android.content.Intent;
import android.provider.Settings;

import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

/**
 * Opens the accessibility settings, where the user turns ForceStopAccessibility on.
 */
public final class AccessibilityPermissionListener implements DialogAskPermission.OnActionListener {
    public final PhoneBoostActivity activity;

    public AccessibilityPermissionListener(PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Nothing waits for a result here; the user must turn the service on by hand and come
        // back.
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
