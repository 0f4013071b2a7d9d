/*
 * Robolectric tests of the antivirus flow: the scan from home, returning from the uninstaller,
 * skipping dangerous apps, flagging an APK file by hash, the white-list picker, and the package
 * install and uninstall broadcasts. setUp loads the framework permission table into the package
 * manager shadow, installs four fake packages that each request one permission, and resets the
 * virus white list to TRUSTED alone. Scans finish off the main thread, so await polls a condition
 * while draining the main looper, and startedClass pops queued activity starts in order.
 */
package com.lorvono.indianantivirus.screen.antivirus;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.screen.antivirus.fragment.ListAppVirusFragment;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.lorvono.indianantivirus.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.ui.FeatureResult;
import app.cleaner.core.model.AppInfo;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {
    /**
     * By the assertions, VIRUS is a virus and CAMERA is dangerous. CLEAN asks for the same
     * permission as VIRUS and TRUSTED for the same as CAMERA, yet neither is flagged; TRUSTED is
     * left out because it is white-listed.
     */
    static final String VIRUS = "com.example.testvirus", CAMERA = "com.example.camera",
            CLEAN = "com.example.clean", TRUSTED = "com.example.trusted";
    Application app;
    ShadowPackageManager packages;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        packages = shadowOf(app.getPackageManager());
        // the shadow knows few platform permissions: register the framework manifest's own
        XmlResourceParser parser = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        String ns = "http://schemas.android.com/apk/res/android";
        for (int t = parser.next(); t != XmlResourceParser.END_DOCUMENT; t = parser.next()) {
            if (t == XmlResourceParser.START_TAG && parser.getName().equals("permission")) {
                PermissionInfo permission = new PermissionInfo();
                permission.name = parser.getAttributeValue(ns, "name");
                // A permission without a protectionLevel attribute is registered with level 0.
                permission.protectionLevel = parser.getAttributeIntValue(ns, "protectionLevel", 0);
                packages.addPermissionInfo(permission);
            }
        }
        install(VIRUS, "android.permission.INTERNET");
        install(CAMERA, "android.permission.CAMERA");
        install(CLEAN, "android.permission.INTERNET");
        install(TRUSTED, "android.permission.CAMERA");
        // Reset before every test, because skipWhiteListsTheDangerousApps and
        // menuPickerSavesAndRestoresItsTicks change the list.
        AppSelectActivity.SelectType.WHILE_LIST_VIRUS.setPackages(new ArrayList<>(Collections.singletonList(TRUSTED)));
    }

    /**
     * Registers a package with exactly one requested permission and a bare ApplicationInfo
     * carrying only the package name.
     */
    void install(String name, String permission) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.requestedPermissions = new String[]{permission};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        packages.installPackage(info);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 20 seconds. Each 20 ms pause lets worker threads run, and idling the
        // main looper delivers what they posted. The final assert checks the condition once more,
        // so a timeout fails the test.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static AntivirusActivity scanned(Activity activity) throws InterruptedException {
        AntivirusActivity antivirus = (AntivirusActivity) activity;
        // Waits on the activity's isScanFinished flag before any list is read.
        await(() -> antivirus.isScanFinished);
        return antivirus;
    }

    static List<String> names(List<AppInfo> apps) {
        List<String> out = new ArrayList<>();
        // File entries carry their file name here, since apkWhoseMd5IsListed expects game.apk
        // among the names.
        for (AppInfo app : apps) out.add(app.applicationInfo.packageName);
        return out;
    }

    static void click(View view) {
        // Idling after the click runs anything the handler posted to the main thread before the
        // caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView rows exist only after a layout pass, so this forces one at 1080 by 1920.
     */
    static void layOut(View view) {
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        view.layout(0, 0, 1080, 1920);
    }

    String startedClass() {
        // Pops the next queued start; with nothing queued, the call chain throws.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeScanFlagsVirusAndDangerousAndResolveAllAsksToUninstallThem() throws Exception {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With usage access and storage granted first, openFeature's next start is the
        // AntivirusActivity that followStart builds.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((FeatureActivity) Screen.launch(MainActivity.class)).openFeature(FeatureResult.FeatureType.ANTIVIRUS);
        AntivirusActivity activity = scanned(Screen.followStart());
        assertEquals(Arrays.asList(VIRUS), names(activity.listVirus));
        assertEquals(Arrays.asList(CAMERA), names(activity.listDangerous));
        assertEquals("1", activity.tvVirusNumber.getText().toString());
        // Two issues: one virus plus one dangerous app.
        assertEquals(app.getString(R.string.total_issues, 2), activity.tvTotalIssues.getText().toString());
        assertEquals(View.VISIBLE, activity.imMenuToolbar.getVisibility());

        click(activity.findViewById(R.id.tv_resolve_all));
        // Resolve all queues one delete request per app, CAMERA before VIRUS. Action and data are
        // compared as one string, such as android.intent.action.DELETE package:com.example.camera.
        for (String name : Arrays.asList(CAMERA, VIRUS)) {
            Intent delete = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_DELETE + " package:" + name, delete.getAction() + " " + delete.getData());
        }
    }

    @Test
    public void backFromUninstallDropsTheRemovedAppsThenShowsTheResult() throws Exception {
        // The controller is kept so that pause and resume can play the part of coming back from
        // the uninstaller.
        ActivityController<AntivirusActivity> controller = Robolectric.buildActivity(AntivirusActivity.class).setup();
        AntivirusActivity activity = scanned(controller.get());
        packages.deletePackage(CAMERA);
        // On resume the lists drop packages no longer installed: CAMERA is gone, so the dangerous
        // section hides while VIRUS stays.
        controller.pause().resume();
        assertEquals(Arrays.asList(VIRUS), names(activity.listVirus));
        assertEquals(View.GONE, activity.llDangerous.getVisibility());
        packages.deletePackage(VIRUS);
        // With no issues left, resume opens the result screen and finishes this one.
        controller.pause().resume();
        assertEquals(ResultAcitvity.class.getName(), startedClass());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipWhiteListsTheDangerousApps() throws Exception {
        AntivirusActivity activity = scanned(Screen.launch(AntivirusActivity.class));
        click(activity.findViewById(R.id.tv_skip_dangerous));
        // Skipped packages are appended after the entries already listed, giving TRUSTED then
        // CAMERA.
        assertEquals(Arrays.asList(TRUSTED, CAMERA), AppSelectActivity.SelectType.WHILE_LIST_VIRUS.getPackages());
        assertTrue(activity.listDangerous.isEmpty());
        assertEquals(View.GONE, activity.llDangerous.getVisibility());
    }

    @Test
    public void apkWhoseMd5IsListedIsAVirusAndResolvingDeletesTheFile() throws Exception {
        // The scanner hashes these bytes, and the test relies on their MD5 being on the virus
        // list.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
        apk.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(apk)) {
            out.write("test virus apk");
        }
        AntivirusActivity activity = scanned(Screen.launch(AntivirusActivity.class));
        // The file entry follows the package entries.
        assertEquals(Arrays.asList(VIRUS, "game.apk"), names(activity.listVirus));

        click(activity.findViewById(R.id.tv_check_virus));
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag(ListAppVirusFragment.class.getName()).getView().findViewById(R.id.rcv_app);
        layOut(list);
        // Row 1 is game.apk; its uninstall deletes the file in place and drops it from listVirus.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_uninstall));
        assertFalse(apk.exists());
        assertEquals(Arrays.asList(VIRUS), names(activity.listVirus));
    }

    @Test
    public void menuPickerSavesAndRestoresItsTicks() throws Exception {
        AntivirusActivity activity = scanned(Screen.launch(AntivirusActivity.class));
        click(activity.imMenuToolbar);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 of the toolbar menu starts the white-list picker, which the next line builds from
        // the queued intent.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ActivityController<AppSelectActivity> controller =
                Robolectric.buildActivity(AppSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppSelectActivity picker = controller.get();
        await(() -> picker.rcvApp.getVisibility() == View.VISIBLE);
        // Ticked apps come first, then the rest; in this data each group is in package-name order.
        assertEquals(Arrays.asList(TRUSTED, CAMERA, CLEAN, VIRUS), names(picker.appList));
        layOut(picker.rcvApp);
        assertTrue(((CheckBox) picker.rcvApp.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        // Row 2 is CLEAN; tapping the row toggles its tick.
        click(picker.rcvApp.getChildAt(2));
        // Pausing saves the ticks, appending CLEAN after TRUSTED.
        controller.pause();
        assertEquals(Arrays.asList(TRUSTED, CLEAN), AppSelectActivity.SelectType.WHILE_LIST_VIRUS.getPackages());

        AppSelectActivity.start(activity, AppSelectActivity.SelectType.WHILE_LIST_VIRUS);
        AppSelectActivity again = (AppSelectActivity) Screen.followStart();
        await(() -> again.rcvApp.getVisibility() == View.VISIBLE);
        // Reopened, the two ticked apps CLEAN and TRUSTED lead in name order, followed by CAMERA
        // and VIRUS.
        assertEquals(Arrays.asList(CLEAN, TRUSTED, CAMERA, VIRUS), names(again.appList));
        assertTrue(again.appList.get(1).selected);
        assertFalse(again.appList.get(2).selected);
    }

    @Test
    public void installBroadcastOpensTheInstallScanOfThatPackage() throws Exception {
        // Creating the service is what lets the broadcasts below get a response here.
        Robolectric.buildService(ServiceManager.class).create();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + VIRUS));
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // With the install-scan preference unset, an install broadcast starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // with "delete apk after install" on, the installed package's installer file leaves Download
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        File installer = new File(download, "installer.apk");
        // A build output from target is copied into Download as installer.apk.
        Files.copy(Paths.get("target/resources.ap_"), installer.toPath());
        AppPrefs.setBoolean("delete apk after install", true);
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // The install of VIRUS leaves the file in place; only the broadcast for this app's own
        // package removes it, so removal depends on which package was installed.
        assertTrue(installer.exists());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(installer.exists());

        AppPrefs.setBoolean("scan isntall apk", true);
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        // Notification 10008 goes with the install scan, and the screen it opens is built next.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10008));
        AntivirusActivity scan = scanned(Screen.followStart());
        assertTrue(scan instanceof ScanAppInstallActivity);
        // Only the installed package is scanned: VIRUS alone, and no dangerous apps although
        // CAMERA is installed.
        assertEquals(Arrays.asList(VIRUS), names(scan.listVirus));
        assertTrue(scan.listDangerous.isEmpty());
    }

    @Test
    public void uninstallBroadcastRemovesWhatTheAppLeftThenShowsTheResult() throws Exception {
        Robolectric.buildService(ServiceManager.class).create();
        // Leftover files under Android/data for CLEAN, two levels deep.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + CLEAN + "/cache");
        data.mkdirs();
        new File(data, "log.txt").createNewFile();
        AppPrefs.setBoolean("scan uninstaill apk", true);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + CLEAN)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10009));
        Activity scan = Screen.followStart();
        assertTrue(scan instanceof ScanAppUninstallActivity);
        // The whole Android/data/com.example.clean folder is gone, not just its cache.
        assertFalse(data.getParentFile().exists());
        // Advancing the main looper by two seconds runs the delayed start of the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ResultAcitvity.class.getName(), startedClass());
        assertTrue(scan.isFinishing());
    }
}
