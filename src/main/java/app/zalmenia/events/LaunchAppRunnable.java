/*
 * Stops the boost animation on the ZalmeNiaActivity, then opens the given package's launch
 * activity. If launching throws, it shows a long toast instead.
 */
package app.zalmenia.events;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;
import com.safedk.android.utils.Logger;

public final class LaunchAppRunnable implements Runnable {
    public final ZalmeNiaActivity activity;

    public final String packageName;

    @Override
    public final void run() {
        ZalmeNiaActivity activity = this.activity;
        activity.llAnimationBoost.setVisibility(View.GONE);
        activity.imRocketBoost.clearAnimation();
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry;
            // startActivitySafely then returns without starting anything and no toast is shown.
            startActivitySafely(activity, activity.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.app_not_exist), Toast.LENGTH_LONG).show();
        }
    }

    public LaunchAppRunnable(ZalmeNiaActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    /**
     * Logs the call first, then starts the intent only when it is non-null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
