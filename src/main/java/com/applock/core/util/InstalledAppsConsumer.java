/*
 * Rx consumer that delivers a loaded app list to the fragment reached through the holder. It
 * refills that fragment's list, hides the progress layout, and then runs the filter.
 */
package com.applock.core.util;

import android.view.View;

import com.security.applock.ui.evneNex.EvneNexFragment;

import app.applock.core.model.AppItem;
import app.evnenex.listener.EvneNexFragmentHolder;
import app.ui.binding.GoogleProgressBinding;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Receives the loaded apps on the main thread: keeps them as the fragment's installed apps, hides
 * the progress and runs the search filter, which shows the first page.
 */
public final class InstalledAppsConsumer implements Consumer<List<AppItem>> {
    public final EvneNexFragmentHolder holder;

    public InstalledAppsConsumer(EvneNexFragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(List<AppItem> apps) {
        EvneNexFragment fragment = holder.fragment;
        // Clearing before addAll replaces the list rather than appending to it, so a repeated load
        // does not duplicate rows.
        fragment.installedApps.clear();
        fragment.installedApps.addAll(apps);
        ((GoogleProgressBinding) fragment.binding).contentLayout.setVisibility(View.GONE);
        // The filter runs only after the list is refilled, so it always works on the new apps.
        fragment.filterRunnable.run();
    }
}
