package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

public final class UsageAccessPermissionAction implements MenuFunction.OnSelectListener {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        // Storage permission is requested first. Its callback, PostUsageAccessTask, then requests
        // camera permission and finally opens app details.
        FragmentAdvancedProtection advancedProtection = fragment;
        advancedProtection.getBaseActivity().requestStoragePermission(new PostUsageAccessTask(advancedProtection));
    }

    public UsageAccessPermissionAction (FragmentAdvancedProtection fragment){
        this.fragment = fragment;
    }
}
