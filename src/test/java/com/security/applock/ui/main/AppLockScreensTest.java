package com.security.applock.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.Screen;
import com.security.applock.service.KeepLiveService;
import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.ui.evneNex.EvneNexFragment;
import com.security.applock.ui.ralmetix.RalmeTixFragment;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.ui.themes.ThemesFragment;
import com.security.applock.widget.MenuFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;
import app.applock.core.ui.themes.ThemesAdapter;
import app.ralmetix.listener.RalmeTixAdapter;
import app.ui.adapter.ItemAdapter;
import app.ui.binding.*;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.LanguageDialog;
import app.ui.dialog.SelectItemDialog;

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
        for (int i = 0; i <= 20; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.p" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = String.format("App %02d", i);
            pm.installPackage(info);
            if (i == 20) break;
            ComponentName start = new ComponentName(info.packageName, info.packageName + ".Start");
            pm.addActivityIfNotPresent(start);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(start, filter);
        }
        AppState.getInstance().skipNextCheck = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment go(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle(500);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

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

    private ProgressInfoBinding permissionDialog() {
        idle(100);
        return (ProgressInfoBinding) ((BaseDialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialog")).binding;
    }

    private void usage(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private String text(ProgressInfoBinding dialog) {
        return dialog.primaryText.getText().toString();
    }

    @Test
    public void drawerOpensEachScreenUnderItsTitle() {
        assertEquals(KeepLiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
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
        assertEquals(15, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(14);
        idle(3000);
        assertEquals(20, list.getAdapter().getItemCount());

        ((SearchView) main.toolbarBinding.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("app 1", false);
        idle(600);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        idle(100);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Collections.singletonList("com.example.p12"), AppPrefs.getEvneNexPackages());

        go(R.id.nav_theme);
        assertTrue(home().installedApps.get(12).selected);
    }

    @Test
    public void saveItemAsksOverlayThenUsageThenLocksAndItsDialogUnlocks() throws Exception {
        usage(AppOpsManager.MODE_IGNORED);
        home();
        menu(R.id.action_save);
        ProgressInfoBinding dialog = permissionDialog();
        assertEquals(app.getString(R.string.overlay_permission), text(dialog));
        dialog.secondaryText.performClick();
        assertTrue(Screen.texts(Screen.followStart().getWindow().getDecorView()).toString().contains(app.getString(R.string.floatint_windown_per)));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings, 0, null);

        dialog = permissionDialog();
        assertEquals(app.getString(R.string.grant_app_permission), text(dialog));
        dialog.secondaryText.performClick();
        shadowOf(app).getNextStartedActivity();
        settings = shadowOf(app).getNextStartedActivity();
        assertFalse(AppPrefs.getBoolean("enable evnenex", false));
        usage(AppOpsManager.MODE_ALLOWED);
        shadowOf(main).receiveResult(settings, 0, null);
        assertTrue(AppPrefs.getBoolean("enable evnenex", false));
        go(R.id.nav_setting);
        assertTrue(home().evneNexEnabled);

        shadowOf(app).clearStartedServices();
        menu(R.id.action_save);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(AppPrefs.getBoolean("enable evnenex", true));
        assertEquals("force stop service", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void pickedThemeIsSavedAndCheckedOnReopen() {
        FrameListBinding b = (FrameListBinding) ((ThemesFragment) go(R.id.nav_theme)).binding;
        assertEquals(8, b.list.getAdapter().getItemCount());
        ((ThemesAdapter.ThemeViewHolder) b.list.findViewHolderForAdapterPosition(2)).binding.itemLayout.performClick();
        b.label.performClick();
        assertEquals(R.drawable.bg_theme_1, AppPrefs.getInt("setting value theme", 0));
        go(R.id.nav_home);
        b = (FrameListBinding) ((ThemesFragment) go(R.id.nav_theme)).binding;
        assertTrue(((ThemesAdapter.ThemeViewHolder) b.list.findViewHolderForAdapterPosition(2)).binding.radioButton.isChecked());
    }

    @Test
    public void appMaskSwapsTheLauncherAlias() {
        FrameRecyclerBinding b = (FrameRecyclerBinding) ((RalmeTixFragment) go(R.id.nav_app_mask)).binding;
        assertEquals(5, b.recyclerView.getAdapter().getItemCount());
        ((RalmeTixAdapter.RalmeTixViewHolder) b.recyclerView.findViewHolderForAdapterPosition(2)).binding.itemLayout.performClick();
        b.emptyText.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        PackageManager pm = app.getPackageManager();
        String pkg = app.getPackageName();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".MaskCalendar")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(pkg, pkg + ".MaskDefault")));
        go(R.id.nav_home);
        b = (FrameRecyclerBinding) ((RalmeTixFragment) go(R.id.nav_app_mask)).binding;
        idle(100);
        assertTrue(((RalmeTixAdapter.RalmeTixViewHolder) b.recyclerView.findViewHolderForAdapterPosition(2)).binding.radioButton.isChecked());
    }

    @Test
    public void advancedRowsTintByGrantAndOpenTheirFlows() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        usage(AppOpsManager.MODE_IGNORED);
        MenuListBinding b = (MenuListBinding) ((FragmentAdvancedProtection) go(R.id.nav_advanced_protection)).binding;
        PorterDuffColorFilter blue = new PorterDuffColorFilter(app.getColor(R.color.color_2D9CFF), PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter grey = new PorterDuffColorFilter(app.getColor(R.color.color_828282), PorterDuff.Mode.SRC_IN);
        MenuFunction[] rows = {b.menuItemOne, b.menuItemTwo, b.menuItemThree, b.menuItemFour};
        Object[] tints = {blue, grey, grey, blue};
        for (int i = 0; i < 4; i++) assertEquals(tints[i], rows[i].binding.iconTwo.getColorFilter());

        b.menuItemOne.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(AppState.getInstance().skipNextCheck);
        b.menuItemThree.performClick();
        assertEquals(app.getString(R.string.grant_app_permission), text(permissionDialog()));
    }

    @Test
    public void settingsRowsStoreTheirValues() throws Exception {
        SetttingFragment s = (SetttingFragment) go(R.id.nav_setting);
        MenuScrollBinding b = (MenuScrollBinding) s.binding;
        for (MenuFunction row : new MenuFunction[]{b.thirdMenu, b.fourthMenu, b.eighthMenu}) row.binding.toggleSwitch.performClick();
        assertTrue(AppPrefs.getBoolean("fingerprint unlock", false));
        assertTrue(AppPrefs.getBoolean("hide pattern ", false));
        assertTrue(AppPrefs.getBoolean("setting value new app lock", false));

        b.fifthMenu.binding.toggleSwitch.performClick();
        assertFalse(b.fifthMenu.getSwChecked());
        ProgressInfoBinding dialog = permissionDialog();
        assertEquals(app.getString(R.string.external_storage_permission), text(dialog));
        dialog.secondaryText.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(111, new String[0], new int[]{0});
        assertTrue(AppPrefs.getBoolean("intruder selfie ", false));

        b.seventhMenu.performClick();
        idle(100);
        SelectItemDialog select = (SelectItemDialog) s.getChildFragmentManager().findFragmentByTag("SelectItemDialog");
        RecyclerListBinding list = (RecyclerListBinding) select.binding;
        ((ItemAdapter.ItemViewHolder) list.recyclerView.findViewHolderForAdapterPosition(3)).binding.radioButton.performClick();
        list.titleText.performClick();
        assertEquals(3, AppPrefs.getInt("setting value time lock", 1));

        b.firstMenu.performClick();
        idle(500);
        assertEquals(R.id.nav_advanced_protection, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        s = (SetttingFragment) go(R.id.nav_setting);
        idle(100);
        b = (MenuScrollBinding) s.binding;
        for (MenuFunction row : new MenuFunction[]{b.thirdMenu, b.fourthMenu, b.fifthMenu, b.eighthMenu}) assertTrue(row.getSwChecked());

        b.sixthMenu.performClick();
        idle(100);
        ListDialogBinding language = (ListDialogBinding) ((LanguageDialog) s.getChildFragmentManager().findFragmentByTag("LanguageDialog")).binding;
        language.listView.performItemClick(null, 2, 2);
        language.okButton.performClick();
        idle(100);
        assertEquals("es", app.getSharedPreferences(app.getPackageName(), 0).getString("KEY_LANGUAGE", ""));
        assertEquals("es", Locale.getDefault().getLanguage());
    }
}
