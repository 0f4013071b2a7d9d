/*
 * Click listener that closes GuildPermissionActivity by finishing the activity it was built with.
 */
package app.guild.listener;

import android.view.View;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final GuildPermissionActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public FinishClickListener(GuildPermissionActivity activity){
        this.activity = activity;
    }
}
