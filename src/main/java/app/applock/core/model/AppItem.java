/*
 * Mutable row model. SelectableAppList flips selected on tap, and name is fixed when the item is
 * built rather than read from appInfo.
 */
package app.applock.core.model;

import android.content.pm.ApplicationInfo;

/**
 * An installed app in the app lock list; selected means it is in the locked set.
 */
public class AppItem {
    public ApplicationInfo appInfo;
    public String name;
    public boolean selected;

    public AppItem(ApplicationInfo appInfo, String name, boolean selected) {
        this.appInfo = appInfo;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
