package app.main.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.security.applock.ui.main.MainActivity;

import java.util.Objects;

public final class MainNavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Each destination change throws if no activity was supplied. The label is the title until
        // the screen's fragment sets its own; the first screen is created before the toolbar is
        // bound, so this is how it gets one.
        Objects.requireNonNull(activity);
        activity.getTitleView().setText(destination.getLabel());
    }
}
