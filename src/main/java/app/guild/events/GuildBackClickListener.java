/*
 * On any click of the view it is attached to, finishes the GuildPermissionActivity it was built
 * with.
 */
package app.guild.events;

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
