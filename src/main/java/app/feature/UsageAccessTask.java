/*
 * Chains a second permission gate: call() hands a new UsageAccessCallable to the activity's
 * runAfterUsageAccess and returns null without waiting for it.
 */
package app.feature;

import java.util.concurrent.Callable;

/**
 * Feature 6 runs this after overlay permission, and it then also requires usage access.
 */
public final class UsageAccessTask implements Callable {
    public final FeatureActivity activity;

    public UsageAccessTask(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        activity.runAfterUsageAccess(new UsageAccessCallable(activity));
        return null;
    }
}
