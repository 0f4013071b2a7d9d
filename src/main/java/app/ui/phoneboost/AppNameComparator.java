/*
 * Orders AppInfo entries by name, ignoring case; BY_NAME is a shared instance, and any non-AppInfo
 * argument throws ClassCastException.
 */
package app.ui.phoneboost;

import app.cleaner.core.model.AppInfo;

import java.util.Comparator;

public final class AppNameComparator implements Comparator {

    public static final AppNameComparator BY_NAME = new AppNameComparator();

    @Override
    public final int compare(Object e1, Object e2) {
        AppInfo ai1 = (AppInfo) e1;
        AppInfo ai2 = (AppInfo) e2;
        return ai1.getName().compareToIgnoreCase(ai2.getName());
    }
}
