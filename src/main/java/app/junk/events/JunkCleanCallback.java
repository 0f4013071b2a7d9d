/*
 * When an animation stop fires, removes each junk item in list order, then opens the junk-files
 * result screen and finishes the activity. Cache items are cleared by calling the package
 * manager's freeStorage method through reflection, and a per-package clean time is written to
 * shared preferences. Every other item is deleted as a file. All of this runs on the thread that
 * calls onStop.
 */
package app.junk.events;

import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import ads.ui.FeatureResult;

import app.common.prefs.AppPrefs;

import app.common.util.helper.Helper;

import app.cleaner.core.model.JunkItem;

import app.cleaner.core.view.anim.OnStopListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;

public final class JunkCleanCallback implements OnStopListener {

    public final JunkFileActivity activity;

    public final List junkItems;

    @Override
    public final void onStop() {
        JunkFileActivity activity = this.activity;
        List junkItems = this.junkItems;
        Objects.requireNonNull(activity);

        // The loop runs one past the end so the pass at i == size does the finishing; an empty
        // list opens the result screen at once.
        for (int i = 0; i <= junkItems.size(); i++) {
            // One step past the last entry ends the clean-up.
            if (i == junkItems.size()) {
                activity.openResultScreen(FeatureResult.FeatureType.JUNK_FILES);
                activity.finish();
                return;
            } else {
                JunkItem item = (JunkItem) junkItems.get(i);
                if (item.type == JunkItem.TYPE_CACHE) {
                    PackageManager pm = activity.getPackageManager();
                    // Hidden API, reached through reflection.
                    try {
                        // A reflection failure is only printed, and the timestamp below is still
                        // written for that package.
                        activity.getPackageManager().getClass()
                                .getMethod("freeStorage", String.class, long.class, IntentSender.class)
                                .invoke(pm, item.packageName, 0L, null);
                    } catch (NoSuchMethodException
                            | IllegalAccessException
                            | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // Key is "package clean cache_" followed by the package name; value is the
                    // current time in milliseconds.
                    AppPrefs.prefs.edit().putLong(
                            Helper.concat("package clean cache_", item.packageName),
                            System.currentTimeMillis()
                    ).apply();
                } else {
                    File file = new File(item.path);
                    file.delete();
                    // If a plain delete leaves the file, retry through its canonical path, then
                    // try deleting an app-private file of the same name; IO errors are ignored.
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                            if (file.exists()) {
                                activity.deleteFile(file.getName());
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    public JunkCleanCallback(JunkFileActivity activity, List junkItems) {
        this.activity = activity;
        this.junkItems = junkItems;
    }
}
