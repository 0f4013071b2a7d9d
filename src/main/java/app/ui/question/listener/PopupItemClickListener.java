/*
 * Copies the title of the chosen popup menu item into the question field of the question screen,
 * and returns true so the click counts as handled.
 */
package app.ui.question.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.security.applock.ui.question.QuestionConfirmFragment;

import app.ui.binding.EditTextItemBinding;

public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final QuestionConfirmFragment fragment;

    public PopupItemClickListener(QuestionConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((EditTextItemBinding) this.fragment.binding).questionText.setText(item.getTitle());
        return true;
    }
}
