package app.junk.events;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;

import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;

import java.util.List;

/**
 * Forwards the reported cache size to the cache size handler. It sends it together with the same
 * app list and the package name of the resolved launcher entry. A failed query (no stats) counts
 * as no cache.
 */
public class CacheSizeObserver extends IPackageStatsObserver.Stub {
    public final JunkFileActivity.CacheSizeHandler listener;

    public final List appList;

    public final ResolveInfo resolveInfo;

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        this.listener.onCacheSize(this.appList, succeeded ? stats.cacheSize : 0L, this.resolveInfo.activityInfo.packageName);
    }

    public CacheSizeObserver(JunkFileActivity.CacheSizeHandler listener, List appList, ResolveInfo resolveInfo) {
        this.listener = listener;
        this.appList = appList;
        this.resolveInfo = resolveInfo;
    }
}
