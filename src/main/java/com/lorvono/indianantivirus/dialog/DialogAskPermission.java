/*
 * Shows a dialog that explains one permission or settings screen and reports when the user taps
 * its action button. newInstance stores the permission string and a callback. onCreateDialog
 * inflates the layout, binds tvContent and then picks the message text. onStart dims the screen
 * behind the dialog and makes it cancelable. show adds the fragment only when none with its class
 * name is already present.
 */
package com.lorvono.indianantivirus.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvono.indianantivirus.R;

public class DialogAskPermission extends DialogFragment {
    /**
     * A settings action string or permission name, used only to choose the message text.
     */
    public String permission;
    public OnActionListener listener;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Both values are stored on fields of the new instance, and nothing is put in its arguments
     * bundle.
     */
    public static  DialogAskPermission newInstance(String permission,OnActionListener listener){
        DialogAskPermission askPermission = new DialogAskPermission();
        askPermission.listener=listener;
        askPermission.permission=permission;
        return  askPermission;

    }
        /**
         * Matches permission exactly against six known strings and sets the matching string
         * resource. Any other value leaves the layout's own text. A null permission throws a
         * NullPointerException on equals.
         */
        public final void updateMessage() {
        if (this.permission.equals("android.settings.action.MANAGE_OVERLAY_PERMISSION")) {
            this.tvContent.setText(getString(R.string.overlay_permission));
        } else if (this.permission.equals("android.settings.ACCESSIBILITY_SETTINGS")) {
            this.tvContent.setText(getString(R.string.accessibility_setting_permission));
        } else if (this.permission.equals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")) {
            this.tvContent.setText(getString(R.string.listen_notification_permission));
        } else if (this.permission.equals("android.settings.action.MANAGE_WRITE_SETTINGS")) {
            this.tvContent.setText(getString(R.string.write_setting_permission));
        } else if (this.permission.equals("android.settings.USAGE_ACCESS_SETTINGS")) {
            this.tvContent.setText(getString(R.string.grant_app_permission));
        } else if (this.permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            this.tvContent.setText(getString(R.string.external_storage_permission));
        }
    }
    /**
     * Only tv_action_1 is handled, and other ids do nothing. The dialog is dismissed first, then
     * the listener runs if one was given.
     */
    @OnClick
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.tv_action_1) {
            dismiss();
            if (listener != null) {
                listener.onAction();
            }
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Relies on getActivity, so the fragment must be attached when the dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ask_permission, null);
        // Binding has to come before updateMessage, because tvContent is null until this call.
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Any failure, such as a null permission, is swallowed. The dialog still opens with the
        // layout's default text.
        try {
            updateMessage();
        } catch (Exception unused) {
        }
        return builder.create();
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is set next.
            layoutParams.dimAmount = 0.7f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Lets the window draw the system bar backgrounds.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(layoutParams);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The tag argument is ignored and the class name is used instead. A second show while one
        // dialog is already added does nothing.
        String fragmentTag = getClass().getSimpleName();
        if (manager.findFragmentByTag(fragmentTag) == null) {
            // The host may be stopped (a feature opened from the result screen through the event
            // bus); the dialog then shows when it comes back.
            manager.beginTransaction().add(this, fragmentTag).commitAllowingStateLoss();
        }
    }

    /**
     * Called after the action button dismisses the dialog.
     */
    public interface OnActionListener {
        void onAction();
    }
}
