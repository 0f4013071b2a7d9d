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
        String query = fragment.searchQuery;
        fragment.filteredItems.clear();

        for (AppItem appItem : fragment.allItems) {
            // Case-insensitive substring match on the app name; an empty query keeps every app.
            if (appItem.getName().toLowerCase().contains(query.toLowerCase())) {
                fragment.filteredItems.add(appItem);
            }
        }

        fragment.pageIndex = 0;
        fragment.pageSize = 15;
        fragment.visibleItems.clear();

        // Fewer than 15 matches are shown at once; otherwise visibleItems stays empty until
        // loadNextPage runs.
        if (fragment.filteredItems.size() < fragment.pageSize) {
            fragment.visibleItems.addAll(fragment.filteredItems);
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.loadNextPage();
    }
}
