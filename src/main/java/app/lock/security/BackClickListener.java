/*
 * Routes a tap on the screen's back control to SecuritySettingActivity.onBackPressed, so it acts
 * the same as the system back button.
 */
package app.lock.security;

import android.view.View;

import com.lorvono.indianantivirus.lock.activities.setting.SecuritySettingActivity;

public final class BackClickListener implements View.OnClickListener{

    public final SecuritySettingActivity activity;

    public BackClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
