/*
 * Click listener that finishes its GuildPermissionActivity, so Android returns to the screen
 * beneath it.
 */
package app.guild.listener;

import android.view.View;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

public final class GuildBackClickListener implements View.OnClickListener {

    public final GuildPermissionActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public GuildBackClickListener(GuildPermissionActivity activity) {
        this.activity = activity;
    }
}
