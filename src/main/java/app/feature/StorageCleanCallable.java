/*
 * Callable whose call() starts JunkFileActivity from the FeatureActivity it was built with and
 * returns null. It keeps no other state.
 */
package app.feature;

import android.content.Intent;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import java.util.concurrent.Callable;

/**
 * Last step of feature 3, once storage is granted: opens the junk file scan.
 */
public final class StorageCleanCallable implements Callable {
    public final FeatureActivity activity;

    public StorageCleanCallable(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.startActivity(new Intent(activity, JunkFileActivity.class));
        return null;
    }
}
