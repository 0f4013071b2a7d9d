/*
 * Base activity for feature screens. It keeps itself on an app-wide activity stack for its
 * lifetime, wires the optional toolbar back icon and status-bar padding when a layout is set, and
 * routes a FeatureType to its screen. Feature launches go through the runAfter gates. Each gate
 * replaces pendingCallables with its single task, then either runs the task at once when the
 * permission is already held or shows a DialogAskPermission whose callback sends the user to grant
 * it. When onActivityResult or onRequestPermissionsResult reports the grant, the stored tasks run,
 * so pendingCallables links each request to its result.
 */
package app.feature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvono.indianantivirus.CleanMasterApp;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.dialog.DialogAskPermission;
import com.lorvono.indianantivirus.screen.appManager.AppManagerActivity;
import com.lorvono.indianantivirus.screen.cleanNotification.NotificationCleanGuildActivity;
import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;
import com.lorvono.indianantivirus.screen.result.ResultAcitvity;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecActivity;
import com.testapp.duplicatefileremover.MainActivity;

import app.common.prefs.AppPrefs;
import ads.ui.AppUtils;
import ads.ui.FeatureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FeatureActivity extends AppCompatActivity {
    public ImageView backButton;
    public View paddingLayout;
    /**
     * Tasks waiting for a permission grant. It is emptied only by clear() in the runAfter gates,
     * in WriteSettingsTask and in onRequestPermissionsResult, so it normally holds one task;
     * runPendingTasks leaves it intact.
     */
    public List<Callable<Void>> pendingCallables = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so each instance stays on the shared stack from
        // creation until it is destroyed.
        CleanMasterApp.stack.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanMasterApp.stack.remove(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are looked up only after inflation, and only this int overload wires them, so
        // subclasses must pass a layout id to get back handling and padding.
        super.setContentView(layoutResID);
        backButton = findViewById(R.id.im_back_toolbar);
        paddingLayout = findViewById(R.id.layout_padding);
        // Both views are optional; a layout without them gets no padding or back handling and no
        // error.
        if (paddingLayout != null) {
            // Top padding equal to the status bar height keeps content below the bar once it turns
            // transparent; for example, a 24 px bar gives padding (0, 24, 0, 0). Transparency is
            // applied even when the height is 0.
            if (AppUtils.getStatusBarHeight(this) > 0)
                paddingLayout.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
            AppUtils.setTransparentStatusBar(this);
        }
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }



    // Cases are FeatureType ordinals
    public void openFeature(final FeatureResult.FeatureType featureType) {
        Intent intent;
        // Every ordinal from 0 to 11 has a case; any other ordinal does nothing.
        switch (featureType.ordinal()) {
            case 0:
                try {
                    // Usage access is checked first, then StorageScanTask gates on storage
                    // permission, so this path can show two dialogs in turn. Exceptions thrown by
                    // the gate are swallowed.
                    runAfterUsageAccess(new StorageScanTask(this));
                } catch (Exception ignored) {
                }
                break;

            case 3:
                try {
                    runAfterStoragePermission(new StorageCleanCallable(this));
                } catch (Exception ignored) {
                }
                break;

            case 6:
                try {
                    // Below API 23 the overlay check is skipped and the task runs at once.
                    runAfterOverlayPermission(new UsageAccessTask(this));
                } catch (Exception ignored) {
                }
                break;

            case 9:
                intent = new Intent(this, AppManagerActivity.class);
                startActivity(intent);
                break;

            case 11:
                // If the prefs check fails, the notification-listener gate runs first; on API 21
                // and below that gate runs the task without asking.
                if (AppPrefs.isNotificationCleanEnabled(featureType)) {
                    intent = new Intent(this, NotificationCleanGuildActivity.class);
                    startActivity(intent);
                } else {
                    try {
                        runAfterNotificationAccess(new NotificationAccessCallable(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1:
            case 2:
            case 4:
                try {
                    // Ordinals 1, 2 and 4 share OpenScreenTask, which chooses the boost or result
                    // screen per type once usage access is held.
                    runAfterUsageAccess(new OpenScreenTask(this, featureType));
                } catch (Exception ignored) {
                }
                break;

            case 7:
                // Below API 23 writing system settings needs no runtime grant, so hasPermission
                // stays true and the screen opens directly.
                boolean hasPermission = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                    hasPermission = false;
                }
                if (!hasPermission) {
                    try {
                        // Chains two gates: usage access first, then WriteSettingsTask gates on
                        // write-settings access before its own task runs.
                        runAfterUsageAccess(new WriteSettingsTask(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    intent = new Intent(this, VeltaTecActivity.class);
                    startActivity(intent);
                }
                break;

            case 5:
            // Ordinals 5 and 10 open the same screen with no permission gate.
            case 10:
                intent = new Intent(this, ZalmeNiaActivity.class);
                startActivity(intent);
                break;

            case 8:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

        }
    }

    // Re-runs the pending tasks once the permission for the request code is granted
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isGranted = false;
        // resultCode is ignored. Each code re-probes its own permission, so a grant counts even if
        // the settings screen returns a cancel. An unknown code leaves isGranted false.
        switch (requestCode) {
            case 112:
                if (AppUtils.hasUsageStatsPermission(this)) {
                    isGranted = true;
                }
                break;

            case 113:
                // Below API 23 this stays false, so no pending tasks run from this code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                    isGranted = true;
                }
                break;

            case 114:
                if (AppUtils.isNotificationListenerEnabled(this)) {
                    isGranted = true;
                }
                break;

            case 115:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {
                    isGranted = true;
                }
                break;
        }
        if (isGranted) {
            // The list is not cleared here, so if another matching result arrives before the next
            // gate replaces the task, the same task runs again.
            runPendingTasks();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked. For code 111 that is the read permission, so granting
        // it alone is enough. An empty array, as on a cancelled request, runs nothing.
        if ((requestCode == 111 || requestCode == 118)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (Callable<Void> pendingCallable : pendingCallables) {
                try {
                    pendingCallable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared after running, so a repeated callback finds nothing to run.
            pendingCallables.clear();
        }
    }

    public void showFragment(Fragment fragment, String tag) {
        // The fragment is added rather than replaced, so it stacks over the current content; the
        // back-stack entry lets back pop it using the reverse animations.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left, R.anim.pull_in_left, R.anim.push_out_right);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets this run even after state is saved, but the transaction may
        // then be lost when the activity is restored.
        transaction.add(R.id.layout_fragment, fragment, tag).commitAllowingStateLoss();
    }


    public void runAfterNotificationAccess(Callable<Void> callable) throws Exception {
        // Replacing the list keeps only the latest gated task; an earlier task still waiting for a
        // grant is dropped.
        pendingCallables.clear();
        pendingCallables.add(callable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !AppUtils.isNotificationListenerEnabled(this)) {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, new NotificationAccessCallback(this));
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());

        } else {
            // When access is held, the task runs synchronously on the caller's thread and its
            // exceptions propagate to the caller.
            callable.call();
        }
    }

    public void runAfterStoragePermission(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        boolean hasStoragePermission = true;
        // Both read and write storage must be granted. The dialog gets only the read permission
        // name, while StoragePermissionCallback requests both under code 111.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            hasStoragePermission = false;
        }
        if (!hasStoragePermission) {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Manifest.permission.READ_EXTERNAL_STORAGE, new StoragePermissionCallback(this));
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    public void runAfterUsageAccess(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        // Unlike the other gates, there is no API-level check here; AppUtils alone decides whether
        // usage access is held.
        if (!AppUtils.hasUsageStatsPermission(this)) {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, new UsageAccessCallback(this));
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    public void runPendingTasks() {
        // Tasks run in list order; a failing task is logged and does not stop the rest.
        for (Callable<Void> pendingCallable : pendingCallables) {
            try {
                pendingCallable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void runAfterOverlayPermission(Callable<Void> callable) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(callable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            DialogAskPermission dialog = DialogAskPermission.newInstance(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, new OverlayPermissionCallback(this));
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Calls the framework finish directly, bypassing any finish override in a subclass; final
     * stops subclasses from changing that.
     */
    public final void finishActivity() {
        super.finish();
    }

    public void openResultScreen(FeatureResult.FeatureType featureType) {
        Intent intent = new Intent(this, ResultAcitvity.class);
        // A null type still opens the result screen, just without the extra, so the receiver must
        // handle the extra being absent.
        if (featureType != null) {
            intent.putExtra("data open result screen", featureType.resultType);
        }
        startActivity(intent);
    }
}
