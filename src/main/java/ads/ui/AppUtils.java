/*
 * Static helpers for the app's screens: app lists checked against the stored whitelist and
 * hidden-app preferences, icon to bitmap conversion, status bar and color animation setup, an
 * active-hours check, size formatting, an MD5 hex digest, and checks for notification-listener and
 * usage-access grants. Helpers that read preferences go through AppPrefs, so its store must be
 * ready before they run. No method keeps state between calls.
 */
package ads.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorvono.indianantivirus.R;

import app.common.prefs.AppPrefs;

import app.cleaner.core.model.AppInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AppUtils {
    /**
     * Reads the whitelist preference, a JSON array of package names, and looks for an exact match.
     * A missing key gives false, and the list is parsed again on every call.
     */
    public static boolean isWhitelisted(String packageName) {
        List<String> list = null;
        if (AppPrefs.prefs.contains("whitelist")) {
            String json = AppPrefs.prefs.getString("whitelist", null);

            list = new ArrayList<>(Arrays.asList(AppPrefs.gson.fromJson(json, String[].class)));
        }
        if (list != null) {
            for (String entry : list) {
                if (entry.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes apps whose package name is in AppPrefs' hidden list and keeps the rest in order. An
     * empty input gives a new empty list, while an empty hidden list returns the same list object
     * rather than a copy.
     */
    public static List<AppInfo> filterHiddenApps(List<AppInfo> apps) {
        List<String> hidden = AppPrefs.getHiddenApps();
        List<AppInfo> shownApps = new ArrayList<>();
        if (apps.size() == 0) {
            return shownApps;
        }
        if (hidden.isEmpty()) {
            return apps;
        }
        Iterator appIterator = apps.iterator();
        while (appIterator.hasNext()) {
            AppInfo app = (AppInfo) appIterator.next();
            Iterator hiddenIterator = hidden.iterator();
            // Becomes 1 when the package equals any hidden entry; the inner loop stops at the
            // first match.
            int matched = 0;
            while (true) {
                if (hiddenIterator.hasNext()) {
                    if (app.applicationInfo.packageName.equals(hiddenIterator.next())) {
                        matched = 1;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (matched == 0) {
                shownApps.add(app);
            }
        }
        return shownApps;
    }

    @Nullable
    public static Bitmap getAppIconBitmap(Context context, String pkgName) {
        ApplicationInfo app = null;
        try {
            app = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (Exception ignored) {
        }
        return drawableToBitmap(context, app != null ? app.loadIcon(context.getPackageManager())
                : context.getResources().getDrawable(R.drawable.ic_app_uninstall));
    }

    public static void setTransparentStatusBar(FragmentActivity activity) {
        // The layout-stable and layout-fullscreen flags let content draw behind the bars, and both
        // bars are then made transparent.
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window appCompatWindow = ((AppCompatActivity) activity).getWindow();
        WindowManager.LayoutParams attributes = appCompatWindow.getAttributes();
        // The translucent-status flag is cleared because the window ignores setStatusBarColor
        // while that flag is set.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        appCompatWindow.setAttributes(attributes);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void animateBackgroundColor(int fromColor, int toColor, long duration, View view) {
        ValueAnimator colorAnimation = new ValueAnimator();
        colorAnimation.setIntValues(fromColor, toColor);
        // ArgbEvaluator blends each color channel separately; interpolating the packed ints
        // directly would pass through unrelated hues.
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.addUpdateListener(new BackgroundColorUpdater(view));
        colorAnimation.setDuration(duration);
        colorAnimation.start();
    }

    /**
     * The time is read as hhmm, so 14:35 gives 1435. Returns true when the time is outside the
     * stored start to end window, or when active hours are turned off.
     */
    public static boolean isOutsideActiveHours() {
        Calendar calendar = Calendar.getInstance();
        int hhmm = (calendar.get(Calendar.HOUR_OF_DAY) * 100) + calendar.get(Calendar.MINUTE);
        int startTime = AppPrefs.getStartTime();
        int endTime = AppPrefs.getEndTime();
        // A window that crosses midnight moves its end into the next day: 2200 to 0600 becomes
        // 2200 to 3000.
        if (endTime < startTime) {
            endTime += 2400;
        }
        // Times before the start count as the next day. With that window, 01:30 (130) becomes 2530
        // and is inside, while 12:00 becomes 3600 and is outside, so the method returns true.
        if (hhmm < startTime) {
            hhmm += 2400;
        }
        return hhmm < startTime || hhmm >= endTime || !AppPrefs.isActiveHoursEnabled();
    }

    public static Bitmap drawableToBitmap(Context context, final Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The intrinsic size is scaled by screen density, so a 48x48 drawable at density 2.0 gives
        // 96x96. Opaque drawables use RGB_565, which takes half the memory, and the rest keep
        // alpha with ARGB_8888.
        final float pixelDensity = context.getResources().getDisplayMetrics().density;
        final int intrinsicWidth = (int) (drawable.getIntrinsicWidth() * pixelDensity);
        final int intrinsicHeight = (int) (drawable.getIntrinsicHeight() * pixelDensity);
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public static String md5(String text) {
        try {
            // The bytes come from the platform default charset, and the 16-byte digest is read as
            // a positive number before being printed in hex.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            String hash = new BigInteger(1, digest).toString(16);
            // Pad with leading zeros to the full 32 hex digits
            while (hash.length() < 32) {
                hash = "0" + hash;
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks the largest 1024-based unit not above the size: 1536 gives a log ratio of about 1.06,
     * index 1, and the text "1.5 KB", while 500 gives "500 B". Sizes of zero or less give an empty
     * string.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int unitIndex = (int)(Math.log10(size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 when it is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        return height;
    }

    /**
     * Same lookup, filtered at 88 px: tablets get the height only when it is above 88, other
     * devices only when it is 88 or less, and 0 otherwise.
     */
    public static int getStatusBarHeightFor(Context context, boolean isTablet) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        }
        if (isTablet) {
            return (statusBarHeight > 88) ? statusBarHeight : 0;
        }

        return (statusBarHeight <= 88) ? statusBarHeight : 0;
    }

    /**
     * Returns four colors in fixed order (red, blue, yellow, green), resolved from resources on
     * each call.
     */
    public static int[] getBrandColors(Context context) {
        return new int[]{
                context.getResources().getColor(R.color.red),
                context.getResources().getColor(R.color.blue),
                context.getResources().getColor(R.color.yellow),
                context.getResources().getColor(R.color.green)
        };
    }

    /**
     * When pausing, returns a random whole number of minutes from 0 to 29 in milliseconds, so 12
     * becomes 720000. Otherwise returns the stored interval in days times 86,400,000 ms per day.
     */
    public static long randomDelayMillis(boolean isPause) {
        if (isPause) {
            return (new Random().nextInt(30) * 60 * 1000);
        } else {
            return ((AppPrefs.getIntervalDays() * 86400000L));
        }
    }

    /**
     * Uses the focused view's window token to hide the soft keyboard and does nothing when no view
     * has focus.
     */
    public static void hideKeyboard(@Nullable Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * The secure setting lists enabled listeners as colon-separated flattened component names. A
     * match on this app's package name alone counts, unparsable entries are skipped, and any
     * exception gives false.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            String packageName = context.getApplicationContext().getPackageName();
            String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            if (TextUtils.isEmpty(enabledListeners)) {
                return false;
            }
            for (String flattenedName : enabledListeners.split(":")) {
                ComponentName componentName = ComponentName.unflattenFromString(flattenedName);
                if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks the usage-stats app operation for this process's uid. MODE_DEFAULT means no explicit
     * choice was made, so the manifest permission decides; any throwable gives false.
     */
    public static final boolean hasUsageStatsPermission(Context context) {
        try {
            int mode = ((AppOpsManager) context.getSystemService("appops")).checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_DEFAULT) {
                return context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED;
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * True only when neither the system flag nor the updated-system flag is set, so updated
     * preinstalled apps also count as system apps.
     */
    public static boolean isNonSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;
    }

    /**
     * Splits a size into a number and a unit for two text views, using the same 1024-based scheme
     * as formatFileSize. Sizes of zero or less show 0.0 and MB.
     */
    public static void setFormattedSize(long fileSize, TextView fileSizeFormat, TextView fileUnit) {
        if (fileSize <= 0) {
            fileSizeFormat.setText(String.valueOf(0.0));
            fileUnit.setText("MB");
            return;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(fileSize) / Math.log10(1024));
        fileSizeFormat.setText(String.valueOf(new DecimalFormat("#,##0.#").format(fileSize / Math.pow(1024, digitGroups))));
        fileUnit.setText(units[digitGroups]);
    }

}
