package app.junk.events;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import app.cleaner.core.list.JunkCategory;

/**
 * Keeps the junk file activity as a category listener. It overrides nothing here.
 */
public class JunkCategoryCallback implements JunkCategory.JunkCategoryListener {
    public final JunkFileActivity activity;
    public JunkCategoryCallback(JunkFileActivity activity) {
        this.activity = activity;
    }
}
