/*
 * Callable whose call() starts NotificationCleanGuildActivity from the FeatureActivity it was
 * built with and returns null. It holds no other state, so one instance can be run more than once.
 */
package app.feature;

import android.content.Intent;

import com.lorvono.indianantivirus.screen.cleanNotification.NotificationCleanGuildActivity;

import java.util.concurrent.Callable;

/**
 * Last step of feature 11, once notification access is granted: opens the notification cleaner.
 */
public final class NotificationAccessCallable implements Callable {
    public final FeatureActivity activity;

    public NotificationAccessCallable(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.startActivity(new Intent(activity, NotificationCleanGuildActivity.class));
        return null;
    }
}
