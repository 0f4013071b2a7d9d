/*
 * Second stage of a two-permission chain: once usage access is held, it passes a
 * StorageCheckCallable through the storage gate, which replaces this task as the pending one.
 */
package app.feature;

import java.util.concurrent.Callable;

public final class StorageScanTask implements Callable {
    public final FeatureActivity activity;

    public StorageScanTask(FeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        activity.runAfterStoragePermission(new StorageCheckCallable(activity));
        return null;
    }
}
