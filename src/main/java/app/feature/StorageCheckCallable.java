/*
 * Callable whose call() starts AntivirusActivity from the FeatureActivity it was built with and
 * returns null. It keeps no other state.
 */
package app.feature;

import android.content.Intent;

import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;

import java.util.concurrent.Callable;

/**
 * Last step of feature 0, once usage access and storage are granted: opens the antivirus scan.
 */
public final class StorageCheckCallable implements Callable {
    public final FeatureActivity activity;

    public StorageCheckCallable(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.startActivity(new Intent(activity, AntivirusActivity.class));
        return null;
    }
}
