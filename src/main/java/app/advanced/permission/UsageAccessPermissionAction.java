package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

import app.permission.flow.BaseActivity;

public final class UsageAccessPermissionAction implements MenuFunction.OnSelectListener {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        // Storage permission is requested first. Its callback, PostUsageAccessTask, then requests
        // camera permission and finally opens app details.
        FragmentAdvancedProtection advancedProtection = fragment;
        BaseActivity baseActivity = advancedProtection.getBaseActivity();
        PostUsageAccessTask accessTask = new PostUsageAccessTask(advancedProtection);
        baseActivity.requestStoragePermission(accessTask);
    }

    public UsageAccessPermissionAction (FragmentAdvancedProtection fragment){
        this.fragment = fragment;
    }
}
