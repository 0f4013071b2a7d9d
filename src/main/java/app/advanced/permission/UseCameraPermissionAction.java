/*
 * Menu handler that starts the storage, camera, app details permission chain, handing the same
 * fragment to each step.
 */
package app.advanced.permission;

import com.security.applock.ui.advanced.FragmentAdvancedProtection;
import com.security.applock.widget.MenuFunction;

public final class UseCameraPermissionAction implements MenuFunction.OnSelectListener {

    public final FragmentAdvancedProtection fragment;

    @Override
    public final void onSelected() {
        // Storage permission is requested first. Its callback, RequestCameraTask, then requests
        // camera permission and finally opens app details.
        FragmentAdvancedProtection advancedProtection = fragment;
        // The fragment is passed on so that RequestCameraTask can reach the same activity later.
        advancedProtection.getBaseActivity().requestStoragePermission(new RequestCameraTask(advancedProtection));
    }

    public UseCameraPermissionAction (FragmentAdvancedProtection fragment){
        this.fragment = fragment;
    }
}
