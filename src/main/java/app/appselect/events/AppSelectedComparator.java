/*
 * Orders AppInfo items so that selected ones come before unselected ones.
 */
package app.appselect.events;

import app.cleaner.core.model.AppInfo;

import java.util.Comparator;

public final class AppSelectedComparator implements Comparator {
    public static final AppSelectedComparator INSTANCE = new AppSelectedComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        AppInfo app1 = (AppInfo) o1;
        AppInfo app2 = (AppInfo) o2;
        // Arguments are swapped: with app1 selected and app2 not, this is compare(false, true),
        // which is negative, so app1 sorts first.
        return Boolean.compare(app2.selected, app1.selected);
    }
}
