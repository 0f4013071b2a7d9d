/*
 * Robolectric tests for junk scanning and cleaning. makeJunk writes files of known sizes under
 * external storage and registers a launcher package with a known cache size. open() starts the
 * feature from MainActivity and polls until both the cache count and the file scan are done. The
 * tests read the four group rows (cache, APK, downloads, large files), the category items and the
 * total. They then press clean and check which files are gone, the stored clean value, and the
 * move to the result screen.
 */
package com.lorvono.indianantivirus.screen.junkfile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import ads.ui.FeatureResult;
import app.cleaner.core.list.JunkCategory;
import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private static final String PKG = "com.example.cached";
    /**
     * 10 << 20 is 10 × 1,048,576 = 10,485,760 bytes, the size of the one file expected in the
     * large-files group.
     */
    private static final long BIG = 10L << 20;
    private final Application app = RuntimeEnvironment.getApplication();
    private File apk, downloadedApk, download, big, notes;

    @Before
    public void setUp() {
        // Points the public-directory lookup at external storage, so Download/ resolves under the
        // same root that write() uses.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Storage permissions are granted up front because the tests expect the scan screen to
        // open directly after openFeature.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void makeJunk() throws Exception {
        // Sizes keep each group total distinct. APKs are 1000 + 2000 = 3000, and the upper-case
        // .APK in Download counts as an APK, not a download. Downloads are 3000 and cache is 4000.
        // The 500-byte notes.txt belongs to no group and must survive cleaning.
        apk = write("apps/game.apk", 1000);
        downloadedApk = write("Download/tool.APK", 2000);
        download = write("Download/movie.zip", 3000);
        // The large file is sized with setLength instead of writing 10 MiB of bytes.
        big = new File(Environment.getExternalStorageDirectory(), "video.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(BIG);
        }
        notes = write("notes.txt", 500);
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // The PackageStats registered with the package supply the 4000-byte cache size.
        PackageStats stats = new PackageStats(PKG);
        stats.cacheSize = 4000;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        // The package also resolves the MAIN/LAUNCHER intent, and the cache group is expected to
        // list it as its item.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = PKG;
        launcher.activityInfo.name = PKG + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /**
     * Writes size zero bytes, creating the parent directories first.
     */
    private static File write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Scanning runs asynchronously. The loop idles the main looper every 20 ms for up to 20
     * seconds until both flags are set, then asserts them so a timeout fails clearly.
     */
    private JunkFileActivity open() throws Exception {
        MainActivity main = (MainActivity) Screen.launch(MainActivity.class);
        main.openFeature(FeatureResult.FeatureType.JUNK_FILES);
        JunkFileActivity junk = (JunkFileActivity) Screen.followStart();
        long end = System.currentTimeMillis() + 20000;
        while (!(junk.cacheCounted && junk.filesCounted) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(junk.cacheCounted && junk.filesCounted);
        return junk;
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(app, bytes);
    }

    private static Set<String> paths(JunkCategory category) {
        return category.items.stream().map(item -> item.path).collect(Collectors.toSet());
    }

    /**
     * Builds a fresh group row from the adapter instead of reading the laid-out list, so its texts
     * can be read directly.
     */
    private View group(JunkFileActivity junk, int position) {
        return junk.adapter.getGroupView(position, false, null, junk.mRecyclerView);
    }

    /**
     * Idling 3 seconds of looper time runs the delayed tasks posted by the clean step, including
     * the move to the result screen.
     */
    private void clean(JunkFileActivity junk) {
        junk.mBtnCleanUp.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void listsJunkByGroupThenCleansAllOfIt() throws Exception {
        makeJunk();
        JunkFileActivity junk = open();
        assertEquals(List.of(app.getString(R.string.junk_cache), size(4000)), Screen.texts(group(junk, 0)));
        assertEquals(List.of(app.getString(R.string.junk_apk_files), size(3000)), Screen.texts(group(junk, 1)));
        assertEquals(List.of(app.getString(R.string.junk_download_files), size(3000)), Screen.texts(group(junk, 2)));
        assertEquals(List.of(app.getString(R.string.junk_large_files), size(BIG)), Screen.texts(group(junk, 3)));
        assertEquals(PKG, junk.cacheCategory.items.get(0).packageName);
        assertEquals(Set.of(apk.getPath(), downloadedApk.getPath()), paths(junk.apkCategory));
        assertEquals(Set.of(download.getPath()), paths(junk.downloadCategory));
        assertEquals(Set.of(big.getPath()), paths(junk.largeFileCategory));
        // The total is 4000 + 3000 + 3000 = 10000 bytes plus BIG.
        assertEquals(size(10000 + BIG), junk.mTvTotalCache.getText().toString());
        assertTrue(junk.mBtnCleanUp.isShown());

        clean(junk);
        for (File file : List.of(apk, downloadedApk, download, big)) assertFalse(file.getPath(), file.exists());
        assertTrue(notes.exists());
        // Cleaning stores a positive value under "package clean cache_" plus the package name.
        assertTrue(AppPrefs.prefs.getLong("package clean cache_" + PKG, 0) > 0);
        assertTrue(junk.isFinishing());
        Activity result = Screen.followStart();
        assertTrue(result instanceof ResultAcitvity);
        // The result screen receives the feature's result type under the "data open result screen"
        // extra.
        assertEquals(FeatureResult.FeatureType.JUNK_FILES.resultType,
                result.getIntent().getIntExtra("data open result screen", 0));
    }

    @Test
    public void untickedGroupLeavesTotalAndIsKept() throws Exception {
        makeJunk();
        JunkFileActivity junk = open();
        // Unticking the large-files group at index 3 drops BIG from the total, leaving 10000, and
        // its file survives the clean.
        group(junk, 3).findViewById(R.id.cb_select).performClick();
        assertEquals(size(10000), junk.mTvTotalCache.getText().toString());
        clean(junk);
        assertTrue(big.exists());
        assertFalse(apk.exists());
    }

    @Test
    public void emptyStorageShowsNoJunk() throws Exception {
        // Without makeJunk nothing is found, so the no-junk text shows, clean is hidden, and the
        // total is zero bytes.
        JunkFileActivity junk = open();
        assertTrue(junk.mTvNoJunk.isShown());
        assertFalse(junk.mBtnCleanUp.isShown());
        assertEquals(size(0), junk.mTvTotalCache.getText().toString());
    }
}
