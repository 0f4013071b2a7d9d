/*
 * Rebuilds the fragment's search results: keeps installed apps whose name contains the current
 * query, resets paging to the first page of 15, refreshes the adapter, then asks the fragment for
 * the next page.
 */
package app.evnenex.listener;

import com.security.applock.ui.evneNex.EvneNexFragment;

import app.applock.core.model.AppItem;

public final class FilterAppsTask implements Runnable {
    public final EvneNexFragment fragment;

    public FilterAppsTask(EvneNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String query = fragment.query;
        fragment.filteredApps.clear();

        for (AppItem appItem : fragment.installedApps) {
            // Both sides are lowercased, so a query of "Map" matches an app named "City Maps".
            if (appItem.getName().toLowerCase().contains(query.toLowerCase())) {
                fragment.filteredApps.add(appItem);
            }
        }

        fragment.pageIndex = 0;
        fragment.pageSize = 15;
        fragment.displayedApps.clear();

        // Fewer than 15 matches are shown at once; otherwise displayedApps stays empty until
        // loadNextPage runs.
        if (fragment.filteredApps.size() < fragment.pageSize) {
            fragment.displayedApps.addAll(fragment.filteredApps);
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.loadNextPage();
    }
}
