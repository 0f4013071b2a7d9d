/*
 * Finishes the GuildPermissionActivity given at construction on any click, doing the same as
 * GuildBackClickListener.
 */
package app.guild.events;

import android.view.View;

import com.security.applock.ui.guildPermission.GuildPermissionActivity;

public final class GuildCloseClickListener implements View.OnClickListener {
    public final GuildPermissionActivity activity;
    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public GuildCloseClickListener(GuildPermissionActivity activity) {
        this.activity = activity;
    }
}
