/*
 * Opens the list of security questions as a popup menu anchored to the activity's question button,
 * after hiding the keyboard, and passes the user's pick to SecurityMenuItemListener.
 */
package app.lock.security;

import android.view.View;
import android.widget.PopupMenu;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.activities.setting.SecuritySettingActivity;

import ads.ui.AppUtils;

import java.util.Objects;

public final class QuestionMenuClickListener implements View.OnClickListener{
    public final SecuritySettingActivity activity;

    public QuestionMenuClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SecuritySettingActivity activity = QuestionMenuClickListener.this.activity;
        Objects.requireNonNull(activity);
        AppUtils.hideKeyboard(activity);
        PopupMenu popup = new PopupMenu(activity, activity.questionButton);
        // The menu's item ids are the R.id.password_question values that AnswerSubmitClickListener
        // maps to question strings, so the menu and that switch must list the same ids.
        popup.getMenuInflater().inflate(R.menu.password_question_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new SecurityMenuItemListener(activity));
        popup.show();

    }
}
