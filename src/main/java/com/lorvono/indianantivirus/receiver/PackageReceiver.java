/*
 * Reacts to package install and removal broadcasts. For an install it may show a notification,
 * open ScanAppInstallActivity for the new package, and delete APK files in the public Downloads
 * folder that declare the same package. For a removal it may show a notification and open
 * ScanAppUninstallActivity. Each of these steps is gated by its own AppPrefs switch.
 */
package com.lorvono.indianantivirus.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.lorvono.indianantivirus.screen.antivirus.ScanAppInstallActivity;
import com.lorvono.indianantivirus.screen.antivirus.ScanAppUninstallActivity;
import com.lorvono.indianantivirus.service.ServiceManager;
import com.safedk.android.utils.Logger;

import app.common.prefs.AppPrefs;
import app.cleaner.core.notification.NotificationHelper;

import java.io.File;

public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The data URI has the form "package:<name>", so the scheme-specific part is the package
        // name.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
            String packageName = intent.getData().getSchemeSpecificPart();
            // Both the notification and the scan screen use the live service instance as their
            // context. The scan is skipped when the service is not running.
            if (AppPrefs.isAppInstallScanEnabled() && ServiceManager.instance != null) {
                NotificationHelper.getInstance().showNotification(ServiceManager.instance, packageName, 10008);
                Intent scanIntent = new Intent(ServiceManager.instance, ScanAppInstallActivity.class);
                // NEW_TASK is required to start an activity from a non-activity context such as a
                // service; CLEAR_TASK also clears the task the scan screen would join, so a new
                // scan replaces an earlier one.
                scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The scan activities read the package name under this key.
                scanIntent.putExtra("package recerver data", packageName);
                startActivityFromService(ServiceManager.instance, scanIntent);
            }
            // This runs whether or not the scan ran. The installed copy cannot be deleted, so this
            // deletes the package's installer files in the download folder.
            if (AppPrefs.isDeleteApkAfterInstallEnabled()) {
                // listFiles returns null when the folder is missing or cannot be read, which the
                // loop below turns into an empty array.
                File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                for (File file : files != null ? files : new File[0]) {
                    // getPackageArchiveInfo returns null for files that are not APKs, so only APK
                    // files declaring the package just installed are deleted.
                    PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                    if (info != null && packageName.equals(info.packageName)) {
                        file.delete();
                    }
                }
            }
        } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
            String packageName = intent.getData().getSchemeSpecificPart();
            // Only the name is passed, since the package is already removed when this broadcast
            // arrives.
            if (AppPrefs.isUninstallScanEnabled() && ServiceManager.instance != null) {
                NotificationHelper.getInstance().showNotification(ServiceManager.instance, packageName, 10009);
                Intent scanIntent = new Intent(ServiceManager.instance, ScanAppUninstallActivity.class);
                scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Same extra key as on the install path, so both scan screens read the package
                // name the same way.
                scanIntent.putExtra("package recerver data", packageName);
                startActivityFromService(ServiceManager.instance, scanIntent);
            }
        }
    }

    // Logs the call, then starts the activity from the service
    public static void startActivityFromService(Service service, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Service;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored, but a null service would throw.
        if (intent == null) {
            return;
        }
        service.startActivity(intent);
    }

}
