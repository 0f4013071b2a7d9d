package com.lorvono.indianantivirus.screen.phoneboost;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.dialog.DialogSelection;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.lorvono.indianantivirus.service.ForceStopAccessibility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.ui.FeatureResult.FeatureType;
import app.cleaner.core.model.AppInfo;
import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        install("com.b.zeta", "zeta", 0);
        install("com.a.alpha", "Alpha", 0);
        install("com.c.hidden", "Hidden", 0);
        install("com.d.system", "System", ApplicationInfo.FLAG_SYSTEM);
        long now = System.currentTimeMillis();
        for (String name : new String[]{"com.b.zeta", "com.c.hidden", "com.d.system"}) {
            shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    UsageStatsBuilder.newBuilder().setPackageName(name).setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).build());
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.a.alpha", 42, null),
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 43, null)));
        AppPrefs.prefs.edit().putString("hidden apps", "[\"com.c.hidden\"]").commit();
        main = (MainActivity) Screen.launch(MainActivity.class);
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ForceStopAccessibility.instance = null;
    }

    private void install(String name, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private PhoneBoostActivity open(FeatureType type) throws Exception {
        main.openFeature(type);
        PhoneBoostActivity boost = (PhoneBoostActivity) Screen.followStart();
        waitFor(() -> !boost.scanning);
        return boost;
    }

    private static List<String> names(List<AppInfo> apps) {
        List<String> out = new ArrayList<>();
        for (AppInfo app : apps) out.add(app.name + (app.selected ? "+" : "-"));
        return out;
    }

    private void confirmBoost(PhoneBoostActivity boost) {
        boost.findViewById(R.id.tv_boost).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) boost.getSupportFragmentManager().findFragmentByTag(DialogSelection.class.getName());
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTypeListsRunningUserAppsLessIgnoredAllTicked() throws Exception {
        int[] views = {R.id.cpuScanView, R.id.rocketScanView, R.id.powerScanView};
        FeatureType[] types = {FeatureType.CPU_COOLER, FeatureType.PHONE_BOOST, FeatureType.POWER_SAVING};
        for (int i = 0; i < types.length; i++) {
            PhoneBoostActivity boost = open(types[i]);
            assertEquals(Arrays.asList("Alpha+", "zeta+"), names(boost.appList));
            assertEquals("2", boost.tvNumberAppKill.getText().toString());
            assertEquals(app.getString(types[i].titleRes), ((TextView) boost.findViewById(R.id.tv_toolbar)).getText().toString());
            assertEquals(View.VISIBLE, boost.findViewById(views[i]).getVisibility());
        }
    }

    @Test
    public void boostStopsTickedAppsThenShowsResultUntilFiveMinutesPass() throws Exception {
        ForceStopAccessibility.instance = Robolectric.setupService(ForceStopAccessibility.class);
        PhoneBoostActivity boost = open(FeatureType.PHONE_BOOST);
        RecyclerView list = boost.findViewById(R.id.rcv_app);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", boost.tvNumberAppKill.getText().toString());
        confirmBoost(boost);
        List<String> details = new ArrayList<>();
        Intent[] result = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) details.add(next.getData().toString());
                else result[0] = next;
            }
            return result[0] != null;
        });
        assertEquals(Arrays.asList("package:com.a.alpha"), details);
        assertEquals(ResultAcitvity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(FeatureType.PHONE_BOOST.resultType, result[0].getIntExtra("data open result screen", 0));
        assertTrue(boost.isFinishing());

        main.openFeature(FeatureType.PHONE_BOOST);
        assertEquals(ResultAcitvity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPrefs.isBoostScreen(FeatureType.CPU_COOLER));
    }

    @Test
    public void boostWithoutAccessibilityAsksForIt() throws Exception {
        PhoneBoostActivity boost = open(FeatureType.CPU_COOLER);
        confirmBoost(boost);
        assertNull(shadowOf(app).getNextStartedActivity());
        DialogFragment ask = (DialogFragment) boost.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getName());
        ask.getDialog().findViewById(R.id.tv_action_1).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void menuOpensIgnoreListAndReturningLeavesOutNewlyIgnored() throws Exception {
        PhoneBoostActivity boost = open(FeatureType.PHONE_BOOST);
        boost.imMenuToolbar.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(AppSelectActivity.SelectType.IGNORE, pick.getSerializableExtra("data select type"));
        AppPrefs.prefs.edit().putString("hidden apps", "[\"com.c.hidden\",\"com.b.zeta\"]").commit();
        boost.onRestart();
        assertEquals(Arrays.asList("Alpha+"), names(boost.appList));
        assertEquals("1", boost.tvNumberAppKill.getText().toString());
    }
}
