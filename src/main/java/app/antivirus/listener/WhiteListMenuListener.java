/*
 * A popup-menu listener that opens the app-selection screen in its WHILE_LIST_VIRUS mode.
 */
package app.antivirus.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;

public final class WhiteListMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AntivirusActivity activity;

    public WhiteListMenuListener(AntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The clicked item is never inspected, so every entry in the menu leads here.
        AppSelectActivity.start(activity, AppSelectActivity.SelectType.WHILE_LIST_VIRUS);
        // Returning true tells PopupMenu the click was consumed.
        return true;
    }
}
