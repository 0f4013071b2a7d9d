package com.lorvono.indianantivirus.receiver;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;

import com.lorvono.indianantivirus.screen.antivirus.ScanAppInstallActivity;
import com.lorvono.indianantivirus.screen.junkfile.JunkFileActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;
import com.lorvono.indianantivirus.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowService;

import java.util.HashSet;
import java.util.Set;

import ads.ui.FeatureResult.FeatureType;
import app.common.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipAlarmsTest {
    private static final String[] KEYS = {"alarm phone boost", "alarm cpu cooler", "alarm battery save", "alarm junk file"};
    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private void device(int usedRamPercent, int celsius, int level) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 100;
        info.availMem = 100 - usedRamPercent;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, celsius * 10)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(String key) {
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            if (shadowOf(scheduled.operation).getSavedIntent().getBooleanExtra(key, false)) return scheduled;
        }
        return null;
    }

    private void fire(String key) {
        AppPrefs.setAlarm(app, key, 0);
        alarms.fireAlarm(alarm(key));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean started(Class<?> type) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void eachAlarmPastItsThresholdPostsItsTipThatOpensItsFeature() {
        device(71, 41, 19);
        FeatureType[] types = {FeatureType.PHONE_BOOST, FeatureType.CPU_COOLER, FeatureType.POWER_SAVING, FeatureType.JUNK_FILES};
        Class<?>[] screens = {PhoneBoostActivity.class, PhoneBoostActivity.class, PhoneBoostActivity.class, JunkFileActivity.class};
        for (int i = 0; i < 4; i++) {
            fire(KEYS[i]);
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
            if (i < 3) assertTrue(alarm(KEYS[i]).triggerAtTime > System.currentTimeMillis() + 1790000L);
            Notification tip = notifications.getNotification(10004 + i);
            Intent tap = shadowOf(tip.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(types[i].functionId, tap.getIntExtra("alarm open funtion", 0));
            Robolectric.buildActivity(MainActivity.class, tap).setup();
            assertTrue(started(screens[i]));
        }
        assertEquals(ServiceManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void tipsAtTheirThresholdStayQuiet() {
        device(70, 40, 20);
        for (int i = 0; i < 3; i++) fire(KEYS[i]);
        assertEquals(0, notifications.size());
    }

    private Set<Class<?>> receivers() {
        Set<Class<?>> out = new HashSet<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            out.add(wrapper.broadcastReceiver.getClass());
        }
        return out;
    }

    @Test
    public void serviceRunsInTheForegroundWithBothReceiversUntilDestroyed() {
        AppPrefs.setBoolean("scan isntall apk", true);
        ServiceController<ServiceManager> controller = Robolectric.buildService(ServiceManager.class).create();
        ShadowService service = shadowOf(controller.get());
        assertSame(controller.get(), ServiceManager.instance);
        assertEquals(10001, service.getLastForegroundNotificationId());
        assertNotNull(service.getLastForegroundNotification());
        assertTrue(receivers().contains(BatteryStatusReceiver.class) && receivers().contains(PackageRecerver.class));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification(10008));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanAppInstallActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("com.example.game", scan.getStringExtra("package recerver data"));
        controller.destroy();
        assertNull(ServiceManager.instance);
        assertFalse(receivers().contains(BatteryStatusReceiver.class) || receivers().contains(PackageRecerver.class));
    }
}
