/*
 * Holds the JunkItems of one group. size stays equal to the sum of item sizes only for items added
 * through add, since items is public.
 */
package app.cleaner.core.list;

import app.cleaner.core.model.JunkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of junk on the junk screen (caches, APK files, downloads or large files). Only checked
 * groups are cleaned.
 */
public class JunkCategory {
    public final int titleRes;
    public final List<JunkItem> items = new ArrayList<>();
    public long size;
    public boolean checked = true;
    public final JunkCategoryListener listener;

    public JunkCategory(int titleRes, JunkCategoryListener listener) {
        this.titleRes = titleRes;
        this.listener = listener;
    }

    public void add(JunkItem item) {
        items.add(item);
        size += item.size;
    }

    public void setChecked(boolean checked) {
        // The listener is called on every set, even when the value did not change, and it must not
        // be null.
        this.checked = checked;
        listener.onCheckedChanged(this);
    }

    public interface JunkCategoryListener {
        void onCheckedChanged(JunkCategory category);
    }
}
