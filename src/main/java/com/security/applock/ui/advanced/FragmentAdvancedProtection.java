/*
 * Screen listing camera, accessibility, usage-access and overlay permission rows. createBinding
 * inflates the layout and wraps its views in a MenuListBinding. initViews gives each row a click
 * action that holds this fragment. onResume re-reads every permission state each time the screen
 * returns, so the row icons are tinted from the current grant status after the user comes back
 * from system settings.
 */
package com.security.applock.ui.advanced;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.security.applock.widget.MenuFunction;

import app.ui.binding.MenuListBinding;
import app.common.core.service.AccessibilityServiceMarker;
import app.common.core.service.ServiceUtil;
import app.permission.flow.BaseFragment;
import app.advanced.permission.AccessibilityPermissionAction;
import app.advanced.permission.OverlayPermissionAction;
import app.advanced.permission.UsageAccessClickListener;
import app.advanced.permission.UseCameraPermissionAction;
import app.common.core.utils.ActivityUtils;

public class FragmentAdvancedProtection extends BaseFragment {

public static final int DEFAULT_VALUE =0;
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_advance_protection, viewGroup, false);
        // missingId advances before each lookup, so a failed lookup is reported by its own ID. For
        // example, if func_stable is absent, the exception names func_stable and the later views
        // are never looked up.
        int missingId = R.id.func_popup;
        MenuFunction funcPopup = view.findViewById(R.id.func_popup);
        if (funcPopup != null) {
            missingId = R.id.func_saving;
            MenuFunction funcSaving = view.findViewById(R.id.func_saving);
            if (funcSaving != null) {
                missingId = R.id.func_stable;
                MenuFunction funcStable = view.findViewById(R.id.func_stable);
                if (funcStable != null) {
                    missingId = R.id.func_use_camera;
                    MenuFunction funcUseCamera = view.findViewById(R.id.func_use_camera);
                    if (funcUseCamera != null) {
                        missingId = R.id.ll_header;
                        LinearLayout llHeader = view.findViewById(R.id.ll_header);
                        if (llHeader != null) {
                            // The root view is cast to ConstraintLayout, so the layout's top
                            // element must be one.
                            return new MenuListBinding((ConstraintLayout) view, funcPopup, funcSaving, funcStable, funcUseCamera, llHeader);
                        }
                    }
                }
            }
        }
        // Any absent view ends here with a NullPointerException naming the resource, so a broken
        // layout fails at inflation rather than later at first use.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return R.string.advanced_protection;
    }

    @Override
    public void initViews() {
        ((MenuListBinding) binding).cameraMenu.setItemClickListener(new UseCameraPermissionAction(this));
        ((MenuListBinding) binding).accessibilityMenu.setItemClickListener(new AccessibilityPermissionAction(this));
        ((MenuListBinding) binding).usageAccessMenu.setItemClickListener(new UsageAccessClickListener(this));
        ((MenuListBinding) binding).overlayMenu.setItemClickListener(new OverlayPermissionAction(this));
    }


    @Override
    public void setupViews() {

    }
    /**
     * Applies color_2D9CFF through setTintIcon2 when isChecked is true and color_828282 otherwise.
     */
    public final void updateIconTint(MenuFunction menuItem, boolean isChecked) {
        menuItem.setTintIcon2(getResources().getColor(isChecked? R.color.color_2D9CFF: R.color.color_828282));
    }

    @Override
    public void onResume() {
        // Because this runs on every resume, grants made in a settings screen opened from a row
        // show up without recreating the fragment.
        super.onResume();
        updateIconTint(
                ((MenuListBinding) binding).cameraMenu,
                ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED);

        // Accessibility has no runtime permission, so it is judged by ServiceUtil asking whether
        // AccessibilityServiceMarker is enabled.
        boolean isAccessibilitySettingsOn = ServiceUtil.getInstance(getActivity()).isServiceEnabled(AccessibilityServiceMarker.class);

        updateIconTint(((MenuListBinding) binding).accessibilityMenu, isAccessibilitySettingsOn);

        updateIconTint(((MenuListBinding) binding).usageAccessMenu, ActivityUtils.hasUsageAccess(getActivity()));

        // Settings.canDrawOverlays only exists from API 23. The && short-circuits, so below that
        // version it is never called and the row shows as not granted.
        updateIconTint(((MenuListBinding) binding).overlayMenu, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getActivity()));
    }
}
