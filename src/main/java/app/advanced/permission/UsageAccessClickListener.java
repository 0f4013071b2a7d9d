/*
 * Menu handler for the usage access item. It sends the user to the system usage access settings,
 * or hands the request to the activity when the access check fails.
 */
package app.advanced.permission;

import android.content.Intent;
import android.provider.Settings;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

import app.applock.core.AppState;
import app.common.core.utils.ActivityUtils;

public final class UsageAccessClickListener implements MenuFunction.OnSelectListener {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        FragmentAdvancedProtection advanced = this.fragment;
        // Granted: the settings screen opens directly; otherwise the activity's usage access
        // request explains it first.
        if (ActivityUtils.hasUsageAccess(advanced.getActivity())) {
            // Set before leaving, so that coming back from the system screen does not trigger the
            // password check.
            AppState.getInstance().skipNextCheck = true;
            // 113 is the request code the fragment's onActivityResult receives when the user
            // returns.
            advanced.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 113);
        } else {
            advanced.getBaseActivity().requestUsageAccess(EmptyCallable.INSTANCE);
        }
    }

    public UsageAccessClickListener(FragmentAdvancedProtection fragment) {
        this.fragment = fragment;
    }
}
