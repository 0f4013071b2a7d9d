/*
 * Responds to a click on any popup-menu item in the phone boost screen by opening
 * AppSelectActivity in IGNORE mode, and returns true to mark the click as handled.
 */
package app.ui.phoneboost;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

public final class IgnoreAppMenuHandler implements PopupMenu.OnMenuItemClickListener {

    public final PhoneBoostActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppSelectActivity.start(
                activity,
                AppSelectActivity.SelectType.IGNORE
        );
        return true;
    }

    public IgnoreAppMenuHandler(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
