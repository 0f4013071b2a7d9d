/*
 * Start-up screen that shows the splash layout and routes the user at once. setupViews reads the
 * "question anser" entry from AppPrefs.prefs. When that entry is empty it opens PasswordActivity
 * for pattern setup, otherwise it opens MainActivity, and in both cases the screen finishes
 * itself. initViews does nothing, and onCreate only calls the base class.
 */
package com.security.applock.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.safedk.android.utils.Logger;
import com.security.applock.ui.main.MainActivity;
import com.security.applock.ui.password.PasswordActivity;

import app.applock.core.prefs.AppPrefs;
import app.ui.binding.RelativeItemBinding;
import app.permission.flow.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent, so the root's XML layout parameters are not applied; the root
        // must be a RelativeLayout for the cast below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_splash_lock, null, false);
        int missingId = R.id.im_logo;
        ImageView logoImage = view.findViewById(R.id.im_logo);
        if (logoImage != null) {
            missingId = R.id.tv_appname;
            TextView appName = view.findViewById(R.id.tv_appname);
            if (appName != null) {
                return new RelativeItemBinding((RelativeLayout) view, logoImage, appName);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupViews() {
        // With the "" default, an absent key counts the same as an empty stored answer, so having
        // no saved answer leads to the setup path.
        if (TextUtils.isEmpty(AppPrefs.prefs.getString("question anser", ""))) {
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("first setup pass", true);
            intent.setAction("action set up pattern code");
            // SINGLE_TOP makes an existing PasswordActivity at the top of its task receive this
            // intent instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityWithLog(this, intent);
        } else {
            startActivityWithLog(this, new Intent(this, MainActivity.class));
        }
        // finish runs after either start, so the splash screen does not stay on the back stack.
        finish();
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityWithLog(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
