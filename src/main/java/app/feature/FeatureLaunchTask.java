/*
 * Callable that opens VeltaTecActivity from the given FeatureActivity.
 */
package app.feature;

import android.content.Intent;

import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;

import java.util.concurrent.Callable;

/**
 * Last step of feature 7, once write-settings access is granted: opens the smart charger.
 */
public final class FeatureLaunchTask implements Callable {
    public final FeatureActivity activity;

    public FeatureLaunchTask(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        // Started from an Activity context, so no NEW_TASK flag is needed. call returns null
        // because a Callable must return a value.
        activity.startActivity(new Intent(activity, VeltaTecActivity.class));
        return null;
    }
}
