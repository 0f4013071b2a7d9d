/*
 * delete walks each leftover folder depth first and returns byte counts that onCreate adds up to
 * choose between the two messages. ScanUninstallFinisher is posted to run after 2000 ms.
 */
package com.lorvono.indianantivirus.screen.antivirus;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.TextView;

import com.lorvono.indianantivirus.R;

import ads.ui.AppUtils;
import app.antivirus.listener.ScanUninstallFinisher;
import app.feature.FeatureActivity;

import java.io.File;

/**
 * Opened by PackageReceiver after an app is removed: deletes the folders it left on external
 * storage, shows what was freed, then moves on to the result screen.
 */
public class ScanAppUninstallActivity extends FeatureActivity {
    public static final String[] LEFTOVER_FOLDERS = {"Android/data/", "Android/obb/", "Android/media/"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_app_uninstall);
        String packageName = getIntent().getStringExtra("package recerver data");
        long size = 0;
        for (String folder : LEFTOVER_FOLDERS) {
            // For example, a package named p yields Android/data/p, Android/obb/p and
            // Android/media/p under the storage root; a path that does not exist adds 0.
            size += delete(new File(Environment.getExternalStorageDirectory(), folder + packageName));
        }
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(size > 0 ? getString(R.string.uninstall_leftovers_removed, AppUtils.formatFileSize(size), packageName)
                : getString(R.string.uninstall_nothing_left, packageName));
        new Handler().postDelayed(new ScanUninstallFinisher(this), 2000);
    }

    /**
     * Deletes the file or folder with its content and returns the bytes freed.
     */
    public static long delete(File file) {
        long size = 0;
        // listFiles is null for a plain file or a path that does not exist; such a path then
        // counts as length 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += delete(child);
            }
        } else {
            size = file.length();
        }
        // Runs after the children are gone, since File.delete does not remove a non-empty
        // directory.
        file.delete();
        return size;
    }
}
