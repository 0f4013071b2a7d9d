/*
 * Settings screen that copies stored preferences into switches on create, then applies each tap
 * through click. Switches that need a permission are set back off at once and a task is handed to
 * a FeatureActivity permission helper. Nothing is stored on the way on, so a denied permission
 * leaves both the switch and the pref off. Reminder switches store their flag and set or cancel an
 * alarm directly. onResume refreshes the do-not-disturb summary because those hours are edited on
 * their own screen.
 */
package com.lorvono.indianantivirus.screen.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.lorvono.indianantivirus.screen.notDissturb.NotDissturbActivity;
import com.lorvono.indianantivirus.service.ServiceManager;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;
import app.setting.listener.EnableProtectionTask;
import app.setting.listener.HideNotificationDialogListener;
import app.setting.listener.InstallScanTask;
import app.setting.listener.NotificationToggleDialogListener;
import app.setting.listener.TimeRemindClickListener;
import app.setting.listener.UninstallScanTask;

import java.util.concurrent.Callable;

/**
 * The cleaner's settings. A switch turned on through a permission step is only checked once the
 * step's task runs.
 */
public class SettingActivity extends FeatureActivity {
    public ImageView imBack;
    public TextView tvToolbar;
    public TextView tvTimeRemind;
    public TextView tvTimeDnd;
    public SwitchCompat swUninstall;
    public SwitchCompat swInstall;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swBatterySave;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swNotificationToggle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        swUninstall.setChecked(AppPrefs.isUninstallScanEnabled());
        swInstall.setChecked(AppPrefs.isAppInstallScanEnabled());
        swPhoneBoost.setChecked(AppPrefs.prefs.getBoolean("alarm phone boost", false));
        swCpuCooler.setChecked(AppPrefs.prefs.getBoolean("alarm cpu cooler", false));
        swBatterySave.setChecked(AppPrefs.prefs.getBoolean("alarm battery save", false));
        swProtectRealTime.setChecked(AppPrefs.prefs.getBoolean("protection real time", false));
        // Defaults to true, so the notification counts as shown until the user turns it off.
        swNotificationToggle.setChecked(AppPrefs.prefs.getBoolean("show hide notification manager", true));
        int days = AppPrefs.getIntervalDays();
        // Maps the stored day count to an array index: 1 goes to 0, 3 to 1, 0 to 3 and any other
        // count to 2, so the order of the array entries must match.
        tvTimeRemind.setText(getResources().getStringArray(R.array.time_junk_remind)[days == 0 ? 3 : days == 1 ? 0 : days == 3 ? 1 : 2]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Times are split from HHMM: a start of 2200 and an end of 700 pass 22, 0, 7 and 0 as the
        // format arguments.
        tvTimeDnd.setText(AppPrefs.isActiveHoursEnabled()
                ? getString(R.string.time_dnd, AppPrefs.getStartTime() / 100, AppPrefs.getStartTime() % 100,
                AppPrefs.getEndTime() / 100, AppPrefs.getEndTime() % 100)
                : getString(R.string.off));
    }

    public void click(View view) {
        // Any exception from a tap, including one from the permission helpers, is printed and
        // swallowed, so the screen stays open.
        try {
            switch (view.getId()) {
                case R.id.sw_uninstall_scan:
                    // The switch has already flipped when the click arrives, so checked means the
                    // user is turning it on; it goes back off until the task runs after overlay
                    // permission.
                    if (swUninstall.isChecked()) {
                        swUninstall.setChecked(false);
                        runAfterOverlayPermission(new UninstallScanTask(this));
                    } else {
                        // Turning the scan off needs no permission, so the flag is written at
                        // once.
                        AppPrefs.setBoolean("scan uninstaill apk", false);
                    }
                    break;
                case R.id.sw_install_scan:
                    if (swInstall.isChecked()) {
                        swInstall.setChecked(false);
                        runAfterOverlayPermission(new InstallScanTask(this));
                    } else {
                        AppPrefs.setBoolean("scan isntall apk", false);
                    }
                    break;
                case R.id.sw_phone_boost:
                    toggleAlarm(swPhoneBoost, "alarm phone boost");
                    break;
                case R.id.sw_cpu_cooler:
                    toggleAlarm(swCpuCooler, "alarm cpu cooler");
                    break;
                case R.id.sw_battery_save:
                    toggleAlarm(swBatterySave, "alarm battery save");
                    break;
                case R.id.sw_protection_real_time:
                    if (swProtectRealTime.isChecked()) {
                        swProtectRealTime.setChecked(false);
                        // Needs usage access before its task runs; runWithPermission adds the
                        // storage step.
                        runAfterUsageAccess(new EnableProtectionTask(this));
                    } else {
                        AppPrefs.setBoolean("protection real time", false);
                    }
                    break;
                case R.id.sw_notificaiton_toggle:
                    // Turning the notification back on saves the flag and updates it at once.
                    // Turning it off is not saved here; a dialog that cannot be cancelled asks,
                    // and its two listeners decide.
                    if (swNotificationToggle.isChecked()) {
                        AppPrefs.setBoolean("show hide notification manager", true);
                        ServiceManager.instance.updateNotification();
                    } else {
                        new AlertDialog.Builder(this, R.style.DialogTheme)
                                .setTitle(R.string.title_hide_notification)
                                .setMessage(R.string.message_hide_notification)
                                .setCancelable(false)
                                .setPositiveButton(R.string.keep_notification, new NotificationToggleDialogListener(this))
                                .setNegativeButton(R.string.hide_notification, HideNotificationDialogListener.INSTANCE)
                                .show();
                    }
                    break;
                case R.id.ll_create_shortcut:
                    Intent intent = new Intent(this, MainActivity.class);
                    // Pinned shortcut intents must carry an action, and the extra tells
                    // MainActivity to open phone boost by its function id.
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.putExtra("data open function", FeatureResult.FeatureType.PHONE_BOOST.functionId);
                    // The id "phone boost" identifies the shortcut; the null callback means
                    // success is not reported back.
                    ShortcutManagerCompat.requestPinShortcut(this, new ShortcutInfoCompat.Builder(this, "phone boost")
                            .setShortLabel(getString(R.string.func_phone_boost))
                            .setIcon(IconCompat.createWithResource(this, R.drawable.ic_func_phone_boost))
                            .setIntent(intent)
                            .build(), null);
                    break;
                case R.id.ll_app_protected:
                    AppSelectActivity.start(this, AppSelectActivity.SelectType.WHILE_LIST_VIRUS);
                    break;
                case R.id.ll_ignore_list:
                    AppSelectActivity.start(this, AppSelectActivity.SelectType.IGNORE);
                    break;
                case R.id.ll_junk_reminder:
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item,
                            getResources().getStringArray(R.array.time_junk_remind));
                    new AlertDialog.Builder(this, R.style.DialogTheme)
                            .setTitle(R.string.junk_reminder)
                            .setAdapter(adapter, new TimeRemindClickListener(this, adapter))
                            .show();
                    break;
                case R.id.ll_dissturb:
                    startActivity(new Intent(this, NotDissturbActivity.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Real-time protection scans app files, so it needs storage access after usage access.
     */
    public void runWithPermission(Callable<Void> callable) throws Exception {
        runAfterStoragePermission(callable);
    }

    /**
     * Stores the switch's new state, then either schedules with a 1,800,000 ms (30-minute)
     * interval or cancels; the same key goes to the pref, to setAlarm and to cancelAlarm.
     */
    private void toggleAlarm(SwitchCompat switchCompat, String key) {
        AppPrefs.setBoolean(key, switchCompat.isChecked());
        if (switchCompat.isChecked()) {
            AppPrefs.setAlarm(this, key, 1800000L);
        } else {
            AppPrefs.cancelAlarm(this, key);
        }
    }
}
