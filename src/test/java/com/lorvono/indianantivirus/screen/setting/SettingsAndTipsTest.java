/*
 * Robolectric tests for the settings screen and for what its switches cause: tip alarms, scan and
 * protection options, the service notification, the junk reminder, shortcuts and do-not-disturb
 * hours. Each alarm is found among the scheduled alarms by a boolean extra named after its pref
 * key. It is then fired by hand, and the notification it posts is read by id. The device helper
 * fakes RAM use, battery temperature and charge level, so the tip tests can sit just past or
 * exactly on each threshold. The last test checks that ServiceManager owns the battery and package
 * receivers for its whole lifetime.
 */
package com.lorvono.indianantivirus.screen.setting;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.receiver.*;
import com.lorvono.indianantivirus.screen.antivirus.ScanAppInstallActivity;
import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.notDissturb.NotDissturbActivity;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;
import com.lorvono.indianantivirus.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import ads.ui.FeatureResult.FeatureType;
import app.common.prefs.AppPrefs;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndTipsTest {
    /**
     * Pref keys of the four tips, in the order used everywhere: phone boost, CPU cooler, battery
     * save, junk. A tip's notification id is 10004 plus its index here, and each alarm's intent
     * carries its key as a true boolean extra.
     */
    private static final String[] KEYS = {"alarm phone boost", "alarm cpu cooler", "alarm battery save", "alarm junk file"};
    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;
    private SettingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Runs AsyncTask work at once on the calling thread, so results are ready as soon as a
        // click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // Clears any service instance left by an earlier test, so only a service built in the
        // current test counts.
        ServiceManager.instance = null;
        activity = (SettingActivity) Screen.launch(SettingActivity.class);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the most recently shown AlertDialog.
     */
    private void press(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Chooses the row at index which in the latest list dialog, the same way a tap would.
     */
    private void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * Returns the first scheduled alarm whose saved intent carries the key as true, or null when
     * none is scheduled, so a null result means the alarm was cancelled.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(String key) {
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            if (shadowOf(scheduled.operation).getSavedIntent().getBooleanExtra(key, false)) return scheduled;
        }
        return null;
    }

    /**
     * All notifications are cancelled first, so a null return means this firing posted nothing.
     * The key's stored alarm value is set to 0 before firing. The wake lock must be released once
     * the alarm is handled.
     */
    private Notification fire(String key, int id) {
        app.getSystemService(NotificationManager.class).cancelAll();
        AppPrefs.setAlarm(app, key, 0);
        alarms.fireAlarm(alarm(key));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return notifications.getNotification(id);
    }

    @Test
    public void tipSwitchesStoreTheirPrefAndSetOrCancelTheirAlarm() {
        SwitchCompat[] switches = {activity.swPhoneBoost, activity.swCpuCooler, activity.swBatterySave};
        for (int i = 0; i < 3; i++) {
            click(switches[i]);
            assertTrue(AppPrefs.prefs.getBoolean(KEYS[i], false));
            Intent intent = shadowOf(alarm(KEYS[i]).operation).getSavedIntent();
            assertEquals("com.app.action.alarmmanager", intent.getAction());
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            click(switches[i]);
            assertFalse(AppPrefs.prefs.getBoolean(KEYS[i], true));
            assertNull(alarm(KEYS[i]));
        }
    }

    @Test
    public void scanAndProtectionSwitchesTurnOnOnlyOnceTheirPermissionIsGiven() {
        // Without overlay permission, clicking the install-scan switch must leave both the switch
        // and its pref off.
        ShadowSettings.setCanDrawOverlays(false);
        click(activity.swInstall);
        assertFalse(activity.swInstall.isChecked() || AppPrefs.isAppInstallScanEnabled());
        ShadowSettings.setCanDrawOverlays(true);
        SwitchCompat[] switches = {activity.swInstall, activity.swUninstall, activity.swProtectRealTime};
        for (SwitchCompat sw : switches) click(sw);
        assertTrue(activity.swInstall.isChecked() && activity.swUninstall.isChecked() && activity.swProtectRealTime.isChecked()
                && AppPrefs.isAppInstallScanEnabled() && AppPrefs.isUninstallScanEnabled()
                && AppPrefs.prefs.getBoolean("protection real time", false));
        for (SwitchCompat sw : switches) click(sw);
        assertFalse(AppPrefs.isAppInstallScanEnabled() || AppPrefs.isUninstallScanEnabled()
                || AppPrefs.prefs.getBoolean("protection real time", true));
    }

    @Test
    public void notificationToggleHidesAndShowsTheServiceNotification() {
        // The service is created first so its foreground state can be watched as the switch
        // changes.
        ShadowService service = shadowOf(Robolectric.buildService(ServiceManager.class).create().get());
        click(activity.swNotificationToggle);
        // The first click brings up a dialog. The positive button keeps the switch on and the
        // service in the foreground.
        press(BUTTON_POSITIVE);
        assertTrue(activity.swNotificationToggle.isChecked());
        assertFalse(service.isForegroundStopped());
        click(activity.swNotificationToggle);
        // The negative button confirms hiding: the pref turns false and the service leaves the
        // foreground.
        press(BUTTON_NEGATIVE);
        assertFalse(AppPrefs.prefs.getBoolean("show hide notification manager", true));
        assertTrue(service.isForegroundStopped());
        // Turning the notification back on needs no dialog: one click restores the pref and the
        // foreground state.
        click(activity.swNotificationToggle);
        assertTrue(AppPrefs.prefs.getBoolean("show hide notification manager", false));
        assertFalse(service.isForegroundStopped());
    }

    @Test
    public void junkReminderSetsOrCancelsItsAlarmAndShowsTheStoredChoice() {
        String[] labels = app.getResources().getStringArray(R.array.time_junk_remind);
        // With nothing stored, the row shows the fourth label. Picking index 3 later stores 0 days
        // and cancels the alarm.
        assertEquals(labels[3], text(activity, R.id.tv_time_junk_remind));
        click(activity.findViewById(R.id.ll_junk_reminder));
        // Index 1 maps to a 3-day interval and schedules the junk alarm. A freshly launched
        // settings screen then shows label 1, proving the choice is read back from prefs.
        pick(1);
        assertEquals(3, AppPrefs.getIntervalDays());
        assertNotNull(alarm(KEYS[3]));
        assertEquals(labels[1], text(Screen.launch(SettingActivity.class), R.id.tv_time_junk_remind));
        click(activity.findViewById(R.id.ll_junk_reminder));
        pick(3);
        assertEquals(0, AppPrefs.getIntervalDays());
        assertNull(alarm(KEYS[3]));
    }

    @Test
    public void rowsOpenTheirScreensAndPinTheShortcut() {
        // The pinned shortcut opens the phone boost feature through its function id.
        click(activity.findViewById(R.id.ll_create_shortcut));
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(FeatureType.PHONE_BOOST.functionId, shortcut.getIntExtra("data open function", 0));
        click(activity.findViewById(R.id.ll_app_protected));
        assertEquals(AppSelectActivity.SelectType.WHILE_LIST_VIRUS,
                shadowOf(app).getNextStartedActivity().getSerializableExtra("data select type"));
        click(activity.findViewById(R.id.ll_dissturb));
        assertEquals(NotDissturbActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void setTime(NotDissturbActivity dnd, int row, int hour) {
        click(dnd.findViewById(row));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        click(dialog.getButton(BUTTON_POSITIVE));
    }

    @Test
    public void doNotDisturbHoursStopTipsInsideThemOnly() {
        NotDissturbActivity dnd = (NotDissturbActivity) Screen.launch(NotDissturbActivity.class);
        assertEquals("22:00", text(dnd, R.id.tv_DND_start_time));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Adding 23 and taking mod 24 means one hour ago, wrapping at midnight. At hour 0 this
        // gives 23. The window then runs from one hour before now to two hours after, so the
        // current time is inside it.
        setTime(dnd, R.id.rl_DND_start, (hour + 23) % 24);
        setTime(dnd, R.id.rl_DND_stop, (hour + 2) % 24);
        // Start time is stored as hour times 100, so 21:00 becomes 2100.
        assertEquals((hour + 23) % 24 * 100, AppPrefs.getStartTime());
        // DND is still off, so the junk tip posts even inside the window.
        assertNotNull(fire(KEYS[3], 10007));
        click(dnd.findViewById(R.id.rlDND));
        assertTrue(dnd.swDND.isChecked());
        assertNull(fire(KEYS[3], 10007));
        // The window moves to two hours ago until one hour ago. For example, at 10:xx it becomes
        // 08:00–09:00, so now is outside and the tip posts again.
        setTime(dnd, R.id.rl_DND_start, (hour + 22) % 24);
        setTime(dnd, R.id.rl_DND_stop, (hour + 23) % 24);
        assertNotNull(fire(KEYS[3], 10007));
        assertEquals(String.format("%02d:00 - %02d:00", (hour + 22) % 24, (hour + 23) % 24),
                text(Screen.launch(SettingActivity.class), R.id.tv_time_dnd));
    }

    /**
     * Total RAM is set to 100 so that used percent equals 100 minus available. Temperature goes in
     * tenths of a degree, so 41 becomes 410, and level is out of a scale of 100. The sticky
     * broadcast stays readable by later registrations.
     */
    private void device(int usedRamPercent, int celsius, int level) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 100;
        info.availMem = 100 - usedRamPercent;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, celsius * 10)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Drains the started-activity queue until it finds the type. Starts it passes over are
     * consumed, so the next iteration starts with an empty queue.
     */
    private boolean started(Class<?> type) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void eachAlarmPastItsThresholdPostsItsTipThatOpensItsFeature() {
        // 71% RAM used, 41 °C and 19% charge each pass their tip's threshold. The next test shows
        // that 70, 40 and 20 do not.
        device(71, 41, 19);
        FeatureType[] types = {FeatureType.PHONE_BOOST, FeatureType.CPU_COOLER, FeatureType.POWER_SAVING, FeatureType.JUNK_FILES};
        Class<?>[] screens = {PhoneBoostActivity.class, PhoneBoostActivity.class, PhoneBoostActivity.class, JunkFileActivity.class};
        for (int i = 0; i < 4; i++) {
            Intent tap = shadowOf(fire(KEYS[i], 10004 + i).contentIntent).getSavedIntent();
            // After firing, the first three tips are rescheduled at least 1,790,000 ms, just under
            // 30 minutes, ahead. The junk alarm is not checked this way.
            if (i < 3) assertTrue(alarm(KEYS[i]).triggerAtTime > System.currentTimeMillis() + 1790000L);
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(types[i].functionId, tap.getIntExtra("alarm open funtion", 0));
            // Launching MainActivity with the tip's tap intent must in turn start the screen for
            // that feature.
            Robolectric.buildActivity(MainActivity.class, tap).setup();
            assertTrue(started(screens[i]));
        }
        // Handling the alarms also started ServiceManager.
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tipsAtTheirThresholdStayQuiet() {
        device(70, 40, 20);
        for (int i = 0; i < 3; i++) assertNull(fire(KEYS[i], 10004 + i));
    }

    private Set<Class<?>> receivers() {
        Set<Class<?>> out = new HashSet<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) out.add(wrapper.broadcastReceiver.getClass());
        return out;
    }

    @Test
    public void serviceRunsInTheForegroundWithBothReceiversUntilDestroyed() {
        // With this pref on, a newly added package is scanned.
        AppPrefs.setBoolean("scan isntall apk", true);
        ServiceController<ServiceManager> controller = Robolectric.buildService(ServiceManager.class).create();
        assertSame(controller.get(), ServiceManager.instance);
        assertEquals(10001, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertTrue(receivers().contains(BatteryStatusReceiver.class) && receivers().contains(PackageReceiver.class));
        // Adding a package while the service runs posts notification 10008 and opens the install
        // scan with the package name as an extra.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification(10008));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanAppInstallActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("com.example.game", scan.getStringExtra("package recerver data"));
        // Destroying the service clears its static instance and unregisters both receivers.
        controller.destroy();
        assertNull(ServiceManager.instance);
        assertFalse(receivers().contains(BatteryStatusReceiver.class) || receivers().contains(PackageReceiver.class));
    }
}
