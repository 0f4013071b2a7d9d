/*
 * Sorts junk items from largest to smallest size.
 */
package app.junk.events;

import app.cleaner.core.model.JunkItem;

import java.util.Comparator;

public final class JunkSizeComparator implements Comparator {
    public static final JunkSizeComparator INSTANCE = new JunkSizeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        JunkItem item1 = (JunkItem) o1;
        JunkItem item2 = (JunkItem) o2;
        // Swapped arguments give descending order: sizes 10 and 30 become Long.compare(30, 10),
        // which is positive, so 30 goes first.
        return Long.compare(item2.size, item1.size);
    }
}
