/*
 * Opens a popup menu anchored to the question field, listing every entry of
 * QuestionList.questions; picking one fills the field through PopupItemClickListener.
 */
package app.ui.question.listener;

import android.view.View;
import android.widget.PopupMenu;

import com.security.applock.ui.question.QuestionConfirmFragment;

import app.ui.binding.EditTextItemBinding;
import app.applock.core.data.QuestionList;

public final class QuestionMenuClickListener implements View.OnClickListener {
    public final QuestionConfirmFragment fragment;


    public QuestionMenuClickListener(QuestionConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.fragment.getContext(), ((EditTextItemBinding) this.fragment.binding).questionText);
        int i = 0;
        while (i < QuestionList.questions.length) {
            // Each item's id equals its index in QuestionList.questions.
            popupMenu.getMenu().add(0, i, 0, QuestionList.questions[i]);
            i++;
        }
        popupMenu.setOnMenuItemClickListener(new PopupItemClickListener(this.fragment));
        popupMenu.show();
    }
}
