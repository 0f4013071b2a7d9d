/*
 * Explains in a dialog why the app needs a permission or a system setting. The message is chosen
 * by the action or permission string in PermissionParams, and the positive button reports through
 * the base class callback. The layout holds an animation, a title, the message and a positive
 * button, but only the positive view is handed to the base. The base therefore sets the positive
 * text and its listener, while the title and neutral hooks keep their null defaults.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.PermissionDialogBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;

public class PermissionDialog extends BaseDialogFragment {

    /**
     * The same object as the base params, kept with its subclass type so that bindParams can read
     * permissionAction without a cast. It is null when the no-arg constructor is used.
     */
    public PermissionParams permissionParams;

    public static class PermissionParams extends DialogParams {
        /**
         * Either a Settings action string or a manifest permission name, matched exactly in
         * bindParams.
         */
        public String permissionAction;
    }

    public PermissionDialog(PermissionParams permissionParams) {
        super(permissionParams);
        this.permissionParams = permissionParams;
    }

    /**
     * For system re-creation only. With null params, the base onCreate dismisses the dialog before
     * anything is bound.
     */
    public PermissionDialog() {
        super(null);
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public TextView getPositiveView() {
        return ((PermissionDialogBinding) this.binding).positiveText;
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public ViewBinding createBinding() {
        // The root must be a LinearLayout, because it is cast to one for the binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ask_permission_lock, null, false);
        // id tracks the ID being looked up, so the exception names the first view that is missing.
        int id = R.id.img_congratulations;
        LottieAnimationView animationView = view.findViewById(R.id.img_congratulations);
        if (animationView != null) {
            id = R.id.tv_content;
            TextView contentView = view.findViewById(R.id.tv_content);
            if (contentView != null) {
                id = R.id.tv_positive;
                TextView positiveView = view.findViewById(R.id.tv_positive);
                if (positiveView != null) {
                    id = R.id.tv_title;
                    TextView titleView = view.findViewById(R.id.tv_title);
                    if (titleView != null) {
                        return new PermissionDialogBinding((LinearLayout) view, animationView, contentView, positiveView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void bindParams() {
        // super runs first so that the positive text and listener are set before the message is
        // chosen.
        super.bindParams();
        // A switch on a String compares with equals, and a null permissionAction throws
        // NullPointerException here. For example, "android.permission.CAMERA" shows the
        // camera_permission string. Any value not listed leaves the layout's own message text in
        // place.
        switch (this.permissionParams.permissionAction) {
            case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.overlay_permission));
                return;
            case "android.settings.ACCESSIBILITY_SETTINGS":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.accessibility_setting_permission));
                return;
            case "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.listen_notification_permission));
                return;
            case "android.settings.action.MANAGE_WRITE_SETTINGS":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.write_setting_permission));
                return;
            case "android.settings.USAGE_ACCESS_SETTINGS":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.grant_app_permission));
                return;
            case "android.permission.READ_EXTERNAL_STORAGE":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.external_storage_permission));
                return;
            case "android.permission.CAMERA":
                ((PermissionDialogBinding) this.binding).messageText.setText(getString(R.string.camera_permission));
                return;
            default:
                return;
        }
    }

    @Override // app.ui.dialog.BaseDialogFragment
    public void setupContent() {
    }
}
