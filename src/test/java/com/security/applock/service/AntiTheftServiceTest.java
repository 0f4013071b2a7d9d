/*
 * Robolectric tests that drive AntiTheftService end to end. setUp installs two packages, writes a
 * locked-package list, the enable flag and a pattern code into AppPrefs, allows overlay drawing,
 * and then creates and starts the service. Each test sends foreground events through foreground(),
 * which advances a shared fake clock and runs the main looper so the service reacts. The tests
 * then read service.overlay, or draw() a pattern on it as touch events. Later tests reach other
 * screens and components (intruder list, old lock module, keep-alive parts) that share the same
 * prefs and the same restart path.
 */
package com.security.applock.service;

import android.app.*;
import android.app.job.JobScheduler;
import android.app.usage.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.*;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.lock.activities.pwd.CreatePwdLockActivity;
import com.lorvono.indianantivirus.lock.model.CommLockInfo;
import com.security.applock.service.jobScheduler.JobSchedulerService;
import com.security.applock.ui.forgotpassword.ForgotPasswordActivity;
import com.security.applock.ui.main.MainActivity;
import com.security.applock.widget.PatternLockView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.applock.core.prefs.AppPrefs;
import app.lock.applist.UserAppListFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntiTheftServiceTest {
    /**
     * LOCKED is in the stored list next to a mail package that is never installed; OTHER is
     * installed but not listed, so bringing it forward must leave the screen uncovered.
     */
    private static final String LOCKED = "com.example.bank", OTHER = "com.example.notes";
    private Application app;
    private ShadowApplication shadowApp;
    private ServiceController<AntiTheftService> controller;
    private AntiTheftService service;
    /**
     * Event times start 30 s before the test and grow by 10 ms per event, so every event is in the
     * past and each sorts after the one before.
     */
    private long clock = System.currentTimeMillis() - 30000;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // Both packages get an installed PackageInfo and a placeholder icon, so package-manager
        // lookups by either name find an entry.
        for (String name : new String[]{LOCKED, OTHER}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getPackageManager()).setApplicationIcon(name, new ColorDrawable());
        }
        // Each Robolectric test gets a new Application, so AppPrefs is refreshed against it before
        // its prefs field is written.
        AppPrefs.refresh(app);
        // commit() writes synchronously, so the service sees the list, the flag and pattern "0125"
        // as soon as it is created below.
        AppPrefs.prefs.edit().putString("evnenex packages", "com.example.mail," + LOCKED)
                .putBoolean("enable evnenex", true).putString("pattern code", "0125").commit();
        // Overlay drawing is allowed before the service starts; the tests later assert that the
        // overlay root is attached to a window.
        ShadowSettings.setCanDrawOverlays(true);
        // Start id 1 here; serviceActions sends further commands with ids 2, 3 and 4.
        controller = Robolectric.buildService(AntiTheftService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    /**
     * Adds one MOVE_TO_FOREGROUND event, then runs 500 ms of main-looper time so any delayed or
     * repeating work the service posted gets to see it.
     */
    private void foreground(String packageName) {
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(packageName, clock += 10, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The view is laid out at 900x900 so centerX/centerY return real coordinates. The loop runs
     * length+1 times: DOWN on the first dot, MOVE on each later dot, and a final UP. For "0125":
     * i=0 is DOWN at 0, i=1..3 are MOVE at 1, 2, 5, and i=4 is UP at 5, because Math.min clamps
     * index 4 to 3.
     */
    private void draw(String pattern) {
        PatternLockView view = service.overlay.patternLock.binding.patternLockView;
        view.layout(0, 0, 900, 900);
        for (int i = 0; i <= pattern.length(); i++) {
            int dot = pattern.charAt(Math.min(i, pattern.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.centerX(dot), view.centerY(dot), 0));
        }
        // Runs callbacks posted after the UP, such as the check and the overlay removal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedAppIsCoveredUntilRightPattern() {
        foreground(OTHER);
        // OTHER is not in the list, so no overlay exists yet.
        assertNull(service.overlay);
        foreground(LOCKED);
        // The root is kept so the test can check it is detached after the overlay field is
        // cleared.
        View root = service.overlay.getRoot();
        assertTrue(root.isAttachedToWindow());
        // A pattern code is stored, so the pattern view shows and the PIN pad stays hidden.
        assertEquals(View.VISIBLE, service.overlay.patternLock.getVisibility());
        assertEquals(View.GONE, service.overlay.pinCode.getVisibility());
        draw("0125");
        assertNull(service.overlay);
        assertFalse(root.isAttachedToWindow());
    }

    @Test
    public void pinModeUnlocksWithRightDigitsOnly() {
        // An empty pattern code together with a PIN switches the overlay to the PIN pad.
        AppPrefs.prefs.edit().putString("pattern code", "").putString("pin code", "3907").commit();
        foreground(LOCKED);
        View pad = service.overlay.pinCode;
        assertEquals(View.VISIBLE, pad.getVisibility());
        // "3908" differs from the stored "3907" in its last digit, so the overlay must stay; the
        // next four taps match and remove it.
        for (int id : new int[]{R.id.btn3, R.id.btn9, R.id.btn0, R.id.btn8}) pad.findViewById(id).performClick();
        assertNotNull(service.overlay);
        for (int id : new int[]{R.id.btn3, R.id.btn9, R.id.btn0, R.id.btn7}) pad.findViewById(id).performClick();
        assertNull(service.overlay);
    }

    @Test
    public void wrongPatternsTakeSelfiesListedNewestFirstAndEmptied() throws Exception {
        File folder = intruderSelfieWithFrontCamera(app);
        foreground(LOCKED);
        // Five wrong draws: three "0124" and two "0148". With the entry threshold at 3, the test
        // expects one photo now and a second after the sixth wrong draw.
        for (String code : new String[]{"0124", "0124", "0124", "0148", "0148"}) draw(code);
        assertEquals(View.VISIBLE, service.overlay.patternLock.binding.forgotPasswordText.getVisibility());
        waitForFiles(folder, 1);
        draw("0148");
        waitForFiles(folder, 2);
        assertNotNull(service.overlay);

        // The stored photos are then checked on the intruder screen of the main activity.
        MainActivity activity = (MainActivity) Screen.launch(MainActivity.class);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_intruder);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcv_data);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row ends with the last wrong code, "_0148.jpg", so the file name carries the
        // drawn code and the newest photo is listed first.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().endsWith("_0148.jpg"));
        shadowOf(activity).clickMenuItem(R.id.action_empty);
        // The empty action deletes every file in the folder and then shows the no-data view.
        assertEquals(0, folder.list().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nodata).getVisibility());
    }

    /**
     * An exact 1080x1920 measure and layout make the RecyclerView bind its rows; without it
     * getChildAt(0) returns null.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Turns intruder selfie on, after three wrong entries, with a front camera; returns the photos' folder. */
    public static File intruderSelfieWithFrontCamera(Application app) {
        // Registers camera "1" with a front-facing lens and grants CAMERA, so the photo capture
        // has a camera to open.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        AppPrefs.prefs.edit().putBoolean("intruder selfie ", true).putInt("intruder selfie entries", 3).commit();
        // Public and static so other tests can reuse the same setup and folder.
        return new File(app.getFilesDir(), "intruder_selfie");
    }

    /**
     * Polls in real time, not looper time, for up to 200 × 50 ms = 10 s, because the files appear
     * asynchronously; a missing folder (null list) counts as zero. The final assert needs the
     * exact count, so extra files fail too.
     */
    public static void waitForFiles(File folder, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (folder.list() == null || folder.list().length < count); i++) Thread.sleep(50);
        assertEquals(count, folder.list().length);
    }

    @Test
    public void forgotPasswordGoesHomeAndOpensRecovery() {
        foreground(LOCKED);
        // One wrong draw is drawn before the forgot-password text is clicked.
        draw("0124");
        service.overlay.patternLock.binding.forgotPasswordText.performClick();
        assertNull(service.overlay);
        // getNextStartedActivity consumes the queue in order: first the recovery screen, then the
        // home-category intent.
        assertEquals(ForgotPasswordActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowApp.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void timeLockKeepsUnlockedAppOpenOnlyWithinItsWindow() {
        foreground(LOCKED);
        draw("0125");
        foreground(OTHER);
        // Returning within the default time-lock window after an unlock leaves the app uncovered.
        foreground(LOCKED);
        assertNull(service.overlay);
        // With the window set to 0, the next return to LOCKED is covered again.
        AppPrefs.putInt("setting value time lock", 0);
        foreground(OTHER);
        foreground(LOCKED);
        assertNotNull(service.overlay);
    }

    @Test
    public void newAppIsLockedWhenAskedAndAnnounced() {
        // A one-element array so the anonymous receiver can increment the counter.
        int[] announced = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        }, new IntentFilter("receiver new app"));
        // This first install happens while new-app locking is off, so it is announced but not
        // added to the list.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        AppPrefs.putBoolean("setting value new app lock", true);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));
        shadowOf(Looper.getMainLooper()).idle();
        // The second install is appended at the end of the stored list; the count of 2 shows both
        // installs were announced whatever the setting.
        assertEquals(Arrays.asList("com.example.mail", LOCKED, "com.example.chat"), AppPrefs.getEvneNexPackages());
        assertEquals(2, announced[0]);
    }

    @Test
    public void serviceActions() {
        // Mask value 2 must give a foreground notification titled with the calendar mask string.
        AppPrefs.putInt("setting value app mask", 2);
        controller.withIntent(new Intent("update app mask")).startCommand(0, 2);
        assertEquals(app.getString(R.string.mask_calendar), shadowOf(service).getLastForegroundNotification()
                .extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        foreground(LOCKED);
        controller.withIntent(new Intent("stop anti theft")).startCommand(0, 3);
        assertNull(service.overlay);
        // Overlay removal alone does not stop the service; only "force stop service" makes it stop
        // itself.
        controller.withIntent(new Intent("force stop service")).startCommand(0, 4);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void oldLockModuleSwitchAndNewPatternDriveTheLock() throws Exception {
        // The system-flagged entry is filtered out of the old list, leaving one row for OTHER;
        // toggling its switch adds OTHER to the locked set.
        ApplicationInfo system = new ApplicationInfo();
        system.flags = ApplicationInfo.FLAG_SYSTEM;
        ArrayList<CommLockInfo> apps = new ArrayList<>(Arrays.asList(new CommLockInfo(system, false),
                new CommLockInfo(app.getPackageManager().getApplicationInfo(OTHER, 0), false)));
        UserAppListFragment list = new UserAppListFragment();
        list.setArguments(new Bundle());
        list.getArguments().putParcelableArrayList("data", apps);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        layout(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.switch_compat).performClick();
        CreatePwdLockActivity create = Robolectric.buildActivity(CreatePwdLockActivity.class).setup().get();
        PatternLockView.PatternInputCallback callBack = ((PatternLockView) create.findViewById(R.id.lock_pattern_view)).callBack;
        // The pattern is entered twice, as a confirmation, to store "0148" as the new code;
        // afterwards the old "0125" must be rejected and "0148" accepted.
        callBack.onPatternComplete(new PatternLockView.PatternInputEvent("0148"));
        callBack.onPatternComplete(new PatternLockView.PatternInputEvent("0148"));
        foreground(OTHER);
        draw("0125");
        assertNotNull(service.overlay);
        draw("0148");
        assertNull(service.overlay);
    }

    @Test
    public void keepAliveComponentsRestartServiceWhileLockIsOn() throws Exception {
        // Each keep-alive route (start of KeepLiveService, its alarm, which reschedules itself,
        // boot, a widget update aimed at this package, and the scheduled job) must restart
        // AntiTheftService. Once the lock is disabled, boot and the job must not.
        Robolectric.buildService(KeepLiveService.class).create().startCommand(0, 1);
        assertRestarted(true);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        assertRestarted(true);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertRestarted(true);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()));
        assertRestarted(true);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(JobSchedulerService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null);
        assertRestarted(true);
        AppPrefs.putBoolean("enable evnenex", false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null);
        assertRestarted(false);
    }

    /**
     * Drains the whole started-service queue, so the next call sees only starts made after this
     * one.
     */
    private void assertRestarted(boolean restarted) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean found = false;
        for (Intent intent; (intent = shadowApp.getNextStartedService()) != null; ) {
            found |= AntiTheftService.class.getName().equals(intent.getComponent().getClassName());
        }
        assertEquals(restarted, found);
    }
}
