package com.lorvono.indianantivirus.screen.setting;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.receiver.AlarmReceiver;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.notDissturb.NotDissturbActivity;
import com.lorvono.indianantivirus.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndTipsTest {
    private Application app;
    private ShadowAlarmManager alarms;
    private SettingActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        activity = (SettingActivity) Screen.launch(SettingActivity.class);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent alarm(String key) {
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(scheduled.operation).getSavedIntent();
            if (intent.getBooleanExtra(key, false)) return intent;
        }
        return null;
    }

    private void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tipSwitchesStoreTheirPrefAndSetOrCancelTheirAlarm() {
        SwitchCompat[] switches = {activity.swPhoneBoost, activity.swCpuCooler, activity.swBatterySave};
        String[] keys = {"alarm phone boost", "alarm cpu cooler", "alarm battery save"};
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        for (int i = 0; i < 3; i++) {
            assertFalse(switches[i].isChecked());
            click(switches[i]);
            assertTrue(AppPrefs.prefs.getBoolean(keys[i], false));
            Intent intent = alarm(keys[i]);
            assertEquals("com.app.action.alarmmanager", intent.getAction());
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            click(switches[i]);
            assertFalse(AppPrefs.prefs.getBoolean(keys[i], true));
            assertNull(alarm(keys[i]));
        }
    }

    @Test
    public void scanAndProtectionSwitchesTurnOnOnlyOnceTheirPermissionIsGiven() {
        ShadowSettings.setCanDrawOverlays(false);
        click(activity.swInstall);
        assertFalse(activity.swInstall.isChecked());
        assertFalse(AppPrefs.isAppInstallScanEnabled());
        ShadowSettings.setCanDrawOverlays(true);
        SwitchCompat[] switches = {activity.swInstall, activity.swUninstall, activity.swProtectRealTime};
        for (SwitchCompat sw : switches) click(sw);
        assertTrue(AppPrefs.isAppInstallScanEnabled() && AppPrefs.isUninstallScanEnabled()
                && AppPrefs.prefs.getBoolean("protection real time", false));
        for (SwitchCompat sw : switches) assertTrue(sw.isChecked());
        for (SwitchCompat sw : switches) click(sw);
        assertFalse(AppPrefs.isAppInstallScanEnabled() || AppPrefs.isUninstallScanEnabled()
                || AppPrefs.prefs.getBoolean("protection real time", true));
    }

    @Test
    public void notificationToggleHidesAndShowsTheServiceNotification() {
        ShadowService service = shadowOf(Robolectric.buildService(ServiceManager.class).create().get());
        click(activity.swNotificationToggle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.swNotificationToggle.isChecked());
        assertFalse(service.isForegroundStopped());
        click(activity.swNotificationToggle);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPrefs.prefs.getBoolean("show hide notification manager", true));
        assertTrue(service.isForegroundStopped());
        click(activity.swNotificationToggle);
        assertTrue(AppPrefs.prefs.getBoolean("show hide notification manager", false));
        assertFalse(service.isForegroundStopped());
        assertEquals(10001, service.getLastForegroundNotificationId());
    }

    @Test
    public void junkReminderSetsOrCancelsItsAlarmAndShowsTheStoredChoice() {
        String[] labels = app.getResources().getStringArray(R.array.time_junk_remind);
        assertEquals(labels[3], activity.tvTimeRemind.getText().toString());
        click(activity.findViewById(R.id.ll_junk_reminder));
        pick(1);
        assertEquals(3, AppPrefs.getIntervalDays());
        assertNotNull(alarm("alarm junk file"));
        SettingActivity again = (SettingActivity) Screen.launch(SettingActivity.class);
        assertEquals(labels[1], again.tvTimeRemind.getText().toString());
        click(activity.findViewById(R.id.ll_junk_reminder));
        pick(3);
        assertEquals(0, AppPrefs.getIntervalDays());
        assertNull(alarm("alarm junk file"));
        assertEquals(labels[3], activity.tvTimeRemind.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreensAndPinTheShortcut() {
        click(activity.findViewById(R.id.ll_create_shortcut));
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(3, shortcut.getIntExtra("data open function", 0));
        click(activity.findViewById(R.id.ll_app_protected));
        assertEquals(AppSelectActivity.SelectType.WHILE_LIST_VIRUS,
                shadowOf(app).getNextStartedActivity().getSerializableExtra("data select type"));
        click(activity.findViewById(R.id.ll_ignore_list));
        assertEquals(AppSelectActivity.SelectType.IGNORE,
                shadowOf(app).getNextStartedActivity().getSerializableExtra("data select type"));
        click(activity.findViewById(R.id.ll_dissturb));
        assertEquals(NotDissturbActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void setTime(NotDissturbActivity dnd, int row, int hour) {
        click(dnd.findViewById(row));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean junkTipPosted() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.cancelAll();
        AppPrefs.setAlarm(app, "alarm junk file", 0);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getNotification(10007) != null;
    }

    @Test
    public void doNotDisturbHoursStopTipsInsideThemOnly() {
        NotDissturbActivity dnd = (NotDissturbActivity) Screen.launch(NotDissturbActivity.class);
        assertEquals("22:00", dnd.tvDNDStartSecond.getText().toString());
        assertEquals("07:00", dnd.tvDNDStopSecond.getText().toString());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        setTime(dnd, R.id.rl_DND_start, (hour + 23) % 24);
        setTime(dnd, R.id.rl_DND_stop, (hour + 1) % 24);
        assertEquals((hour + 23) % 24 * 100, AppPrefs.getStartTime());
        assertTrue(junkTipPosted());
        click(dnd.findViewById(R.id.rlDND));
        assertTrue(dnd.swDND.isChecked());
        assertFalse(junkTipPosted());
        setTime(dnd, R.id.rl_DND_start, (hour + 1) % 24);
        setTime(dnd, R.id.rl_DND_stop, (hour + 2) % 24);
        assertEquals((hour + 2) % 24 * 100, AppPrefs.getEndTime());
        assertTrue(junkTipPosted());
        SettingActivity settings = (SettingActivity) Screen.launch(SettingActivity.class);
        assertEquals(String.format("%02d:00 - %02d:00", (hour + 1) % 24, (hour + 2) % 24),
                settings.tvTimeDnd.getText().toString());
    }
}
