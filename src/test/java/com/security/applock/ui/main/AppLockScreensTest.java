/*
 * Robolectric tests for the main activity's screens. setUp installs 21 labelled packages, gives
 * all but the last a launcher activity, sets skipNextCheck and builds MainActivity. go() clicks a
 * drawer item and returns the fragment now shown by the navigation host; home() also waits for the
 * app list to load. The helpers for permission dialogs and rows let each test click through a
 * screen and then read back the AppPrefs values it saved. Tests run in one activity except where a
 * language change or recreate() replaces it, after which the newest entry in AppState.activities
 * is used.
 */
package com.security.applock.ui.main;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.security.applock.service.KeepLiveService;
import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.ui.evneNex.EvneNexFragment;
import com.security.applock.ui.ralmetix.RalmeTixFragment;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.ui.themes.ThemesFragment;
import com.security.applock.widget.MenuFunction;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;
import app.permission.flow.BaseFragment;
import app.ui.binding.*;
import app.ui.dialog.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLockScreensTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Runs to 20 inclusive, but the break skips the launcher filter for p20, so it is
        // installed with no launcher entry and the home list expects only 20 apps.
        for (int i = 0; i <= 20; i++) {
            PackageInfo info = new PackageInfo();
            info.applicationInfo = new ApplicationInfo();
            info.packageName = info.applicationInfo.packageName = "com.example.p" + i;
            // Two-digit labels "App 00" to "App 20"; the search "app 1" then matches App 10 to App
            // 19, which gives the 10 results expected later.
            info.applicationInfo.nonLocalizedLabel = String.format("App %02d", i);
            pm.installPackage(info);
            if (i == 20) break;
            ComponentName start = new ComponentName(info.packageName, "Start");
            pm.addActivityIfNotPresent(start);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(start, filter);
        }
        // Set before the activity is built; the advanced-protection test later checks that the
        // overlay row sets it again.
        AppState.getInstance().skipNextCheck = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during startup run before the tests begin.
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicks the drawer menu item, then runs 500 ms of looper time so the navigation transaction
     * finishes before the current fragment is read.
     */
    private BaseFragment go(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle(500);
        return current();
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination now on
     * screen.
     */
    private BaseFragment current() {
        return (BaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Loading can finish off the main thread, so this alternates a real 50 ms sleep with 50 ms of
     * looper time, for up to 10 s. After a timeout it returns the fragment anyway, and the
     * caller's asserts then fail.
     */
    private EvneNexFragment home() throws InterruptedException {
        EvneNexFragment home = (EvneNexFragment) go(R.id.nav_home);
        for (long end = System.currentTimeMillis() + 10000; home.installedApps.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            idle(50);
        }
        return home;
    }

    private void menu(int id) {
        main.toolbarBinding.toolbar.getMenu().performIdentifierAction(id, 0);
        idle(100);
    }

    /**
     * Finds the dialog by its "PermissionDialog" tag, checks its message text, and returns the
     * binding so the caller can press its buttons.
     */
    private PermissionDialogBinding permissionDialog(int message) {
        idle(100);
        PermissionDialogBinding dialog = (PermissionDialogBinding) ((BaseDialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialog")).binding;
        assertEquals(app.getString(message), dialog.messageText.getText().toString());
        return dialog;
    }

    /**
     * Works only for positions with a bound view holder, which is why tests scroll or run the
     * looper before calling it.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((CompoundButton) row(list, position).findViewById(R.id.rb)).isChecked();
    }

    /**
     * Sets the usage-stats app-op for this app's own uid, which is what the screens check for
     * usage access.
     */
    private void usage(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void drawerOpensEachScreenUnderItsTitle() {
        // The first service started at launch must be KeepLiveService.
        assertEquals(KeepLiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Parallel arrays: item id, expected toolbar title and fragment type share an index; home
        // comes last so the drawer ends where it began.
        int[] ids = {R.id.nav_theme, R.id.nav_app_mask, R.id.nav_advanced_protection, R.id.nav_setting, R.id.nav_home};
        int[] titles = {R.string.themes, R.string.app_mask, R.string.advanced_protection, R.string.setting, R.string.app_name};
        Class<?>[] types = {ThemesFragment.class, RalmeTixFragment.class, FragmentAdvancedProtection.class, SetttingFragment.class, EvneNexFragment.class};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(types[i].isInstance(go(ids[i])));
            assertEquals(app.getString(titles[i]), main.getTitleView().getText().toString());
        }
    }

    @Test
    public void appListPagesFiltersAndSavesTheLockedSet() throws Exception {
        EvneNexFragment home = home();
        GoogleProgressBinding b = (GoogleProgressBinding) home.binding;
        assertEquals(View.GONE, b.contentLayout.getVisibility());
        assertEquals(20, home.installedApps.size());
        RecyclerView list = b.recyclerView;
        // Only 15 of the 20 apps are on the first page; scrolling to position 14 loads the rest,
        // for 20.
        assertEquals(15, list.getAdapter().getItemCount());
        // Row 0 is "App 00", so this tap locks p0.
        row(list, 0).performClick();
        list.smoothScrollToPosition(14);
        idle(3000);
        assertEquals(20, list.getAdapter().getItemCount());

        ((SearchView) main.toolbarBinding.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("app 1", false);
        idle(600);
        // The search is applied after the looper runs, and 10 rows match (App 10 to App 19); row 2
        // is App 12, so the saved list becomes p0 then p12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        idle(100);
        row(list, 2).performClick();
        assertEquals(Arrays.asList("com.example.p0", "com.example.p12"), AppPrefs.getEvneNexPackages());

        go(R.id.nav_theme);
        home = home();
        // After leaving and coming back, the selection is rebuilt from prefs: indexes 0 and 12 are
        // p0 and p12.
        assertTrue(home.installedApps.get(0).selected && home.installedApps.get(12).selected);
        // a newly installed app reloads the list, whose taps still save
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("receiver new app"));
        idle(100);
        // Tapping row 0 again unselects p0, leaving only p12.
        row(((GoogleProgressBinding) home.binding).recyclerView, 0).performClick();
        assertEquals(Collections.singletonList("com.example.p12"), AppPrefs.getEvneNexPackages());
    }

    @Test
    public void saveItemAsksOverlayThenUsageThenLocksAndItsDialogUnlocks() throws Exception {
        // Usage access is denied and overlay drawing was never granted, so save must ask for the
        // overlay first, then for usage access.
        usage(AppOpsManager.MODE_IGNORED);
        home();
        menu(R.id.action_save);
        permissionDialog(R.string.overlay_permission).positiveText.performClick();
        // Besides the settings screen, the positive button opens a guide window with the
        // floating-window text; Screen.followStart returns that started activity.
        assertTrue(Screen.texts(Screen.followStart().getWindow().getDecorView()).toString().contains(app.getString(R.string.floatint_windown_per)));
        Intent settings = shadowOf(app).getNextStartedActivity();
        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the settings result after the grant moves the flow on to the usage-access
        // dialog.
        shadowOf(main).receiveResult(settings, 0, null);

        permissionDialog(R.string.grant_app_permission).positiveText.performClick();
        // The positive button starts two activities; the first is discarded and the second is the
        // settings intent whose result is delivered below.
        shadowOf(app).getNextStartedActivity();
        settings = shadowOf(app).getNextStartedActivity();
        // The lock stays off until usage access is allowed and that result comes back.
        assertFalse(AppPrefs.getBoolean("enable evnenex", false));
        usage(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings, 0, null);
        assertTrue(AppPrefs.getBoolean("enable evnenex", false));
        go(R.id.nav_setting);
        assertTrue(home().evneNexEnabled);

        // Started services are cleared so the next one read is the stop request sent by the
        // dialog.
        shadowOf(app).clearStartedServices();
        menu(R.id.action_save);
        // With the lock already on, save shows a dialog; its negative button turns the lock off
        // and sends "force stop service".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(AppPrefs.getBoolean("enable evnenex", true));
        assertEquals("force stop service", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void pickedThemeIsSavedAndCheckedOnReopen() {
        FrameListBinding b = (FrameListBinding) go(R.id.nav_theme).binding;
        // Eight themes; the row 2 tap plus the label click store bg_theme_1 as the theme value,
        // and row 2 is checked again on reopen.
        assertEquals(8, b.list.getAdapter().getItemCount());
        row(b.list, 2).findViewById(R.id.cl_item).performClick();
        b.label.performClick();
        assertEquals(R.drawable.bg_theme_1, AppPrefs.getInt("setting value theme", 0));
        go(R.id.nav_home);
        b = (FrameListBinding) go(R.id.nav_theme).binding;
        assertTrue(checked(b.list, 2));
    }

    @Test
    public void appMaskSwapsTheLauncherAlias() {
        FrameRecyclerBinding b = (FrameRecyclerBinding) go(R.id.nav_app_mask).binding;
        // Five masks. Choosing row 2 and confirming enables the MaskCalendar launcher alias and
        // disables MaskDefault, and row 2 stays checked after reopening.
        assertEquals(5, b.recyclerView.getAdapter().getItemCount());
        row(b.recyclerView, 2).performClick();
        b.saveText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        PackageManager pm = app.getPackageManager();
        String pkg = app.getPackageName();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".MaskCalendar")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".MaskDefault")));
        go(R.id.nav_home);
        b = (FrameRecyclerBinding) go(R.id.nav_app_mask).binding;
        idle(100);
        assertTrue(checked(b.recyclerView, 2));
    }

    @Test
    public void advancedRowsTintByGrantAndOpenTheirFlows() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        usage(AppOpsManager.MODE_IGNORED);
        MenuListBinding b = (MenuListBinding) go(R.id.nav_advanced_protection).binding;
        MenuFunction[] rows = {b.overlayMenu, b.accessibilityMenu, b.usageAccessMenu, b.cameraMenu};
        // Granted rows (overlay, camera) tint blue and missing ones (accessibility, usage) tint
        // grey, matching the grants made above.
        int[] tints = {R.color.color_2D9CFF, R.color.color_828282, R.color.color_828282, R.color.color_2D9CFF};
        for (int i = 0; i < 4; i++) {
            assertEquals(new PorterDuffColorFilter(app.getColor(tints[i]), PorterDuff.Mode.SRC_IN), rows[i].binding.iconTwo.getColorFilter());
        }

        b.overlayMenu.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // Opening overlay settings sets skipNextCheck; the usage row shows the permission dialog
        // instead of leaving the app.
        assertTrue(AppState.getInstance().skipNextCheck);
        b.usageAccessMenu.performClick();
        permissionDialog(R.string.grant_app_permission);
    }

    @Test
    public void settingsRowsStoreTheirValues() throws Exception {
        BaseFragment s = go(R.id.nav_setting);
        MenuScrollBinding b = (MenuScrollBinding) s.binding;
        // The three plain switches each write their own boolean key on the first tap.
        for (MenuFunction row : new MenuFunction[]{b.fingerprintMenu, b.hidePatternMenu, b.lockNewAppMenu}) row.binding.toggleSwitch.performClick();
        assertTrue(AppPrefs.getBoolean("fingerprint unlock", false));
        assertTrue(AppPrefs.getBoolean("hide pattern ", false));
        assertTrue(AppPrefs.getBoolean("setting value new app lock", false));

        b.intruderSelfieMenu.binding.toggleSwitch.performClick();
        // The intruder switch stays off until storage permission is given. The result is fed back
        // with request code 111 and a grant result of 0, PERMISSION_GRANTED, which then stores the
        // setting.
        assertFalse(b.intruderSelfieMenu.getSwChecked());
        permissionDialog(R.string.external_storage_permission).positiveText.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(111, new String[0], new int[]{0});
        assertTrue(AppPrefs.getBoolean("intruder selfie ", false));

        b.limitTimeMenu.performClick();
        idle(100);
        RecyclerListBinding list = (RecyclerListBinding) ((SelectItemDialog) s.getChildFragmentManager().findFragmentByTag("SelectItemDialog")).binding;
        // Picking row 3 and confirming stores 3 as the time-lock value.
        row(list.recyclerView, 3).findViewById(R.id.rb).performClick();
        list.positiveText.performClick();
        assertEquals(3, AppPrefs.getInt("setting value time lock", 1));

        // The advanced-detection row moves to the advanced screen; going back to settings must
        // show all four switches still on.
        b.advancedDetectionMenu.performClick();
        idle(500);
        assertEquals(app.getString(R.string.advanced_protection), main.getTitleView().getText().toString());
        s = go(R.id.nav_setting);
        idle(100);
        b = (MenuScrollBinding) s.binding;
        for (MenuFunction row : new MenuFunction[]{b.fingerprintMenu, b.hidePatternMenu, b.intruderSelfieMenu, b.lockNewAppMenu}) assertTrue(row.getSwChecked());

        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // Each row holds the expected stored language, the settings title and the lock screen
        // message. Pick 0 selects Hindi then cancels, so nothing is stored. Pick 1 selects Hindi
        // and confirms, giving "hi". Pick 2 starts with row 1 checked, selects row 0 and confirms,
        // giving "en".
        String[][] picks = {{null, "Language", "Draw your pattern"}, {"hi", "भाषा", "अपना पैटर्न बनाएँ"}, {"en", "Language", "Draw your pattern"}};
        for (int pick = 0; pick < 3; pick++) {
            b.languageMenu.performClick();
            idle(100);
            ListDialogBinding language = (ListDialogBinding) ((LanguageDialog) s.getChildFragmentManager().findFragmentByTag("LanguageDialog")).binding;
            assertEquals(2, language.listView.getCount());
            assertEquals("हिन्दी", language.listView.getItemAtPosition(1));
            assertEquals(pick == 2 ? 1 : 0, language.listView.getCheckedItemPosition());
            language.listView.performItemClick(null, pick == 2 ? 0 : 1, 0);
            (pick == 0 ? language.cancelButton : language.okButton).performClick();
            idle(100);
            assertEquals(picks[pick][0], prefs.getString("KEY_LANGUAGE", null));

            // A language change recreates the activity, so the newest one in AppState.activities
            // is used from here on.
            main = (MainActivity) AppState.activities.get(AppState.activities.size() - 1);
            s = go(R.id.nav_setting);
            b = (MenuScrollBinding) s.binding;
            assertEquals(picks[pick][1], b.languageMenu.binding.titleText.getText().toString());
            b.changePasswordMenu.performClick();
            // PasswordActivity is built from the intent the change-password row started, so its
            // message shows the current language.
            Activity lock = Robolectric.buildActivity(PasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            idle(100);
            assertEquals(picks[pick][2], ((TextView) lock.findViewById(R.id.tv_message)).getText().toString());
        }

        // a rotation while the dialog is open recreates the screen, which closes the dialog
        b.languageMenu.performClick();
        idle(100);
        main.recreate();
        idle(100);
        // recreate() replaces the activity, so the new instance is fetched before the fragment is
        // read.
        main = (MainActivity) AppState.activities.get(AppState.activities.size() - 1);
        s = current();
        assertTrue(s instanceof SetttingFragment);
        assertNull(s.getChildFragmentManager().findFragmentByTag("LanguageDialog"));
    }
}
