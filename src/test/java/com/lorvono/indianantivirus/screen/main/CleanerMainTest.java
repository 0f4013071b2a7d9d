/*
 * Robolectric tests for the main screen and the features reached from it. setUp resets the
 * EventBus and AdManager singletons, turns debounced clicks on, and fixes device figures:
 * data-directory stats, 1 GiB free of 4 GiB memory, and usage-stats and write-settings app ops
 * denied. Helpers report started intents as short class names or actions, tap feature rows by
 * FeatureType, and find the permission dialog by tag. The tests cover the tabs and home figures,
 * each tool's screen or permission request, resuming a pending feature after a grant, launch
 * extras, result-screen suggestions and the interstitial, back and rating, and the personal rows.
 */
package com.lorvono.indianantivirus.screen.main;

import static ads.ui.FeatureResult.FeatureType.*;
import static android.Manifest.permission.*;
import static android.app.AppOpsManager.*;
import static android.provider.Settings.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobScheduler;
import android.content.*;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.lorvono.indianantivirus.adapter.FunctionAdapter;
import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.screen.main.tool.FragmentTool;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.*;

import ads.ui.AdManager;
import butterknife.internal.DebouncingOnClickListener;
import ads.ui.FeatureResult.FeatureType;
import ads.ui.RateAppDialog;
import app.ui.result.ResultAdCallback;
import app.ui.result.ResultAnimationListener;
import app.cleaner.core.event.bus.EventBus;
import app.cleaner.core.event.bus.message.HomeRefreshEvent;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;

@RunWith(RobolectricTestRunner.class)
public class CleanerMainTest {
    /**
     * USAGE is the usage-access settings action that permission dialogs report. EXIT is the short
     * class name next() returns for the exit screen.
     */
    private static final String USAGE = ACTION_USAGE_ACCESS_SETTINGS, EXIT = "ExitActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        // Nulling the singletons gives each test fresh instances instead of state left by an
        // earlier test.
        EventBus.instance = null;
        AdManager.instance = null;
        // ButterKnife's debouncing listener clears this static flag on each click and restores it
        // later on the looper. Setting it here lets the first click of each test go through.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The data directory has 1000 blocks with 400 available, so 600 are shown as used. The
        // first home assertion expects "2.3 MB / 3.9 MB" from this.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
        // Used memory is total minus available: 4 − 1 = 3 GiB, shown as "3 GB / 4 GB".
        memory(1L << 30);
        op(OPSTR_GET_USAGE_STATS, false);
        op(OPSTR_WRITE_SETTINGS, false);
    }

    private void memory(long avail) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;
        info.availMem = avail;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    /**
     * Sets the app op for this app's uid and package. While an op is ignored, features that need
     * usage access or write-settings ask for permission.
     */
    private void op(String op, boolean allowed) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, android.os.Process.myUid(),
                app.getPackageName(), allowed ? MODE_ALLOWED : MODE_IGNORED);
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of fake time, so short posted delays run
     * too.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Idles, then pops the next started intent. It returns the simple class name (everything after
     * the last dot), the action when no component is set, or null when nothing is queued.
     */
    private String next() {
        idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction()
                : i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /**
     * Discards every queued start, so the next assertion sees only what the following action
     * launches.
     */
    private void drain() {
        while (next() != null) ;
    }

    private static DialogAskPermission asked(FeatureActivity a) {
        idle();
        return (DialogAskPermission) a.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
    }

    /**
     * Finds the type's position in the adapter's function list and clicks the holder bound there.
     * The row must be laid out, or the holder lookup yields null.
     */
    private static void tap(RecyclerView list, FeatureType type) {
        int at = ((FunctionAdapter) list.getAdapter()).functions.indexOf(type);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
    }

    /**
     * Launches MainActivity, switches tab, and discards the starts made during launch.
     */
    private void launch(int tab) {
        main = (MainActivity) Screen.launch(MainActivity.class);
        main.findViewById(tab).performClick();
        drain();
    }

    /**
     * Builds MainActivity from an intent carrying the feature's functionId under the given extra
     * key.
     */
    private MainActivity launch(String key, FeatureType type) {
        Intent intent = new Intent(app, MainActivity.class).putExtra(key, type.functionId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times, sleeping 10 ms and idling each time, until llDone is hidden, meaning
     * the result screen has revealed its content.
     */
    private static ResultAcitvity revealed(Activity activity) throws InterruptedException {
        ResultAcitvity result = (ResultAcitvity) activity;
        for (int i = 0; i < 200 && result.llDone.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, result.llDone.getVisibility());
        return result;
    }

    @Test
    public void tabsSwitchAndHomeFiguresFollowTheDevice() {
        launch(R.id.navigation_home);
        // Starting the main screen schedules a job with id 1.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(1));
        View home = main.homeFragment.getView();
        assertEquals(asList("Storage", "2.3 MB / 3.9 MB", "Memory", "3 GB / 4 GB"), Screen.texts(home).subList(0, 4));
        // Available blocks drop to 100 and free memory to 2 GiB. After HomeRefreshEvent the
        // figures must show 900 blocks used ("3.5 MB") and 4 − 2 = 2 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 100, 100);
        memory(2L << 30);
        EventBus.getInstance().post(new HomeRefreshEvent());
        idle();
        assertEquals(asList("Storage", "3.5 MB / 3.9 MB", "Memory", "2 GB / 4 GB"), Screen.texts(home).subList(0, 4));
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_container).getVisibility());

        main.findViewById(R.id.navigation_tools).performClick();
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals("Tools", main.tvTitleToolbar.getText().toString());
        View tools = main.pagerAdapter.getItem(1).getView();
        assertEquals(View.GONE, tools.findViewById(R.id.shimmer_container).getVisibility());
        assertEquals(View.INVISIBLE, tools.findViewById(R.id.banner_container).getVisibility());
        main.findViewById(R.id.navigation_persional).performClick();
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        // The pager ignores touches, so pages change only through the tabs.
        assertFalse(main.mViewPagerHome.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0)));
    }

    /**
     * Taps every function in both tool lists in order. It records the permission the dialog asks
     * for and cancels the dialog, or records the screen started when no dialog appears.
     */
    private List<String> openAll() {
        FragmentTool tool = (FragmentTool) main.pagerAdapter.getItem(1);
        List<String> out = new ArrayList<>();
        for (RecyclerView list : new RecyclerView[]{tool.rcvCleanBoost, tool.rcvSecurity}) {
            for (FeatureType type : ((FunctionAdapter) list.getAdapter()).functions) {
                tap(list, type);
                DialogAskPermission d = asked(main);
                out.add(d == null ? next() : d.permission);
                if (d != null) d.getDialog().cancel();
                drain();
            }
        }
        return out;
    }

    @Test
    public void toolsItemsOpenTheirScreenOrAskTheirPermission() {
        launch(R.id.navigation_tools);
        // With everything denied, usage-stats features ask for usage access, junk files ask for
        // storage, notification clean asks for listener settings, and one entry asks for the
        // overlay permission. The others open directly.
        assertEquals(asList(USAGE, READ_EXTERNAL_STORAGE, USAGE, USAGE, "ZalmeNiaActivity", USAGE, "MainActivity",
                ACTION_NOTIFICATION_LISTENER_SETTINGS, USAGE, ACTION_MANAGE_OVERLAY_PERMISSION, "AppManagerActivity"), openAll());
        op(OPSTR_GET_USAGE_STATS, true);
        op(OPSTR_WRITE_SETTINGS, true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // A listener entry under this app's package is enough for notification clean to open its
        // guide here, even though the class is not the service.
        Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/a.B");
        String boost = "PhoneBoostActivity";
        // With every grant in place, each entry opens its screen, and the usage-access features
        // open PhoneBoostActivity.
        assertEquals(asList(boost, "JunkFileActivity", boost, boost, "ZalmeNiaActivity", "VeltaTecActivity", "MainActivity",
                "NotificationCleanGuildActivity", "AntivirusActivity", "SplashActivity", "AppManagerActivity"), openAll());
    }

    /**
     * Clicks the dialog's accept button and returns the first start with a non-negative request
     * code, then drains the rest.
     */
    private ShadowActivity.IntentForResult accept() {
        asked(main).getDialog().findViewById(R.id.tv_action_1).performClick();
        idle();
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(main).getNextStartedActivityForResult()).requestCode < 0) ;
        drain();
        return r;
    }

    @Test
    public void grantedPermissionResumesThePendingFeature() {
        launch(R.id.navigation_home);
        // App lock needs the overlay permission and then usage access. A result without overlay
        // raises no new dialog. Once overlay is allowed, the same RESULT_CANCELED moves on to
        // usage access, so the state is read from the permission itself, not from the result code.
        tap(main.homeFragment.rcvVertical, APP_LOCK);
        ShadowActivity.IntentForResult overlay = accept();
        assertEquals(113, overlay.requestCode);
        shadowOf(main).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertNull(asked(main));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals(USAGE, asked(main).permission);
        ShadowActivity.IntentForResult usage = accept();
        assertEquals(112, usage.requestCode);
        op(OPSTR_GET_USAGE_STATS, true);
        shadowOf(main).receiveResult(usage.intent, Activity.RESULT_CANCELED, null);
        // With both granted, the pending app-lock feature starts SplashActivity.
        assertEquals("SplashActivity", next());

        tap(main.homeFragment.rcvHorizontal, JUNK_FILES);
        // For junk files, accepting requests runtime permissions with code 111. The zero-filled
        // grant array equals PERMISSION_GRANTED, so JunkFileActivity opens.
        accept();
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(111, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, new int[2]);
        assertEquals("JunkFileActivity", next());
    }

    @Test
    public void tipAndFunctionExtrasOpenTheirFeature() {
        op(OPSTR_GET_USAGE_STATS, true);
        // The "alarm open funtion" extra starts the boost screen with the type under "data open
        // boost screen". "data open function" moves to the tools page and starts
        // AppManagerActivity.
        launch("alarm open funtion", CPU_COOLER);
        assertEquals(CPU_COOLER, shadowOf(app).getNextStartedActivity().getSerializableExtra("data open boost screen"));
        main = launch("data open function", APP_MANAGER);
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals("AppManagerActivity", next());
    }

    @Test
    public void resultSuggestionOpensItsFeatureThroughANewMainScreen() throws Exception {
        Intent intent = new Intent(app, ResultAcitvity.class).putExtra("data open result screen", JUNK_FILES.resultType);
        ResultAcitvity result = revealed(Robolectric.buildActivity(ResultAcitvity.class, intent).setup().get());
        // The congratulation image is tinted SRC_ATOP with the finished feature's colour, and the
        // suggestions leave that feature out.
        assertEquals(new PorterDuffColorFilter(app.getColor(JUNK_FILES.colorRes), PorterDuff.Mode.SRC_ATOP),
                result.imCongratulation.getColorFilter());
        List<String> texts = Screen.texts(result.rcvFunctionSuggest);
        assertTrue(texts.contains("App Manager") && !texts.contains("Junk Files"));
        // Tapping a suggestion finishes the result screen and starts a new MainActivity, which
        // then opens the feature.
        tap(result.rcvFunctionSuggest, APP_MANAGER);
        assertTrue(result.isFinishing());
        assertTrue(Screen.followStart() instanceof MainActivity);
        assertEquals("AppManagerActivity", next());
    }

    @Test
    public void interstitialThatFailsToShowRevealsTheResultAndLoadsAnother() {
        Intent intent = new Intent(app, ResultAcitvity.class).putExtra("data open result screen", JUNK_FILES.resultType);
        ResultAcitvity result = Robolectric.buildActivity(ResultAcitvity.class, intent).setup().get();
        AdManager ads = AdManager.getInstance();
        ads.loadInterstitial(result);
        MaxInterstitialAd failed = ads.interstitial;
        // The callback wraps an animation listener for this result screen. Firing display-failed
        // through the ad's private listener must reveal the result, and the next load must create
        // a different ad object.
        ads.callback = new ResultAdCallback(new ResultAnimationListener(result));
        ReflectionHelpers.<MaxAdListener>getField(failed, "listener").onAdDisplayFailed(null, null);
        assertEquals(View.GONE, result.llDone.getVisibility());
        ads.loadInterstitial(result);
        assertNotNull(ads.interstitial);
        assertNotSame(failed, ads.interstitial);
    }

    @Test
    public void resultSuggestionReachesTheStoppedMainScreenThroughTheBus() throws Exception {
        op(OPSTR_GET_USAGE_STATS, true);
        // The boost time is stored before launch, and tapping CPU cooler is then expected to lead
        // to ResultAcitvity.
        AppPrefs.setBoostTime(CPU_COOLER);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        drain();
        tap(c.get().homeFragment.rcvHorizontal, CPU_COOLER);
        // Main is paused, saved and stopped before the result screen is built, so the suggestion
        // reaches a stopped activity through the bus. After restart and resume it must show the
        // overlay dialog for app lock.
        c.pause().saveInstanceState(new Bundle()).stop();
        ResultAcitvity result = revealed(Screen.followStart());
        tap(result.rcvFunctionSuggest, APP_LOCK);
        idle();
        c.restart().resume();
        DialogAskPermission d = asked(c.get());
        assertEquals(ACTION_MANAGE_OVERLAY_PERMISSION, d.permission);
        assertTrue(d.getDialog().isShowing());
    }

    /**
     * Back from the home page shows the rating dialog, and one of its buttons is clicked.
     */
    private void rate(int button) {
        main.onBackPressed();
        idle();
        ((RateAppDialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
        idle();
    }

    @Test
    public void backGoesHomeThenRatesOrExits() {
        launch(R.id.navigation_tools);
        // The first back from tools only returns to the home page and starts nothing.
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());
        assertNull(next());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        rate(R.id.btn_late);
        // Later exits without opening anything and leaves Show_rate unset. Good exits and opens a
        // VIEW intent, after which back exits with no dialog. Clearing prefs brings the dialog
        // back: not good plus the alert's positive button sends SENDTO. With no active network,
        // back exits with no dialog.
        assertEquals(asList(EXIT, null), asList(next(), next()));
        assertFalse(prefs.getBoolean("Show_rate", false));
        rate(R.id.btn_good);
        assertEquals(asList(EXIT, Intent.ACTION_VIEW), asList(next(), next()));
        main.onBackPressed();
        assertEquals(EXIT, next());
        prefs.edit().clear().commit();
        rate(R.id.btn_not_good);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(asList(EXIT, Intent.ACTION_SENDTO), asList(next(), next()));
        prefs.edit().clear().commit();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.onBackPressed();
        assertEquals(EXIT, next());
    }

    @Test
    public void personalRowsDoWhatTheySay() {
        launch(R.id.navigation_persional);
        View page = main.pagerAdapter.getItem(2).getView();
        List<String> out = new ArrayList<>();
        // Each row's click is recorded as the started screen name or action. Privacy shows a
        // dialog instead of starting anything.
        for (int row : new int[]{R.id.ll_settings, R.id.ll_feedback, R.id.ll_game, R.id.ll_like_fb, R.id.ll_upgrade, R.id.ll_share}) {
            page.findViewById(row).performClick();
            out.add(next());
        }
        assertEquals(asList("SettingActivity", Intent.ACTION_SENDTO, "ZalmeNiaActivity", Intent.ACTION_VIEW,
                Intent.ACTION_VIEW, Intent.ACTION_CHOOSER), out);
        page.findViewById(R.id.ll_privacy).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
