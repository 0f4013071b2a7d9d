package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import app.cleaner.core.list.JunkCategory;

/**
 * Keeps the junk file activity as a category listener: a group ticked or unticked updates the total.
 */
public class JunkCategoryCallback implements JunkCategory.JunkCategoryListener {
    public final JunkFileActivity activity;
    public JunkCategoryCallback(JunkFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(JunkCategory category) {
        activity.updateTotal();
    }
}
