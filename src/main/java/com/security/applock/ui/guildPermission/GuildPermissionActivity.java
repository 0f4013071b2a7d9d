/*
 * Guide screen telling the user which entry to find and grant inside a system settings page.
 * Callers use startPermissionSettings, which puts a Settings action string into the "permission
 * name" extra. createBinding builds a ThumbnailItemBinding by hand, and initViews wires the close
 * icon and the whole container to listeners that hold this activity. setupViews picks the title
 * from the extra.
 */
package com.security.applock.ui.guildPermission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.safedk.android.utils.Logger;

import app.ui.binding.ThumbnailItemBinding;
import app.permission.flow.BaseActivity;
import app.guild.listener.FinishClickListener;
import app.guild.listener.GuildBackClickListener;

public class GuildPermissionActivity extends BaseActivity {
    /**
     * Pass one of the Settings action constants tested in setupViews; any other value opens the
     * guide with the layout's default text.
     */
    public static void startPermissionSettings(Context context, String permission) {
        Intent intent = new Intent(context, GuildPermissionActivity.class);
        intent.putExtra("permission name", permission);
        startActivitySafely(context, intent);
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_guide_setting, null, false);
        // Same fail-fast pattern as the fragments: missingId always names the view being looked
        // up. For example, an absent im_icon makes the exception cite im_icon.
        int missingId = R.id.ic_close;
        ImageView icClose = view.findViewById(R.id.ic_close);
        if (icClose != null) {
            missingId = R.id.im_icon;
            RoundedImageView imIcon = view.findViewById(R.id.im_icon);
            if (imIcon != null) {
                // The root must be a LinearLayout; it is passed to the binding twice, as the root
                // and as the container that initViews makes clickable.
                LinearLayout rootLayout = (LinearLayout) view;
                missingId = R.id.tv_content;
                TextView tvContent = view.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    return new ThumbnailItemBinding(rootLayout, icClose, imIcon, rootLayout, tvContent);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent status bar lets the guide's content show behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initViews() {
        ((ThumbnailItemBinding) binding).closeImage.setOnClickListener(new FinishClickListener(this));
        ((ThumbnailItemBinding) binding).container.setOnClickListener(new GuildBackClickListener(this));
    }

    @Override
    public void setupViews() {
        // The extra must be present, because permission is dereferenced directly in the
        // comparisons below.
        String permission = getIntent().getStringExtra("permission name");
        // Each branch fills the same find_and_grant template with the app name and a permission
        // label. An action that is not listed leaves the title as inflated.
        if (permission.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            ((ThumbnailItemBinding) binding).title.setText(getString(R.string.find_and_grant,
                    getString(R.string.app_name),
                    getString(R.string.floatint_windown_per)));
        } else if (permission.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
            ((ThumbnailItemBinding) binding).title.setText(getString(R.string.find_and_grant,
                    getString(R.string.app_name),
                    getString(R.string.accessibility_permission)));
        } else if (permission.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
            ((ThumbnailItemBinding) binding).title.setText(getString(R.string.find_and_grant,
                    getString(R.string.app_name),
                    getString(R.string.listener_notification_per)));
        } else if (permission.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            ((ThumbnailItemBinding) binding).title.setText(getString(R.string.find_and_grant,
                    getString(R.string.app_name),
                    getString(R.string.write_setting_per)));
        } else if (permission.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            ((ThumbnailItemBinding) binding).title.setText(getString(R.string.find_and_grant,
                    getString(R.string.app_name),
                    getString(R.string.usage_access_permission)));
        }
    }
    /**
     * Logs through the SafeDK Logger and then starts the activity. A null intent returns right
     * after logging, without starting anything.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
