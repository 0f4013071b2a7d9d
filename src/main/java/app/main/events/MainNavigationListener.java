/*
 * Maps bottom-navigation taps to a page of the main activity's home view pager and sets the
 * toolbar title to match. The listener keeps no state of its own and only reads and updates views
 * on the activity it was built with.
 */
package app.main.events;

import android.view.MenuItem;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        boolean isHandled = false;

        // Home selects page 0 and tools page 1, while the personal item selects page 2 with an
        // empty title. Returning true lets the navigation view show the item as selected; any
        // other id returns false and changes nothing.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                isHandled = true;
                activity.tvTitleToolbar.setText(activity.getString(R.string.title_home));
                activity.mViewPagerHome.setCurrentItem(0);
                break;
            case R.id.navigation_tools:
                isHandled = true;
                activity.tvTitleToolbar.setText(activity.getString(R.string.title_tool));
                activity.mViewPagerHome.setCurrentItem(1);
                break;
            case R.id.navigation_persional:
                isHandled = true;
                activity.tvTitleToolbar.setText("");
                activity.mViewPagerHome.setCurrentItem(2);
                break;
        }

        return isHandled;
    }

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
