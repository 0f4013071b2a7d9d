/*
 * Counts junk in two independent runs. App caches come from a hidden package-stats call, with one
 * callback per launcher entry gathered by CacheSizeHandler. APK, download and large files come
 * from JunkFileScanTask. Each run fills and sorts its categories and sets its flag, and
 * onGroupCounted hides the loading view only after both flags are set, whichever run finishes
 * last. Totals count only checked categories, and the clean button passes those categories' items
 * to the clean animation.
 */
package com.lorvono.indianantivirus.screen.junkfile;

import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.AnimatedExpandableListView;
import com.lorvono.indianantivirus.widget.CleanJunkFileView;
import com.lorvono.indianantivirus.widget.RotateLoading;

import app.cleaner.core.list.JunkCategory;
import app.cleaner.core.model.JunkItem;
import app.feature.FeatureActivity;
import app.junk.adapter.JunkFileAdapter;
import app.junk.events.CacheSizeObserver;
import app.junk.events.JunkCallback;
import app.junk.events.JunkCategoryCallback;
import app.junk.events.JunkCleanCallback;
import app.junk.events.JunkObserver;
import app.junk.events.JunkSizeComparator;
import app.junk.task.JunkFileScanTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Junk files: counts the app caches and the junk files on external storage, group by group, then
 * cleans the ticked groups.
 */
public class JunkFileActivity extends FeatureActivity {
    @BindView(R.id.recyclerView)
    public AnimatedExpandableListView mRecyclerView;
    @BindView(R.id.tvTotalCache)
    public TextView mTvTotalCache;
    @BindView(R.id.tvType)
    public TextView mTvType;
    @BindView(R.id.tvNoJunk)
    public TextView mTvNoJunk;
    @BindView(R.id.btnCleanUp)
    public Button mBtnCleanUp;
    @BindView(R.id.viewLoading)
    public View mViewLoading;
    @BindView(R.id.rotateloadingApks)
    public RotateLoading mRotateloadingApks;
    @BindView(R.id.rotateloadingCache)
    public RotateLoading mRotateloadingCache;
    @BindView(R.id.rotateloadingDownload)
    public RotateLoading mRotateloadingDownloadFiles;
    @BindView(R.id.rotateloadingLargeFiles)
    public RotateLoading mRotateloadingLargeFiles;
    @BindView(R.id.tv_pkg_name)
    public TextView tvPkgName;
    @BindView(R.id.av_progress)
    public LottieAnimationView avProgress;
    @BindView(R.id.tv_calculating)
    public TextView tvCalculating;
    @BindView(R.id.tv_toolbar)
    public TextView tvToolbar;
    @BindView(R.id.im_back_toolbar)
    public ImageView imBack;
    @BindView(R.id.cleanJunkFileView)
    public CleanJunkFileView mCleanJunkFileView;

    public JunkCategory cacheCategory;
    public JunkCategory apkCategory;
    public JunkCategory downloadCategory;
    public JunkCategory largeFileCategory;
    /**
     * The order here is the order handed to JunkFileAdapter: cache, APK files, downloads, large
     * files.
     */
    public final List<JunkCategory> categories = new ArrayList<>();
    public JunkFileAdapter adapter;
    /**
     * One flag per scan run; they may be set in either order, and onGroupCounted waits for both.
     */
    public boolean cacheCounted;
    public boolean filesCounted;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_file);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.func_junk_files);
        JunkCategoryCallback categoryListener = new JunkCategoryCallback(this);
        cacheCategory = new JunkCategory(R.string.junk_cache, categoryListener);
        apkCategory = new JunkCategory(R.string.junk_apk_files, categoryListener);
        downloadCategory = new JunkCategory(R.string.junk_download_files, categoryListener);
        largeFileCategory = new JunkCategory(R.string.junk_large_files, categoryListener);
        categories.add(cacheCategory);
        categories.add(apkCategory);
        categories.add(downloadCategory);
        categories.add(largeFileCategory);
        adapter = new JunkFileAdapter(this, categories);
        mRecyclerView.setAdapter(adapter);
        mRotateloadingCache.start();
        mRotateloadingApks.start();
        mRotateloadingDownloadFiles.start();
        mRotateloadingLargeFiles.start();
        // updateTotal calls adapter.notifyDataSetChanged, so the adapter must be set before this
        // first call.
        updateTotal();
        scanCache();
        new JunkFileScanTask(new JunkObserver(this), new JunkCallback(this)).execute();
    }

    /**
     * Asks the hidden package-stats call for the cache of each launchable app; an app the platform
     * refuses to measure counts as having none.
     */
    public void scanCache() {
        PackageManager pm = getPackageManager();
        // One entry per launcher activity, so a package with two launcher activities appears twice
        // and reports twice.
        List<ResolveInfo> appList = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        CacheSizeHandler handler = new CacheSizeHandler();
        // With no entries, no callback would ever arrive, so the cache group is counted at once;
        // the loop below then does nothing.
        if (appList.isEmpty()) {
            onCacheCounted();
        }
        for (ResolveInfo resolveInfo : appList) {
            try {
                // getPackageSizeInfo is not public API, so it is looked up by reflection; the
                // observer receives the handler, the full list and this entry.
                pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                        .invoke(pm, resolveInfo.activityInfo.packageName, new CacheSizeObserver(handler, appList, resolveInfo));
            } catch (Exception e) {
                // A failed call still reports, with size 0, so the count of reports can reach
                // appList.size() and the cache group still finishes.
                handler.onCacheSize(appList, 0L, resolveInfo.activityInfo.packageName);
            }
        }
    }

    public void onCacheCounted() {
        Collections.sort(cacheCategory.items, JunkSizeComparator.INSTANCE);
        mRotateloadingCache.stop();
        cacheCounted = true;
        onGroupCounted();
    }

    public void onFilesScanned(List<JunkItem> items) {
        for (JunkItem item : items) {
            // Anything not tagged as an APK or a download falls into large files.
            if (item.type == JunkItem.TYPE_APK) {
                apkCategory.add(item);
            } else if (item.type == JunkItem.TYPE_DOWNLOAD) {
                downloadCategory.add(item);
            } else {
                largeFileCategory.add(item);
            }
        }
        Collections.sort(apkCategory.items, JunkSizeComparator.INSTANCE);
        Collections.sort(downloadCategory.items, JunkSizeComparator.INSTANCE);
        Collections.sort(largeFileCategory.items, JunkSizeComparator.INSTANCE);
        mRotateloadingApks.stop();
        mRotateloadingDownloadFiles.stop();
        mRotateloadingLargeFiles.stop();
        filesCounted = true;
        onGroupCounted();
    }

    public void onGroupCounted() {
        // Runs on every call, so a group's size shows as soon as it is counted, even while the
        // other run is still going.
        updateTotal();
        if (!cacheCounted || !filesCounted) {
            return;
        }
        mViewLoading.setVisibility(View.GONE);
        avProgress.cancelAnimation();
        // One non-empty category is enough to show the list and the clean button; otherwise only
        // the no-junk text appears.
        boolean noJunk = true;
        for (JunkCategory category : categories) {
            if (!category.items.isEmpty()) {
                noJunk = false;
            }
        }
        if (noJunk) {
            mTvNoJunk.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mBtnCleanUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the size of the ticked groups.
     */
    public void updateTotal() {
        // Unchecked groups are left out: for example, a checked cache group of 30 MB and an
        // unchecked APK group of 5 MB show 30 MB.
        long total = 0;
        for (JunkCategory category : categories) {
            if (category.checked) {
                total += category.size;
            }
        }
        mTvTotalCache.setText(Formatter.formatFileSize(this, total));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnCleanUp)
    public void clickClean() {
        // Only the items of checked categories are cleaned; the list and the button are hidden
        // before the clean animation starts.
        List<JunkItem> junkItems = new ArrayList<>();
        for (JunkCategory category : categories) {
            if (category.checked) {
                junkItems.addAll(category.items);
            }
        }
        mBtnCleanUp.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mCleanJunkFileView.startClean(new JunkCleanCallback(this, junkItems));
    }

    /**
     * Collects the cache size each app reports. The platform may report from a binder thread, so the
     * screen is updated on the main thread; the cache group is counted once every app has reported.
     */
    public class CacheSizeHandler implements Runnable {
        public static int state;
        /**
         * Counts every report, including failures and repeats; allReported becomes true once this
         * equals the number of launcher entries.
         */
        public int reported;
        public boolean allReported;

        /**
         * Synchronized because observers may call in from binder threads while run reads the same
         * fields on the main thread.
         */
        public synchronized void onCacheSize(List appList, long cacheSize, String packageName) {
            // An app with two launcher entries reports twice.
            for (JunkItem item : cacheCategory.items) {
                if (item.packageName.equals(packageName)) {
                    cacheSize = 0;
                }
            }
            // A repeat for a package already in the group arrives here as 0, so it is not added
            // twice but is still counted below. Three entries from two packages give three reports
            // and at most two items.
            if (cacheSize > 0) {
                cacheCategory.add(new JunkItem(JunkItem.TYPE_CACHE, null, packageName, cacheSize));
            }
            reported++;
            allReported = reported == appList.size();
            // Posts this handler to the main thread; when already on it, runOnUiThread runs it at
            // once.
            runOnUiThread(this);
        }

        @Override
        public synchronized void run() {
            // Runs posted earlier may execute after the last report and also see allReported true;
            // cacheCounted keeps onCacheCounted to a single call.
            if (allReported && !cacheCounted) {
                onCacheCounted();
            } else {
                updateTotal();
            }
        }
    }

    public interface Callback {
        void onScanFinished(List<JunkItem> items);
    }

    public interface Observer {
        void onScanProgress(String path);
    }

    public interface Listener {
    }

    public interface Delegate {
    }
}
