package app.evnenex.listener;

import com.security.applock.ui.evneNex.EvneNexFragment;

import app.applock.core.adapter.SelectableAppList;
import app.applock.core.prefs.AppPrefs;
import app.applock.core.model.AppItem;

import java.util.List;
import java.util.Objects;

public final class EvneNexAppSelectionListener implements SelectableAppList.AppSelectionListener {
    public final EvneNexFragment fragment;

    public EvneNexAppSelectionListener(EvneNexFragment evneNexFragment) {
        this.fragment = evneNexFragment;
    }

    @Override
    public final void saveSelectedPackages() {
        Objects.requireNonNull(fragment);
        List<String> savedApps = AppPrefs.getEvneNexPackages();
        // The saved list is emptied and rebuilt from all installed apps, so selected apps hidden by
        // the current search are kept.
        savedApps.clear();

        for (AppItem appItem : fragment.installedApps) {
            if (appItem.selected) {
                savedApps.add(appItem.appInfo.packageName);
            }
        }

        AppPrefs.setEvneNexPackages(savedApps);
    }
}
