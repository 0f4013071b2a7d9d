/*
 * Robolectric tests that drive the app-manager screen end to end. setUp installs three fake
 * packages in the shadow package manager, opens the feature from MainActivity, and builds
 * AppManagerActivity from the intent MainActivity started. Helpers read the adapter's package
 * groups, click a child row of group 0, and fetch the detail dialog by its class-name tag. The
 * tests check grouping and labels, the dialog's version and permission list, the uninstall intent,
 * cancel, and that the dialog survives recreation.
 */
package com.lorvono.indianantivirus.screen.appManager;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ExpandableListView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.adapter.PermissionAppAdapter;
import com.lorvono.indianantivirus.dialog.DialogAppInfor;
import com.lorvono.indianantivirus.screen.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import ads.ui.FeatureResult;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppManagerActivity> c;

    @Before
    public void setUp() throws Exception {
        // Notes requests two permissions and has a 3000-byte APK, so its row size and the dialog's
        // permission list have known values. The system flag on the third package puts it in group
        // 1.
        install("com.example.notes", "Notes", 0, 3000, CAMERA, READ_CONTACTS);
        install("com.example.bank", "Zebra Bank", 0, 100);
        install("com.example.settings", "Phone Settings", ApplicationInfo.FLAG_SYSTEM, 100);
        ((MainActivity) Screen.launch(MainActivity.class)).openFeature(FeatureResult.FeatureType.APP_MANAGER);
        // The activity is built from the intent MainActivity actually started, so any extras that
        // openFeature adds reach the screen under test.
        c = Robolectric.buildActivity(AppManagerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Loading is asynchronous. Each pass idles the main looper and sleeps 20 ms until the
        // adapter is set, giving up after 10 seconds; a test that then reads the adapter fails on
        // a null instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; c.get().adapter == null && System.currentTimeMillis() < end; idle()) {
            Thread.sleep(20);
        }
    }

    /**
     * The version name is "2.3." plus the size, so size 3000 gives "2.3.3000", which the dialog
     * shows as "Version: 2.3.3000". An empty permission array is stored as null, like a package
     * that requests nothing.
     */
    private void install(String pkg, String label, int flags, long size, String... permissions) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.3." + size;
        info.requestedPermissions = permissions.length > 0 ? permissions : null;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // A real file of the given length in the cache dir backs sourceDir, so a size read from
        // the APK path is exactly that many bytes.
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Package names of one adapter group in adapter order; the assertions below show group 0
     * holding user apps and group 1 system apps.
     */
    private List<String> packages(int group) {
        List<String> out = new ArrayList<>();
        for (ApplicationInfo info : c.get().adapter.groups.get(group)) out.add(info.packageName);
        return out;
    }

    /**
     * Turns the child index of pkg in group 0 into a flat list position, then clicks the visible
     * view at that position minus the first visible one. Idling lets the dialog fragment commit
     * before it is looked up. An unknown pkg gives index -1 and the click fails.
     */
    private DialogAppInfor tap(String pkg) {
        ExpandableListView list = c.get().mRecyclerView;
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, packages(0).indexOf(pkg)));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        idle();
        return dialog();
    }

    /**
     * Returns null once the dialog has been dismissed, which the tests use to check that it
     * closed.
     */
    private DialogAppInfor dialog() {
        return (DialogAppInfor) c.get().getSupportFragmentManager().findFragmentByTag(DialogAppInfor.class.getName());
    }

    @Test
    public void listsAppsByGroupAndUninstallsFromTheDialog() {
        // The test app itself comes first, then Notes, then Zebra Bank, in the expected order.
        assertEquals(List.of(app.getPackageName(), "com.example.notes", "com.example.bank"), packages(0));
        assertEquals(List.of("com.example.settings"), packages(1));
        List<String> texts = Screen.texts(c.get().mRecyclerView);
        // The header counts include the test app itself, giving three user apps and one system
        // app.
        assertTrue(texts.toString(), texts.containsAll(List.of("User apps (3)", "Notes", Formatter.formatFileSize(app, 3000), "System apps (1)")));

        DialogAppInfor dialog = tap("com.example.notes");
        assertEquals("Version: 2.3.3000", dialog.tvVersion.getText().toString());
        List<String> permissions = new ArrayList<>();
        for (FeatureResult.Item item : ((PermissionAppAdapter) dialog.rcvPermisson.getAdapter()).items) permissions.add(item.content);
        assertEquals(List.of(CAMERA, READ_CONTACTS), permissions);
        dialog.getDialog().findViewById(R.id.tv_uninstall).performClick();
        idle();
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), delete.getData());
        // The uninstall click both starts ACTION_DELETE for package:com.example.notes and
        // dismisses the dialog.
        assertNull(dialog());
        // Pausing, deleting and resuming checks that the list reloads on resume and drops the
        // removed package.
        c.pause();
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        c.resume();
        assertEquals(List.of(app.getPackageName(), "com.example.bank"), packages(0));
    }

    @Test
    public void cancelClosesWithoutUninstalling() {
        DialogAppInfor dialog = tap("com.example.bank");
        // Zebra Bank was installed with no permissions, so its permission adapter is empty.
        assertEquals(0, dialog.rcvPermisson.getAdapter().getItemCount());
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertNull(dialog());
        // Cancel must launch nothing, so the started-activity queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dialogKeepsItsAppWhenRecreated() {
        tap("com.example.notes");
        // Recreation restores the dialog fragment from saved state, and it must still show the
        // Notes version rather than lose its app.
        c.recreate();
        idle();
        assertEquals("Version: 2.3.3000", dialog().tvVersion.getText().toString());
    }
}
