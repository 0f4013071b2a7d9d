/*
 * Applies the icon choice when OK is pressed in the confirmation dialog. It saves the adapter's
 * selectedId as the "setting value app mask" preference and sends "update app mask" to
 * AntiTheftService if that service is running. It then enables the component alias of the new item
 * and disables the old one, and finally records the choice in fragment.maskMode. On entry,
 * maskMode must still hold the previous selection, because that value picks the alias to disable.
 */
package app.ralmetix.listener;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.security.applock.service.AntiTheftService;
import com.security.applock.ui.ralmetix.RalmeTixFragment;

import app.applock.core.data.QuestionList;
import app.security.core.model.RalmeTixItem;
import app.applock.core.prefs.AppPrefs;
import app.common.core.service.ServiceUtil;

public final class RalmeTixConfirmListener implements DialogInterface.OnClickListener {

    public final RalmeTixFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RalmeTixFragment fragment  = this.fragment;

        // Saved first, so the preference holds the new id even if the alias switch below throws.
        AppPrefs.putInt("setting value app mask", fragment.adapter.selectedId);

        // The update is sent only to a service that is already running; otherwise no service is
        // started.
        if(ServiceUtil.getInstance(fragment.getActivity()).isRunning(AntiTheftService.class)){
            Intent intent = new Intent(fragment.getActivity(), AntiTheftService.class);
            intent.setAction("update app mask");
            fragment.getActivity().startService(intent);
        }
        Context context = fragment.getActivity();
        RalmeTixItem[] items = QuestionList.ralmeTixItems;
        // Both values index QuestionList.ralmeTixItems. An id outside that array throws
        // ArrayIndexOutOfBoundsException before any alias changes.
        String oldIcon = items[fragment.maskMode].aliasName;
        String newIcon = items[fragment.adapter.selectedId].aliasName;
        PackageManager packageManager = context.getPackageManager();
        // The component name is the package name plus aliasName. For example, package a.b with
        // alias .X gives a.b.X.
        ComponentName component = new ComponentName(context, context.getPackageName() + newIcon);
        // Enabling the new alias before disabling the old one keeps at least one of the two
        // enabled at every step. DONT_KILL_APP keeps the running app alive during the change.
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // Keep the alias enabled when the selection did not change.
        if (fragment.maskMode != fragment.adapter.selectedId) {
            component = new ComponentName(context, context.getPackageName() + oldIcon);
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        // Updated last, so the next confirmation disables this alias.
        fragment.maskMode = fragment.adapter.selectedId;
    }
    public RalmeTixConfirmListener(RalmeTixFragment fragment){
        this.fragment = fragment;
    }
}
