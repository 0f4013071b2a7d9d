/*
 * Base activity for the app's screens that sets up the binding, language and status bar, and runs
 * permission requests. Each request method stores its callback in grantedCallback. It then either
 * calls the callback at once when the permission is already held, or shows a PermissionDialog
 * whose action class starts the system prompt or settings page. The result returns through
 * onRequestPermissionsResult or onActivityResult, which re-check the grant and call
 * runGrantedCallback. Subclasses supply createBinding, setupViews and initViews, which onCreate
 * calls in that order after the content view is set.
 */
package app.permission.flow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

import app.applock.core.AppState;
import app.ui.dialog.PermissionDialog;
import app.applock.core.prefs.AppPrefs;
import app.common.core.utils.ActivityUtils;

import java.util.concurrent.Callable;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;
    /**
     * Single slot for the callback of the pending request; every request method overwrites it, so
     * only the most recent request's callback runs when a grant comes back.
     */
    public Callable<Void> grantedCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared AppState list; onDestroy removes it, so the list
        // holds only activities that have not been destroyed.
        AppState.getInstance().activities.add(this);
        final SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(),
                Context.MODE_MULTI_PROCESS);
        // The saved language is applied before createBinding runs, so the layout is inflated after
        // the language change; "en" is used when nothing is saved.
        ActivityUtils.applyLanguage(this, sharedPreferences.getString(
                "KEY_LANGUAGE", "en"));
        binding = createBinding();
        setContentView(binding.getRoot());

        /*
         * Padding status bar
         */
        View view = getContentPaddingView();
        // The content is laid out behind the status bar (see below), so the chosen view is pushed
        // down by the stored status bar height; no view, or a height of zero or less, leaves the
        // padding untouched.
        if (view != null && AppPrefs.getStatusBarHeight(this) > 0) {
            view.setPadding(0, AppPrefs.getStatusBarHeight(this), 0, 0);
        }
        /*
         * The status bar is always displaying
         */
        getWindow().setNavigationBarColor(Color.BLACK);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Translucent status is cleared because the window must not have it for the status bar
        // color set below to take effect.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setAttributes(attributes);

        getWindow().setStatusBarColor(getResources().getColor(R.color.color_2D9CFF));
        // setupViews always runs before initViews, after the binding and window setup are
        // complete.
        setupViews();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.getInstance().activities.remove(this);
    }

    public abstract B createBinding();

    public abstract void initViews();

    public abstract void setupViews();

    /**
     * Null by default, which makes BaseFragment skip setting a title.
     */
    public TextView getTitleView() {
        return null;
    }

    /**
     * Null by default, meaning no status bar padding is applied.
     */
    public View getContentPaddingView() {
        return null;
    }

    /**
     * Runs the task at once; exceptions are printed, not rethrown.
     */
    public void execute(Callable<Void> task) {
        try {
            task.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app lock's permissions: the overlay first, then usage access, then the callback.
     */
    public void requestPermission(Callable<Void> callback) {
        // Example: with overlay missing, the dialog opens settings. On return with code 114 and
        // the grant present, runGrantedCallback runs this lambda, which calls requestUsageAccess
        // and replaces grantedCallback with the caller's callback. That callback then runs either
        // at once or after the usage access grant.
        requestOverlayPermission(() -> {
            requestUsageAccess(callback);
            return null;
        });
    }

    /**
     * Request permission Camera
     */
    public void requestCameraPermission(Callable<Void> callback) {
        grantedCallback = callback;
        // Below Android M, permissions are granted at install, so the callback runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog.PermissionParams permissionParams = new PermissionDialog.PermissionParams();
                permissionParams.permissionAction = Manifest.permission.CAMERA;
                permissionParams.positiveText = getString(R.string.grant_now);
                permissionParams.callback = new CameraPermissionAction(this);
                PermissionDialog dialog = new PermissionDialog(permissionParams);
                dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
                return;
            }
        }
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request permission Storage
     */
    public void requestStoragePermission(Callable<Void> callback) {
        grantedCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog opens if either read or write is missing; StoragePermissionAction then
            // asks for both under request code 111.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat
                            .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog.PermissionParams permissionParams = new PermissionDialog.PermissionParams();
                permissionParams.permissionAction = Manifest.permission.READ_EXTERNAL_STORAGE;
                permissionParams.positiveText = getString(R.string.grant_now);
                permissionParams.callback = new StoragePermissionAction(this);
                PermissionDialog dialog = new PermissionDialog(permissionParams);
                dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
                return;
            }
            // Both are already granted: the callback runs and the method returns, so it is called
            // only once.
            try {
                callback.call();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request permission Usage
     */
    public void requestUsageAccess(Callable<Void> callback) {
        // Storing the callback first lets onActivityResult run it later, when a return with
        // request code 113 finds usage access granted.
        grantedCallback = callback;
        if (ActivityUtils.hasUsageAccess(this)) {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PermissionDialog.PermissionParams permissionParams = new PermissionDialog.PermissionParams();
            permissionParams.permissionAction = android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS;
            permissionParams.positiveText = getString(R.string.grant_now);
            permissionParams.callback = new UsageAccessPermissionAction(this);
            PermissionDialog dialog = new PermissionDialog(permissionParams);
            dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
        }
    }

    /**
     * Request Overlay
     */
    public void requestOverlayPermission(Callable<Void> callback) {
        grantedCallback = callback;
        // Before Android M, drawing overlays needs no runtime grant, so the callback runs
        // immediately; because of short-circuiting, canDrawOverlays is only evaluated on M and
        // later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PermissionDialog.PermissionParams permissionParams = new PermissionDialog.PermissionParams();
            permissionParams.permissionAction = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            permissionParams.positiveText = getString(R.string.grant_now);
            permissionParams.callback = new OverlayPermissionAction(this);
            PermissionDialog dialog = new PermissionDialog(permissionParams);
            dialog.show(getSupportFragmentManager(), PermissionDialog.class.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; the grant is decided by re-checking the permission itself.
        // Code 113 checks usage access and 114 checks overlay (the code OverlayPermissionAction
        // uses); any other code leaves granted false and nothing runs.
        boolean granted = false;
        if (requestCode == 113) {
            granted = ActivityUtils.hasUsageAccess(this);
        } else if (requestCode == 114) {
            granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Settings.canDrawOverlays(this);
        }
        if (granted) {
            runGrantedCallback();
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, so for storage (111) the read permission's outcome
        // decides; an empty result array, as when the prompt is cancelled, counts as not granted.
        boolean granted = false;
        // 111: storage, 112: camera
        if ((requestCode == 111
                || requestCode == 112)
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }
        if (granted) {
            runGrantedCallback();
        }
    }

    /**
     * Runs the stored callback; if no request method has set one, the call on null throws a
     * NullPointerException that is caught and printed like any other exception.
     */
    public final void runGrantedCallback() {
        try {
            grantedCallback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finishActivity() {
        super.finish();
    }
}
