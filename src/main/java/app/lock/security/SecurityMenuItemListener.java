/*
 * Records the question picked from the popup. The item's id goes into the activity's questionId,
 * which AnswerSubmitClickListener later maps to the question string, and the item's title is shown
 * in questionText.
 */
package app.lock.security;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lorvono.indianantivirus.lock.activities.setting.SecuritySettingActivity;

import java.util.Objects;

public final class SecurityMenuItemListener implements PopupMenu.OnMenuItemClickListener{

    public final SecuritySettingActivity activity;

    public SecurityMenuItemListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SecuritySettingActivity activity = SecurityMenuItemListener.this.activity;

        Objects.requireNonNull(activity);
        activity.questionId = item.getItemId();
        activity.questionText.setText(item.getTitle().toString());
        // Returning true marks the click as handled.
        return true;
    }
}
