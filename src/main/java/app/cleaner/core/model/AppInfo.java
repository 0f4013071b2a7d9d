/*
 * The label is read once at construction, so name does not follow later changes. apkPath stays
 * null and selected stays false until a caller sets them.
 */
package app.cleaner.core.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * An installed app, or an APK file when apkPath is set, as the cleaner's lists show it.
 */
public class AppInfo {
    public ApplicationInfo applicationInfo;
    public String name;
    public String apkPath;
    public boolean selected;

    public AppInfo(PackageManager packageManager, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        this.name = applicationInfo.loadLabel(packageManager).toString();
    }

    public String getName() {
        return name;
    }
}
