/*
 * Refills the activity's app list when loading finishes and marks each app whose package name is
 * in the activity's selected set as selected. When any are selected, it moves them to the front.
 * Then it shows the list and hides the progress bar. All state it touches lives on the activity it
 * was built with.
 */
package app.appselect.events;

import android.view.View;

import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;

import app.cleaner.core.task.AppLoader;
import app.cleaner.core.model.AppInfo;

import java.util.Collections;
import java.util.List;

public final class AppListLoadedListener implements AppLoader.AppLoadListener {
    public final AppSelectActivity activity;

    @Override
    public final void onAppsLoaded(List list) {
        AppSelectActivity activity = this.activity;
        List<AppInfo> apps = activity.appList;
        // If the activity's list is null the refill is skipped, but the list is still made visible
        // and the progress bar hidden.
        if (apps != null) {
            apps.clear();
            activity.appList.addAll(list);
            if (!activity.selectedPackages.isEmpty()) {
                for (AppInfo app : activity.appList) {
                    for (String selectedPkg : activity.selectedPackages) {
                        if (app.applicationInfo.packageName.equals(selectedPkg)) {
                            app.selected = true;
                            break;
                        }
                    }
                }
                // Collections.sort is stable, so with two selected apps among ten, those two lead
                // and each group keeps its loaded order.
                Collections.sort(activity.appList, AppSelectedComparator.INSTANCE);
            }
            activity.adapter.notifyDataSetChanged();
        }
        activity.rcvApp.setVisibility(View.VISIBLE);
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }

    public AppListLoadedListener(AppSelectActivity activity) {
        this.activity = activity;
    }
}
