/*
 * Robolectric tests for the phone boost, CPU cooler, power saving, game boost and smart charger
 * screens, all driven through MainActivity.openFeature. setUp builds one fake device that every
 * test shares: four installed packages, usage records, two running processes, 4 GiB of RAM with 1
 * GiB free, and a launchable game, plus stored hidden-app and game lists. The boost tests open
 * PhoneBoostActivity from the intent MainActivity started and wait for its scan to end. They then
 * tap through its list, dialogs and menu and read the next started activity to see where control
 * went. Static instances set in setUp or in a test are cleared in tearDown so they do not leak
 * into the next test.
 */
package com.lorvono.indianantivirus.screen.phoneboost;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.CleanMasterApp;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity.SelectType;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;
import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;
import com.lorvono.indianantivirus.service.ForceStopAccessibility;
import com.lorvono.indianantivirus.service.ServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import ads.ui.FeatureResult.FeatureType;
import app.cleaner.core.model.AppInfo;
import app.common.prefs.AppPrefs;

import static android.os.Looper.getMainLooper;
import static app.common.prefs.AppPrefs.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private Application app;
    private MainActivity main;
    private ActivityManager am;
    private ServiceController<ServiceManager> service;
    private ActivityController<PhoneBoostActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // App code reads the application through this static field, so it must point at the
        // Robolectric application before any screen is launched.
        CleanMasterApp.instance = (CleanMasterApp) app;
        // Usage-stats access lets the scan read the usage records added below, and write-settings
        // access lets the charger test change screen brightness.
        for (String op : new String[]{AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.OPSTR_WRITE_SETTINGS}) {
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        // Only "zeta" and "Alpha" should reach the boost lists. "Hidden" is named in the
        // hidden-apps pref set below, and "System" carries FLAG_SYSTEM.
        for (String name : new String[]{"zeta", "Alpha", "Hidden", "System"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            info.applicationInfo.flags = name.equals("System") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
            // Alpha gets no usage record and is seen only through the running-process list below.
            // The expected lists therefore contain it only if running processes count as well as
            // usage stats.
            if (!name.equals("Alpha")) {
                shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                        UsageStatsBuilder.newBuilder().setPackageName(info.packageName).setLastTimeStamp(Long.MAX_VALUE).build());
            }
        }
        am = app.getSystemService(ActivityManager.class);
        // Pid 43 is this app itself. It must not appear in the boost lists.
        shadowOf(am).setProcesses(Arrays.asList(new RunningAppProcessInfo("com.alpha", 42, null),
                new RunningAppProcessInfo(app.getPackageName(), 43, null)));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available means 3/4 of RAM is used. The game boost test expects
        // this to show as "75".
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(am).setMemoryInfo(memory);
        // The launcher filter lets the package manager resolve com.zeta to com.zeta.Play, which is
        // the activity the game boost test expects to be started.
        ComponentName game = new ComponentName("com.zeta", "com.zeta.Play");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // Both prefs hold JSON arrays of package names. "com.gone" is not installed, so the game
        // screen must drop it.
        prefs.edit().putString("hidden apps", "[\"com.hidden\"]").putString("game boost list", "[\"com.gone\",\"com.zeta\"]").commit();
        main = (MainActivity) Screen.launch(MainActivity.class);
        // Starts queued by launching MainActivity are discarded, so each test sees only the starts
        // its own actions cause.
        shadowOf(app).clearNextStartedActivities();
        service = Robolectric.buildService(ServiceManager.class).create();
    }

    @After
    public void tearDown() {
        // Tests that simulate an enabled accessibility service set this static field. It must be
        // reset, or the next test would see the service as on.
        ForceStopAccessibility.instance = null;
        service.destroy();
    }

    /**
     * Polls the supplier every 20 ms, running pending main-looper tasks between tries, until it
     * returns something other than null or Boolean.FALSE. It returns that value. If 20 seconds
     * pass first, the assertion fails the test.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        T result;
        while ((result = value.get()) == null || Boolean.FALSE.equals(result)) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
        return result;
    }

    /**
     * Builds the boost activity from the intent MainActivity just started, so the feature type
     * travels in that intent. It checks that the scan animation view for that type is visible
     * right after create. The controller is kept in a field so a test can replay lifecycle steps
     * later.
     */
    private PhoneBoostActivity openBoost(FeatureType type, int scanView) throws Exception {
        main.openFeature(type);
        controller = Robolectric.buildActivity(PhoneBoostActivity.class, shadowOf(app).getNextStartedActivity()).create();
        assertEquals(View.VISIBLE, controller.get().findViewById(scanView).getVisibility());
        PhoneBoostActivity boost = controller.start().resume().visible().get();
        waitFor(() -> !boost.scanning);
        return boost;
    }

    /**
     * Renders each app as its name plus "+" when ticked or "-" when not, so one list equality
     * checks both membership and selection.
     */
    private static List<String> names(List<AppInfo> apps) {
        List<String> out = new ArrayList<>();
        for (AppInfo app : apps) out.add(app.name + (app.selected ? "+" : "-"));
        return out;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idling first lets the dialog fragment be committed before it is looked up by tag. Idling
     * after lets the click's posted work run.
     */
    private static void click(FragmentActivity activity, String dialog, int button) {
        idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialog)).getDialog().findViewById(button).performClick();
        idle();
    }

    private void confirmBoost(PhoneBoostActivity boost) {
        boost.findViewById(R.id.tv_boost).performClick();
        click(boost, "com.lorvono.indianantivirus.dialog.DialogSelection", R.id.tv_confirm);
    }

    /**
     * Waits because the result screen is started from background work, not directly from the
     * click.
     */
    private Intent result() throws InterruptedException {
        Intent result = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ResultAcitvity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void eachBoostTypeListsRunningUserAppsLessIgnoredAllTicked() throws Exception {
        int[] views = {R.id.cpuScanView, R.id.rocketScanView, R.id.powerScanView};
        FeatureType[] types = {FeatureType.CPU_COOLER, FeatureType.PHONE_BOOST, FeatureType.POWER_SAVING};
        for (int i = 0; i < types.length; i++) {
            PhoneBoostActivity boost = openBoost(types[i], views[i]);
            // Each type must show the same two apps, in this order, both ticked by default.
            assertEquals(Arrays.asList("Alpha+", "zeta+"), names(boost.appList));
        }
    }

    @Test
    public void boostStopsTickedAppsThenShowsResultForFiveMinutes() throws Exception {
        // A non-null service instance makes the boost treat accessibility as available, so it goes
        // on to stop apps instead of asking for permission.
        ForceStopAccessibility.instance = Robolectric.setupService(ForceStopAccessibility.class);
        PhoneBoostActivity boost = openBoost(FeatureType.PHONE_BOOST, R.id.rocketScanView);
        ((RecyclerView) boost.findViewById(R.id.rcv_app)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", boost.tvNumberAppKill.getText().toString());
        confirmBoost(boost);
        waitFor(boost::isFinishing);
        assertEquals(FeatureType.PHONE_BOOST.resultType, result().getIntExtra("data open result screen", 0));
        // After the result screen, the only other start is the app-details page for com.alpha.
        // This shows that the unticked zeta is not stopped.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.alpha", details.getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Reopening the feature right after a boost goes straight to the result screen, with no
        // new scan.
        main.openFeature(FeatureType.PHONE_BOOST);
        result();
    }

    @Test
    public void withoutAccessibilityAsksForItAndIgnoringFromMenuLeavesAppOut() throws Exception {
        PhoneBoostActivity boost = openBoost(FeatureType.CPU_COOLER, R.id.cpuScanView);
        confirmBoost(boost);
        // Without the accessibility instance, confirming starts nothing and shows the permission
        // dialog instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        click(boost, "DialogAskPermission", R.id.tv_action_1);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        boost.imMenuToolbar.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 0 opens the app selector in IGNORE mode.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(SelectType.IGNORE, shadowOf(app).getNextStartedActivity().getSerializableExtra("data select type"));
        // Writing the pref directly stands in for picking zeta in the selector. The restart then
        // has to reload the list from the pref.
        prefs.edit().putString("hidden apps", "[\"com.hidden\",\"com.zeta\"]").commit();
        controller.pause().stop().restart().resume();
        assertEquals(Arrays.asList("Alpha+"), names(boost.appList));
        assertEquals("1", boost.tvNumberAppKill.getText().toString());
    }

    @Test
    public void gameBoostShowsRamCleansAndLaunchesTappedGame() throws Exception {
        main.openFeature(FeatureType.GAME_BOOST);
        ZalmeNiaActivity games = (ZalmeNiaActivity) Screen.followStart();
        waitFor(() -> games.tvRamUsed.length() > 0);
        assertEquals("75", games.tvRamUsed.getText().toString());
        // The missing com.gone is dropped. The trailing null slot is the entry that opens the game
        // selector, as the tap on position 1 shows.
        assertEquals(Arrays.asList("com.zeta", null), games.gamePackages);
        RecyclerView list = games.findViewById(R.id.rcv_game);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Before the game launches, background processes are killed, and this waits until
        // com.alpha is recorded as killed.
        waitFor(() -> "com.alpha".equals(shadowOf(am).getBackgroundPackage()));
        // The game is started only after a delay, so the looper is advanced 2.5 seconds before
        // looking for the start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("com.zeta.Play", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SelectType.GAME, shadowOf(app).getNextStartedActivity().getSerializableExtra("data select type"));
    }

    @Test
    public void chargerSwitchesStoreOptionsAndFullBatteryReminds() throws Exception {
        main.openFeature(FeatureType.SMART_CHARGE);
        VeltaTecActivity charger = (VeltaTecActivity) Screen.followStart();
        // The option switches stay disabled until the main charger switch is turned on.
        assertFalse(charger.swWifi.isEnabled());
        charger.swVeltaTec.performClick();
        charger.swBluetooth.performClick();
        // Turning the charger on ticks Wi-Fi and brightness by itself. Bluetooth is ticked here by
        // hand, and each choice is stored in its own pref.
        assertTrue(charger.swWifi.isChecked() && charger.swBrightness.isChecked() && AppPrefs.isVeltaTecEnabled()
                && prefs.getBoolean("recharger bluetooth", false) && prefs.getBoolean("recharger wifi", false));
        charger.swVeltaTec.performClick();
        // Turning the charger off unticks and disables the options and clears their prefs.
        assertFalse(charger.swBluetooth.isChecked() || charger.swSynchronized.isEnabled()
                || prefs.getBoolean("recharger bluetooth", true) || prefs.getBoolean("recharger wifi", true));
        charger.swBatteryFull.performClick();
        // The full-battery reminder needs the power to be connected first. A later battery-changed
        // broadcast with status FULL then posts notification 10003 without opening any screen.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
        idle();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10003));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pluggingInWithChargerOnAppliesOptionsAndShowsSmartChargeResult() throws Exception {
        // Every charger option starts on, so plugging in should turn Wi-Fi, Bluetooth and sync off
        // and set brightness.
        for (String key : new String[]{"on off smart charger", "recharger wifi", "recharger brightness", "recharger bluetooth", "recharger syncchonized"}) {
            prefs.edit().putBoolean(key, true).commit();
        }
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // Plugging in first starts a screen, which is followed here. The result screen checked at
        // the end is started after it.
        Screen.followStart();
        assertFalse(wifi.isWifiEnabled() || BluetoothAdapter.getDefaultAdapter().isEnabled() || ContentResolver.getMasterSyncAutomatically());
        assertEquals(30, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(FeatureType.SMART_CHARGE.resultType, result().getIntExtra("data open result screen", 0));
    }
}
