/*
 * Callable whose call() starts SplashActivity from the FeatureActivity it was built with and
 * returns null. It keeps no other state.
 */
package app.feature;

import android.content.Intent;

import com.security.applock.ui.splash.SplashActivity;

import java.util.concurrent.Callable;

/**
 * Last step of feature 6, once overlay and usage access are granted: opens the app lock.
 */
public final class UsageAccessCallable implements Callable {
    public final FeatureActivity activity;

    public UsageAccessCallable(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        return null;
    }
}
